package com.hisavana.common.bean;

import com.hisavana.common.interfacz.TAdListener;

/** Stand-in for the ad SDK's request settings: the listener that hears the ad. */
public class TAdRequestBody {
    public final TAdListener listener;

    private TAdRequestBody(TAdListener listener) {
        this.listener = listener;
    }

    public static class AdRequestBodyBuild {
        private TAdListener listener;

        public AdRequestBodyBuild setAdListener(TAdListener listener) {
            this.listener = listener;
            return this;
        }

        public TAdRequestBody build() {
            return new TAdRequestBody(listener);
        }
    }
}
