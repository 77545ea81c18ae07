/*
 * Mutable row model for a multi-type list adapter, carrying a comment id read from the JSON key
 * comment_id, two counts, a loading flag, a creation time, a post id and a next page number.
 */
package app.comment.bean

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description: 子评论加载更多条目
 */
data class CommentSubLoadMoreBean(
    @SerializedName("comment_id")
    var commentId: String?,
    var subCount: Int,
    var currentCount: Int,
    var isLoading: Boolean,
    var createTime: Long,
    var postId: String?,
    var nextPage: Int,
) : MultiItemEntity {
    /**
     * The fixed value 2 is what the multi-item adapter uses to pick the provider for this row.
     */
    override val itemType: Int
        get() = 2
}
