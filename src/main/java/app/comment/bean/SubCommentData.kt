/*
 * Pairs a CommentSubLoadMoreBean with an optional CommentListBean.
 */
package app.comment.bean

import com.transsion.postdetail.bean.CommentListBean

data class SubCommentData(
    var commentBean: CommentSubLoadMoreBean,
    var commentListBean: CommentListBean?,
)
