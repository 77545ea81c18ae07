/*
 * Renders each hot-rank group as a titled row holding a nested list: convert sets the group name,
 * then gives the inner RecyclerView a new LinearLayoutManager and a HotSubjectAdapter built with
 * the group's category before filling it with the group's items.
 */
package search.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.search.R
import com.transsion.search.bean.HotRankItem
import module.AdapterModule
import module.AdapterModuleHelper
import module.AdapterModuleProvider

class HotRankAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_search_hot_rank) :
    BaseQuickAdapter<HotRankItem, BaseViewHolder>(layoutResId), AdapterModuleProvider {
    override fun convert(holder: BaseViewHolder, item: HotRankItem) {
        holder.setText(R.id.search_hot_rank_item_title_text, item.name)
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.search_hot_rank_item_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = HotSubjectAdapter(category = item.category)
        recyclerView.adapter = adapter
        adapter.setList(item.items)
    }

    /**
     * Module lookup is delegated to AdapterModuleHelper with this adapter and the requesting one.
     */
    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.getAdapterModule(this,adapter)
    }
}
