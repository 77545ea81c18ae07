/*
 * Gives six mipmap image resources integer identifiers, listed in name order with rising values.
 */
package com.transsion.player.longvideo;

public final class R$mipmap {
    public static int long_vod_icon_full_screen = 0x7f0e014f;
    public static int long_vod_icon_pause = 0x7f0e0150;
    public static int long_vod_icon_play = 0x7f0e0151;
    public static int long_vod_icon_pro_pause = 0x7f0e0152;
    public static int long_vod_icon_pro_play = 0x7f0e0153;
    public static int long_vod_video_bg = 0x7f0e0154;

    private R$mipmap() {
    }
}
