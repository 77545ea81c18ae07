/*
 * Tells DiffUtil how to compare list entries, using plain equality for both identity and contents.
 */
package com.galviza.downloader.fragment

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemDiffCallback : DiffUtil.ItemCallback<MultiItemEntity>() {

    override fun areItemsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean {
        // Whether an edited entry counts as the same item depends entirely on MultiItemEntity's
        // equals.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean {
        return oldItem == newItem
    }
}
