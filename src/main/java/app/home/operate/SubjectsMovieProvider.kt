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
     * Type, layout and binding all go to this delegate, so the layout and the binding code always
     * match.
     */
    private val subjectProvider = TrendingSubjectProvider(tabId, pre, true)

    override fun h(): Int {
        return PostItemType.OP_SUBJECTS_MOVIE.ordinal
    }

    override fun i(): Int {
        return subjectProvider.i()
    }

    override fun n(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The delegate gets this provider's g() before it builds the holder.
        subjectProvider.t(g())
        return subjectProvider.n(parent, viewType)
    }

    override fun a(helper: BaseViewHolder, item: OperateItem) {
        // The item is wrapped in a Subject so the subject binder can render it.
        subjectProvider.a(helper, Subject(operateItem = item))
    }
}
