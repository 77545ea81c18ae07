package provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.home.R
import com.transsion.moviedetailapi.bean.Subject

/** A playlist slot that carries a self-served ad: it shows the slot's title. */
class PlayListBasicProvider : BaseItemProvider<Subject>() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_play_list

    override fun convert(helper: BaseViewHolder, item: Subject) {
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_info, "")
    }
}
