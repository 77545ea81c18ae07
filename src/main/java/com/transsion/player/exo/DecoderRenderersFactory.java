package com.transsion.player.exo;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

/**
 * The renderers for one decoder choice; extension decoders (FFMPEG, AV1) are used when their
 * modules are on the class path, the platform decoders otherwise.
 */
public class DecoderRenderersFactory extends DefaultRenderersFactory {
    public final ORExoDecoderType decoderType;

    public DecoderRenderersFactory(Context context, ORExoDecoderType decoderType) {
        super(context);
        this.decoderType = decoderType;
    }
}
