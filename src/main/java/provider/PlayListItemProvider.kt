/*
 * Fills rows of view type 1 in a multi-type adapter. enabled is its only mutable state; setEnabled
 * switches the tap action without changing how rows are bound.
 */
package provider

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.home.R
import com.transsion.moviedetailapi.bean.Subject

/** A playlist row: title, genre and date; tapping it opens the subject's detail page while enabled. */
class PlayListItemProvider : BaseItemProvider<Subject>() {
    private var enabled = true
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_play_list

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun convert(helper: BaseViewHolder, item: Subject) {
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_info, listOfNotNull(item.genre, item.releaseDate).joinToString(" · "))
    }

    override fun onClick(helper: BaseViewHolder, view: android.view.View, data: Subject, position: Int) {
        if (enabled) ARouter.getInstance().build("/playvideo/detail").withString("id", data.subjectId).navigation()
    }
}
