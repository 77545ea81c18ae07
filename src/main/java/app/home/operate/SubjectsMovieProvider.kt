/*
 * Shows an OperateItem as a subject row by handing every step to a TrendingSubjectProvider built
 * with the same tabId and preload callback plus a true flag. The layout id, holder creation and
 * binding all go to that delegate.
 */
package app.home.operate

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.home.adapter.trending.provider.TrendingSubjectProvider
import com.transsion.home.preload.PreloadCallback
import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject

class SubjectsMovieProvider(tabId: Int, pre: PreloadCallback?) : BaseItemProvider<OperateItem>() {
    /**
     * A single delegate is created per provider and shared by all of its holders.
     */
    private val subjectProvider = TrendingSubjectProvider(tabId, pre, true)

    override val itemViewType: Int
        get() = PostItemType.OP_SUBJECTS_MOVIE.ordinal

    override val layoutId: Int
        get() = subjectProvider.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The delegate gets this provider's context before it builds the holder.
        subjectProvider.context = context
        return subjectProvider.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: OperateItem) {
        // The delegate works on Subject, so the item is wrapped first.
        subjectProvider.convert(helper, Subject(operateItem = item))
    }
}
