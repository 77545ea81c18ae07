package com.transsion.postdetail.comment;

import com.transsion.postdetail.bean.CommentBean;

import app.comment.bean.CommentSubLoadMoreBean;

/**
 * Defines actions that can be performed on a comment item.
 */
public interface CommentActionListener {
    void onLikeClicked(CommentBean comment);

    void onReplyClicked(CommentBean comment);

    void onDeleteClicked(CommentBean comment);

    /**
     * Unlike the other callbacks, this one gets the load-more item and its list position, not a
     * CommentBean.
     */
    void onSubCommentClicked(CommentSubLoadMoreBean commentSub, int position);

    void onReportClicked(CommentBean comment);
}
