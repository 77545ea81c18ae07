/*
 * Lists search history words, one string per item_search_history_word row, written straight into
 * search_history_text; getAdapterModule passes this adapter and the requesting one to
 * AdapterModuleHelper rather than building a module itself.
 */
package search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.search.R
import module.AdapterModule
import module.AdapterModuleHelper
import module.AdapterModuleProvider

class SearchHistoryAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_search_history_word) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId),AdapterModuleProvider {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.search_history_text, item)
    }

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.getAdapterModule(this,adapter)
    }
}
