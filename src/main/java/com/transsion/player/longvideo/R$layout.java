/*
 * Gives fourteen layout resources integer identifiers, listed in name order with rising values.
 * The two test layouts (0x7f0d0351, 0x7f0d0357) sit above com.transsion.player.R$layout's
 * notification layouts (0x7f0d0305 to 0x7f0d0307), so both classes draw on one layout id range.
 */
package com.transsion.player.longvideo;

public final class R$layout {
    public static int long_vod_dialog_player_config = 0x7f0d0247;
    public static int long_vod_land_double_click = 0x7f0d0248;
    public static int long_vod_land_double_click_guide = 0x7f0d0249;
    public static int long_vod_layout_fail = 0x7f0d024a;
    public static int long_vod_layout_loading = 0x7f0d024b;
    public static int long_vod_layout_replay = 0x7f0d024c;
    public static int long_vod_layout_subtitle_sync_adjust = 0x7f0d024d;
    public static int long_vod_layout_toast = 0x7f0d024e;
    public static int long_vod_layout_top_tool = 0x7f0d024f;
    public static int long_vod_view_player = 0x7f0d0250;
    public static int long_vod_view_player_land = 0x7f0d0251;
    public static int long_vod_view_player_middle = 0x7f0d0252;
    public static int test_acitvity_long_vod = 0x7f0d0351;
    public static int test_fragment_long_vod = 0x7f0d0357;

    private R$layout() {
    }
}
