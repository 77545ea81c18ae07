/*
 * Combines the three storage providers into one list adapter and sends each item to a provider by
 * matching its itemType to the provider's view type of 1, 2 or 3.
 */
package com.galviza.downloader.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import rs.StorageItem

class StoragePathAdapter(saveMode: Boolean, data: MutableList<StorageItem>) :
    BaseProviderMultiAdapter<StorageItem>(data) {

    init {
        addItemProvider(MbStorageProvider())
        addItemProvider(AlbumStorageProvider(saveMode))
        addItemProvider(SdCardStorageProvider())
    }

    override fun getItemType(data: List<StorageItem>, position: Int): Int {
        return data[position].itemType
    }

}
