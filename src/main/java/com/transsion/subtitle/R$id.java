/*
 * Maps view ID names used by subtitle screens to integer IDs in public static, non-final fields,
 * read as R$id.<name>. The values rise in declaration order but skip many numbers, so the IDs
 * cannot be treated as a contiguous range or walked by incrementing. Because the fields are not
 * constants, code that branches on a view ID has to compare with if-else rather than use these
 * fields as switch case labels.
 */
package com.transsion.subtitle;

public final class R$id {
    /**
     * These two are consecutive, 0x7f0a01e5 and 0x7f0a01e6, but the class keeps no such adjacency
     * as a rule; the next field jumps to 0x7f0a025b.
     */
    public static int et_search_keyword = 0x7f0a01e5;
    public static int et_sync_adjust = 0x7f0a01e6;
    public static int fl_root = 0x7f0a025b;
    public static int fl_subtitle_container = 0x7f0a0260;
    public static int go_to_setting = 0x7f0a0274;
    public static int group_background = 0x7f0a0284;
    public static int guideline = 0x7f0a0293;
    public static int guideline_bottom_controller = 0x7f0a0294;
    public static int guideline_player = 0x7f0a0295;
    public static int guideline_status_bar = 0x7f0a0296;
    public static int isb_progress = 0x7f0a02ea;
    public static int item_comment_sub_layout = 0x7f0a0301;
    public static int iv_background_add = 0x7f0a0367;
    public static int iv_background_minus = 0x7f0a0368;
    public static int iv_check = 0x7f0a0372;
    public static int iv_close = 0x7f0a0374;
    public static int iv_download = 0x7f0a037e;
    public static int iv_feedback_close = 0x7f0a038d;
    public static int iv_font_size_add = 0x7f0a038f;
    public static int iv_font_size_minus = 0x7f0a0390;
    public static int iv_options = 0x7f0a03b5;
    public static int iv_position_down = 0x7f0a03c4;
    public static int iv_position_up = 0x7f0a03c5;
    public static int iv_search_keyword = 0x7f0a03de;
    public static int iv_select = 0x7f0a03df;
    public static int iv_sync = 0x7f0a03f5;
    public static int iv_sync_adjust_minus = 0x7f0a03f6;
    public static int iv_sync_adjust_plus = 0x7f0a03f7;
    public static int iv_title_close = 0x7f0a0401;
    public static int layout_options = 0x7f0a0431;
    public static int ll_loading = 0x7f0a046e;
    public static int ll_select = 0x7f0a0479;
    public static int ll_subtitle_feedback = 0x7f0a047c;
    public static int ll_sync_adjust = 0x7f0a047e;
    public static int load_view = 0x7f0a048b;
    public static int magic_indicator = 0x7f0a04a0;
    public static int nsh_content = 0x7f0a05f7;
    public static int progress = 0x7f0a0644;
    public static int progress_bar_background = 0x7f0a0647;
    public static int progress_bar_font_size = 0x7f0a064a;
    /**
     * The eight rb_ fields from here run consecutively from 0x7f0a0672 to 0x7f0a0679; a lookup
     * must still name each field rather than add an index to a base value.
     */
    public static int rb_background_black = 0x7f0a0672;
    public static int rb_background_green = 0x7f0a0673;
    public static int rb_background_white = 0x7f0a0674;
    public static int rb_background_yellor = 0x7f0a0675;
    public static int rb_font_color_black = 0x7f0a0676;
    public static int rb_font_color_green = 0x7f0a0677;
    public static int rb_font_color_white = 0x7f0a0678;
    public static int rb_font_color_yellor = 0x7f0a0679;
    public static int recycler_view = 0x7f0a067f;
    public static int retry = 0x7f0a0688;
    public static int rg_background = 0x7f0a068c;
    public static int rg_font_color = 0x7f0a068d;
    public static int seek_bar_font_size = 0x7f0a06eb;
    public static int seek_bar_position = 0x7f0a06ee;
    public static int seek_bart_background = 0x7f0a06ef;
    /**
     * switch_background and switch_shadow are 0x7f0a0769 and 0x7f0a076c, three apart, so names
     * that sit side by side do not imply values that sit side by side.
     */
    public static int switch_background = 0x7f0a0769;
    public static int switch_shadow = 0x7f0a076c;
    public static int tv_background_opacity_title = 0x7f0a0882;
    public static int tv_background_title = 0x7f0a0883;
    public static int tv_complete = 0x7f0a0892;
    public static int tv_download = 0x7f0a089f;
    public static int tv_download_tips = 0x7f0a08a7;
    public static int tv_err = 0x7f0a08b2;
    public static int tv_feedback_ok = 0x7f0a08ba;
    public static int tv_feedback_poor = 0x7f0a08bb;
    public static int tv_feedback_tips = 0x7f0a08bc;
    public static int tv_font_color_title = 0x7f0a08c2;
    public static int tv_font_size_title = 0x7f0a08c3;
    public static int tv_no_more = 0x7f0a08fc;
    public static int tv_position_title = 0x7f0a0910;
    public static int tv_reset = 0x7f0a0928;
    public static int tv_search = 0x7f0a0939;
    public static int tv_shadow_title = 0x7f0a0941;
    public static int tv_subtitle = 0x7f0a095d;
    public static int tv_tips = 0x7f0a0969;
    public static int tv_title = 0x7f0a096f;
    /**
     * Every value in this class is distinct, so no two names here resolve to the same view ID.
     */
    public static int v_bg_end = 0x7f0a09af;
    public static int v_bg_start = 0x7f0a09b0;
    public static int v_bottom_line_line = 0x7f0a09b2;
    public static int v_download = 0x7f0a09bc;
    public static int v_options = 0x7f0a09c9;
    public static int v_title_line = 0x7f0a09dd;
    public static int view_load = 0x7f0a0a30;
    public static int view_pager = 0x7f0a0a34;

    /**
     * Private constructor blocks instantiation. Because the fields are public and not final, any
     * code can reassign them, and every reader sees the value current at the moment of access.
     */
    private R$id() {}
}
