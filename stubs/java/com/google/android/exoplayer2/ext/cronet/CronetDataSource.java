package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import org.chromium.net.CronetEngine;

import java.util.concurrent.Executor;

/** Stand-in for ExoPlayer's Cronet data source: without Cronet, its factory reads over the platform's HTTP stack. */
public final class CronetDataSource {
    public static final class Factory implements DataSource.Factory {
        private final DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();

        public Factory(CronetEngine engine, Executor executor) {
        }

        @Override
        public DataSource createDataSource() {
            return http.createDataSource();
        }
    }
}
