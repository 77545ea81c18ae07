/*
 * Shows a list of Subject rows that uses two item providers and supports load-more. Rows are split
 * by whether nonAdDelegate is set. Each row attached to the window is reported to an optional
 * scroll listener with its position.
 */
package com.transsion.home.category.adapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.moviedetailapi.bean.Subject

import listener.PlayListScrollListener

import provider.PlayListBasicProvider
import provider.PlayListItemProvider

class PlayListAdapter(datas: List<Subject>, private val listener: PlayListScrollListener?) :
    BaseProviderMultiAdapter<Subject>(datas.toMutableList()), LoadMoreModule {
    private val itemProviderLazy = lazy { PlayListItemProvider() }

    init {
        // The lazy value is forced here, so getItemProvider always returns this registered
        // instance.
        addItemProvider(itemProviderLazy.value)
        addItemProvider(PlayListBasicProvider())
    }

    override fun getItemType(data: List<Subject>, position: Int): Int {
        // A row with nonAdDelegate set is type 2, and any other row is type 1.
        return if (data[position].nonAdDelegate != null) {
            2
        } else {
            1
        }
    }

    fun getItemProvider(): PlayListItemProvider {
        return itemProviderLazy.value
    }

    fun setItemProviderEnabled(enabled: Boolean) {
        getItemProvider().setEnabled(enabled)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        val pos = holder.bindingAdapterPosition
        // The cast needs the RecyclerView to use a LinearLayoutManager, or it throws.
        listener?.onViewAttached(recyclerView.layoutManager as LinearLayoutManager, pos, true)
    }
}
