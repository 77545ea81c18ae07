/*
 * Binds plain keyword strings into the tv_keyword view of item_search_keyword_group rows, with no
 * other per-row state; getAdapterModule delegates to AdapterModuleHelper with itself and the
 * requesting adapter.
 */
package search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.search.R
import module.AdapterModule
import module.AdapterModuleHelper
import module.AdapterModuleProvider

class SearchKeywordGroupAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_search_keyword_group) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId), AdapterModuleProvider {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_keyword, item)
    }

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.getAdapterModule(this, adapter)
    }
}
