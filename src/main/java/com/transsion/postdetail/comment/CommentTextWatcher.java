/*
 * Extends TextWatcher with onCommentTextChanged, which also receives the comment being edited.
 * DefaultImpls holds static empty bodies for beforeTextChanged and afterTextChanged that an
 * implementer can call from its own overrides, so it only has to write the text-change logic.
 */
package com.transsion.postdetail.comment;

import android.text.Editable;
import android.text.TextWatcher;

import com.transsion.postdetail.bean.CommentBean;

public interface CommentTextWatcher extends TextWatcher {
    void onCommentTextChanged(Editable s, CommentBean comment);

    @Override
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    void afterTextChanged(Editable s);

    // Empty default bodies for implementers of the callbacks above
    final class DefaultImpls {
        public static void afterTextChanged(CommentTextWatcher watcher, Editable s) {

        }

        public static void beforeTextChanged(CommentTextWatcher watcher, CharSequence s, int start, int count, int after) {

        }
    }
}
