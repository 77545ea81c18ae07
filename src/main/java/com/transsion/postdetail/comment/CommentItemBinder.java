package com.transsion.postdetail.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Abstraction for comment item binding logic.
 */
public interface CommentItemBinder {
    /**
     * Binds the provided data and actions to a comment entity view.
     */
    void bind(int position, MultiItemEntity entity, CommentActionListener commentActionListener);
}
