/*
 * Gives five drawable resources integer identifiers as static fields; the private constructor
 * blocks instances.
 */
package com.transsion.player.longvideo;

public final class R$drawable {
    public static int long_vod_btn_bg = 0x7f080284;
    public static int long_vod_shape_player_bottom_bg = 0x7f080285;
    public static int long_vod_shape_player_top_bg = 0x7f080286;
    public static int orplayer_progress_drawable_trans = 0x7f080359;
    public static int orplayer_shape_bv_bg = 0x7f08035a;

    private R$drawable() {
    }
}
