/*
 * Maps subtitle layout resource names to integer IDs in public static, non-final fields, read as
 * R$layout.<name>; the values rise in declaration order.
 */
package com.transsion.subtitle;

public final class R$layout {
    public static int dialog_subtitle_lan_list_item = 0x7f0d00e8;
    public static int dialog_subtitle_list_item = 0x7f0d00e9;
    public static int dialog_subtitle_main_land = 0x7f0d00ea;
    public static int dialog_subtitle_main_portrait = 0x7f0d00eb;
    public static int dialog_subtitle_search_result_list = 0x7f0d00ec;
    public static int dialog_subtitle_select_container = 0x7f0d00ed;
    /**
     * Values jump here from 0x7f0d00ed to 0x7f0d012e, and again at several later fields, so no ID
     * can be computed from its neighbour.
     */
    public static int fragment_no_subtitle_tips = 0x7f0d012e;
    public static int fragment_subtitle_options = 0x7f0d0150;
    public static int fragment_subtitle_search_download = 0x7f0d0151;
    public static int fragment_subtitle_select_list = 0x7f0d0152;
    public static int item_dialog_subtitle = 0x7f0d017b;
    public static int item_dialog_subtitle_protrait = 0x7f0d017c;
    public static int item_subtitle_dialog_load_more = 0x7f0d01d3;
    public static int layout_subtitle_options = 0x7f0d021f;
    public static int layout_subtitle_sync_adjust = 0x7f0d0220;
    public static int layout_subtitle_title_content = 0x7f0d0221;
    public static int view_subtitle_indicator = 0x7f0d0397;
    public static int view_subtitle_options = 0x7f0d0398;
    public static int view_subtitle_options_protrait = 0x7f0d0399;
    public static int view_subtitle_search_error_content = 0x7f0d039a;

    /**
     * Private constructor keeps the class from being instantiated; only its static fields are
     * used.
     */
    private R$layout() {}
}
