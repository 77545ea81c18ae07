package com.hisavana.common.interfacz;

import com.hisavana.common.bean.TAdErrorCode;

/** Stand-in for the ad SDK's listener: every callback does nothing unless overridden. */
public abstract class TAdListener {
    public void onLoad() {
    }

    public void onError(TAdErrorCode code) {
    }

    public void onShow(int source) {
    }

    public void onShowError(TAdErrorCode code) {
    }

    public void onClicked(int source) {
    }

    public void onClosed(int source) {
    }

    public void onRewarded() {
    }
}
