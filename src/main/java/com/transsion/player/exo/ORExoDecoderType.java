/*
 * Three decoder choices that createRenderersFactory maps to an extension renderer mode.
 */
package com.transsion.player.exo;

public enum ORExoDecoderType {
    HARDWARE,
    FFMPEG,
    AV1
}
