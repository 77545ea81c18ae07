package com.hisavana.mediation.ad;

import android.app.Activity;
import android.content.Context;

import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdRequestBody;

/** Stand-in for the ad SDK's rewarded video ad: there is no ad network here, so every load ends with no fill. */
public class TVideoAd {
    private TAdRequestBody body;

    public TVideoAd(Context context, String placementId) {
    }

    public void setRequestBody(TAdRequestBody body) {
        this.body = body;
    }

    public boolean hasAd() {
        return false;
    }

    public void loadAd() {
        if (body != null && body.listener != null) {
            body.listener.onError(new TAdErrorCode(TAdErrorCode.NO_FILL, "no fill"));
        }
    }

    public void enterScene(String sceneId) {
    }

    public void show(Activity activity) {
        if (body != null && body.listener != null) {
            body.listener.onShowError(new TAdErrorCode(TAdErrorCode.NO_FILL, "no ad to show"));
        }
    }

    public void destroy() {
        body = null;
    }
}
