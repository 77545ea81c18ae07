/*
 * Maps subtitle drawable resource names to integer IDs in public static fields that callers read
 * directly. The dollar sign is part of this top-level class's name, so Java source refers to it as
 * R$drawable. The values rise in declaration order, and each field holds a distinct value, so no
 * two names resolve to the same drawable ID.
 */
package com.transsion.subtitle;

public final class R$drawable {
    /**
     * The fields are static but not final, so they are not compile-time constants. The compiler
     * does not inline them, and they cannot serve as switch case labels or annotation element
     * values.
     */
    public static int post_detail_selector_subtitle_feedback_ok = 0x7f080373;
    public static int post_detail_selector_subtitle_feedback_poor = 0x7f080374;
    public static int post_detail_selector_subtitle_feedback_text = 0x7f080375;
    public static int post_detail_selector_subtitle_ic = 0x7f080376;
    public static int post_detail_selector_subtitle_ic_v2 = 0x7f080377;
    public static int post_detail_selector_subtitle_item_bg_end = 0x7f080378;
    public static int post_detail_selector_subtitle_item_bg_start = 0x7f080379;
    public static int post_detail_selector_subtitle_item_text = 0x7f08037a;
    public static int post_detail_selector_subtitle_item_text_protrait = 0x7f08037b;
    public static int post_detail_selector_subtitle_options_black = 0x7f08037c;
    public static int post_detail_selector_subtitle_options_green = 0x7f08037d;
    public static int post_detail_selector_subtitle_options_white = 0x7f08037e;
    public static int post_detail_selector_subtitle_options_yellow = 0x7f08037f;
    /**
     * Values jump here from 0x7f08037f to 0x7f08038c, so no code may derive one ID from another by
     * adding an offset.
     */
    public static int post_detail_shape_subtitle_bar_item = 0x7f08038c;
    public static int post_detail_shape_subtitle_bar_thmub = 0x7f08038d;
    public static int post_detail_shape_subtitle_cancel_btn_bg = 0x7f08038e;
    public static int post_detail_shape_subtitle_cancel_language_bg = 0x7f08038f;
    public static int post_detail_shape_subtitle_dialog_bg = 0x7f080390;
    public static int post_detail_shape_subtitle_dialog_line_bg = 0x7f080391;
    public static int post_detail_shape_subtitle_empty_btn_bg = 0x7f080392;
    public static int post_detail_shape_subtitle_item_bg_end = 0x7f080393;
    public static int post_detail_shape_subtitle_item_bg_start = 0x7f080394;
    public static int post_detail_shape_subtitle_keyword_bg = 0x7f080395;
    public static int post_detail_shape_subtitle_list_dialog_bg = 0x7f080396;
    public static int post_detail_shape_subtitle_list_dialog_main_bg = 0x7f080397;
    public static int post_detail_shape_subtitle_options_black = 0x7f080398;
    public static int post_detail_shape_subtitle_options_black_selected = 0x7f080399;
    public static int post_detail_shape_subtitle_options_green = 0x7f08039a;
    public static int post_detail_shape_subtitle_options_green_selected = 0x7f08039b;
    public static int post_detail_shape_subtitle_options_marks = 0x7f08039c;
    public static int post_detail_shape_subtitle_options_thumb = 0x7f08039d;
    public static int post_detail_shape_subtitle_options_white = 0x7f08039e;
    public static int post_detail_shape_subtitle_options_white_selected = 0x7f08039f;
    public static int post_detail_shape_subtitle_options_yellow = 0x7f0803a0;
    public static int post_detail_shape_subtitle_options_yellow_selected = 0x7f0803a1;
    public static int post_detail_shape_subtitle_search_edit = 0x7f0803a2;
    public static int post_detail_shape_subtitle_sync_bg = 0x7f0803a3;
    /**
     * Another jump, from 0x7f0803a3 to 0x7f0803a9; each ID must be read from its own field rather
     * than computed from a neighbour.
     */
    public static int post_detail_subtitle_options_bg_100 = 0x7f0803a9;
    public static int post_detail_subtitle_options_bg_25 = 0x7f0803aa;
    public static int post_detail_subtitle_options_bg_50 = 0x7f0803ab;
    public static int post_detail_subtitle_options_bg_75 = 0x7f0803ac;
    public static int post_detail_subtitle_options_progress_drawable = 0x7f0803ad;

    /**
     * Private constructor prevents instances; all access goes through the static fields.
     */
    private R$drawable() {}
}
