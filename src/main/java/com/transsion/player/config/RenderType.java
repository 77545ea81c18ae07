/*
 * Lists two render target choices, named after Android's SurfaceView and TextureView.
 */
package com.transsion.player.config;

public enum RenderType {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
