package com.transsion.postdetail.comment;

import entity.ItemTypeEntity;

/**
 * Abstraction for comment item binding logic.
 */
public interface CommentItemBinder {
    /**
     * Binds the provided data and actions to a comment entity view.
     */
    void bind(int position, ItemTypeEntity entity, CommentActionListener commentActionListener);
}
