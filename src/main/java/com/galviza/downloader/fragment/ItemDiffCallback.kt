package com.galviza.downloader.fragment

import androidx.recyclerview.widget.DiffUtil
import entity.ItemTypeEntity

class ItemDiffCallback : DiffUtil.ItemCallback<ItemTypeEntity>() {

    /**
     * Identity uses full equality, so an item whose content changed is treated as a different item
     * and is removed and inserted rather than updated.
     */
    override fun areItemsTheSame(oldItem: ItemTypeEntity, newItem: ItemTypeEntity): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ItemTypeEntity, newItem: ItemTypeEntity): Boolean {
        return oldItem == newItem
    }
}
