/*
 * Shows each HotSearchKeyWord's title in the tv_keyword view of item_search_keyword_group, the
 * same layout and view that SearchKeywordGroupAdapter fills from plain strings; module lookup is
 * delegated to AdapterModuleHelper with this adapter and the caller's.
 */
package search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.search.R
import com.transsion.search.bean.HotSearchKeyWord
import module.AdapterModule
import module.AdapterModuleHelper
import module.AdapterModuleProvider

class HotSearchKeywordAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_search_keyword_group) :
    BaseQuickAdapter<HotSearchKeyWord, BaseViewHolder>(layoutResId), AdapterModuleProvider {
    override fun convert(holder: BaseViewHolder, item: HotSearchKeyWord) {
        holder.setText(R.id.tv_keyword, item.title)
    }

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.getAdapterModule(this, adapter)

    }
}
