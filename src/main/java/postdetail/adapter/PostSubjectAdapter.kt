/*
 * Binds each PostSubjectItem to an adapter_test row, giving the row's NineGridVideoView a
 * NineGridVideoViewAdapter built from the item's media image list.
 */
package postdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.moviedetailapi.bean.PostSubjectItem
import com.transsion.ninegridview.R.id
import com.transsion.ninegridview.video.NineGridVideoView
import com.transsion.ninegridview.video.NineGridVideoViewAdapter
import com.transsion.postdetail.R.layout

class PostSubjectAdapter(datas: MutableList<PostSubjectItem>) :
    BaseQuickAdapter<PostSubjectItem, BaseViewHolder>(
        layout.adapter_test,
        datas
    ) {

    override fun convert(holder: BaseViewHolder, item: PostSubjectItem) {

        val mediaGridView: NineGridVideoView? = holder.getViewOrNull(id.nine_grid)

        // Rows without the nine_grid view, or with a null or empty image list, skip binding, so
        // the !! below is reached only after this check has seen a non-empty list.
        if (mediaGridView != null && item.media?.image?.isNotEmpty() == true) {
            mediaGridView.setAdapter(NineGridVideoViewAdapter(item.media?.image!!))
        }
    }
}
