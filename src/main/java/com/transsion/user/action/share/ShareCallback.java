/*
 * A single-method listener that is handed one ShareData item.
 */
package com.transsion.user.action.share;

import app.share.model.ShareData;

public interface ShareCallback {
    void onResult(ShareData shareItem);
}
