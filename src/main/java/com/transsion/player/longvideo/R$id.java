/*
 * Gives 91 view names integer id values, one public static field each, listed in name order with
 * values rising in the same order. The values share one id space with com.transsion.player.R$id:
 * entries from the two classes interleave in a single ascending sequence, and a name present in
 * both carries the same value.
 */
package com.transsion.player.longvideo;

public final class R$id {
    /**
     * Mixed-case names sort before underscored ones with the same prefix, so adContainer
     * (0x7f0a006e) comes before ad_close_view (0x7f0a007d), since 'C' precedes '_' in character
     * order.
     */
    public static int adContainer = 0x7f0a006e;
    public static int ad_close_view = 0x7f0a007d;
    public static int centerControlLayout = 0x7f0a011c;
    public static int container = 0x7f0a0178;
    public static int et_sync_adjust = 0x7f0a01e6;
    public static int flPauseAdGroup = 0x7f0a023d;
    public static int fl_full_player_container = 0x7f0a0253;
    public static int fl_native_ad = 0x7f0a0257;
    public static int fl_player_container = 0x7f0a0259;
    public static int fl_playing_10_ad_group = 0x7f0a025a;
    public static int fl_subtitle_ic = 0x7f0a0261;
    public static int group_bottom_control = 0x7f0a0285;
    public static int group_end_btns = 0x7f0a0289;
    public static int guideline = 0x7f0a0293;
    public static int ivAdPauseClose = 0x7f0a031e;
    public static int iv_back = 0x7f0a0365;
    public static int iv_brand_ad_logo = 0x7f0a036b;
    public static int iv_close = 0x7f0a0374;
    public static int iv_fail_back = 0x7f0a038a;
    public static int iv_feedback = 0x7f0a038c;
    public static int iv_float = 0x7f0a038e;
    public static int iv_land_pause = 0x7f0a03a3;
    public static int iv_lock = 0x7f0a03a6;
    public static int iv_middle_pause = 0x7f0a03ab;
    public static int iv_middle_screen_change = 0x7f0a03ac;
    public static int iv_play = 0x7f0a03bc;
    public static int iv_play_scale = 0x7f0a03bd;
    public static int iv_subtitle = 0x7f0a03f2;
    public static int iv_subtitle_setting = 0x7f0a03f3;
    public static int iv_sync_adjust_minus = 0x7f0a03f6;
    public static int iv_sync_adjust_plus = 0x7f0a03f7;
    public static int land_gradient_bottom = 0x7f0a0414;
    public static int land_gradient_top = 0x7f0a0415;
    public static int layout_land = 0x7f0a042d;
    public static int layout_loading = 0x7f0a042e;
    public static int layout_middle = 0x7f0a042f;
    public static int layout_sync_adjust = 0x7f0a0432;
    public static int layout_top_tool_bar = 0x7f0a0434;
    public static int llSyncAdjust = 0x7f0a0457;
    public static int ll_left = 0x7f0a046b;
    public static int ll_middle = 0x7f0a046f;
    public static int ll_middle_bottom_controller = 0x7f0a0470;
    public static int ll_right = 0x7f0a0476;
    public static int ll_root = 0x7f0a0478;
    public static int ll_sync_adjust = 0x7f0a047e;
    public static int lottie_double_click_left = 0x7f0a0499;
    public static int lottie_double_click_right = 0x7f0a049a;
    public static int middle_gradient_top = 0x7f0a0593;
    public static int middle_guideline = 0x7f0a0594;
    public static int or_long_vod_iv_bg = 0x7f0a060c;
    public static int or_long_vod_view = 0x7f0a060d;
    /**
     * An example of the shared space: com.transsion.player.R$id.progress is 0x7f0a0644. That falls
     * between player_view (0x7f0a0633) here and progress_subtitle_load (0x7f0a0650) below,
     * matching name order across both classes.
     */
    public static int player_view = 0x7f0a0633;
    public static int progress_subtitle_load = 0x7f0a0650;
    public static int seek_bar_land = 0x7f0a06ec;
    public static int seek_bar_middle = 0x7f0a06ed;
    public static int tvPlayNext = 0x7f0a0843;
    public static int tv_center_progress = 0x7f0a0889;
    public static int tv_double_click_left = 0x7f0a089d;
    public static int tv_double_click_right = 0x7f0a089e;
    public static int tv_fail_left_btn = 0x7f0a08b5;
    public static int tv_fail_right_btn = 0x7f0a08b6;
    public static int tv_fail_title = 0x7f0a08b7;
    public static int tv_feedback = 0x7f0a08b9;
    public static int tv_land_bitrate = 0x7f0a08db;
    public static int tv_land_cur_time = 0x7f0a08dc;
    public static int tv_land_total_time = 0x7f0a08dd;
    public static int tv_loading = 0x7f0a08f1;
    public static int tv_middle_time = 0x7f0a08f6;
    public static int tv_play_speed = 0x7f0a090e;
    public static int tv_replay = 0x7f0a0925;
    /**
     * Has the same value, 0x7f0a094a, as tv_speed in com.transsion.player.R$id, so both fields
     * identify the same id.
     */
    public static int tv_speed = 0x7f0a094a;
    public static int tv_subtitle = 0x7f0a095d;
    public static int tv_subtitle_setting = 0x7f0a095f;
    public static int tv_toast_1 = 0x7f0a0976;
    public static int tv_toast_2 = 0x7f0a0977;
    public static int v_double_click = 0x7f0a09bb;
    public static int v_land_space_end = 0x7f0a09c2;
    public static int v_land_space_start = 0x7f0a09c3;
    public static int v_native_ad = 0x7f0a09c7;
    public static int v_native_ad_countdown = 0x7f0a09c8;
    public static int v_space_end = 0x7f0a09d5;
    public static int v_space_start = 0x7f0a09d6;
    public static int v_subtitle = 0x7f0a09d8;
    /**
     * v_ names come before vd_ and vs_ names because '_' sorts before lowercase letters. The
     * values follow that order, with v_subtitle at 0x7f0a09d8 and then vd_surface_loading at
     * 0x7f0a09f7.
     */
    public static int vd_surface_loading = 0x7f0a09f7;
    public static int vd_title = 0x7f0a09f8;
    public static int vs_forward = 0x7f0a0a43;
    public static int vs_forward_guide = 0x7f0a0a44;
    public static int vs_load_fail = 0x7f0a0a46;
    public static int vs_replay = 0x7f0a0a48;
    public static int vs_subtitle_float = 0x7f0a0a4a;
    public static int vs_toast = 0x7f0a0a4b;

    /**
     * The fields are not final, so they are not compile-time constants: each read fetches the
     * value at run time, and they cannot be used as switch case labels.
     */
    private R$id() {
    }
}
