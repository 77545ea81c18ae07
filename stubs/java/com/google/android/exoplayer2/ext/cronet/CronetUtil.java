package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;

import org.chromium.net.CronetEngine;

/** Stand-in for ExoPlayer's Cronet extension: no Cronet provider exists here, so no engine is built. */
public final class CronetUtil {
    public static CronetEngine buildCronetEngine(Context context) {
        return null;
    }
}
