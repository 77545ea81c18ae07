package app.comment.bean

import com.google.gson.annotations.SerializedName
import entity.ItemTypeEntity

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
) : ItemTypeEntity {
    /**
     * Every instance reports type 2. Other row types in the same list need different values.
     */
    override fun getItemType(): Int {
        return 2
    }
}
