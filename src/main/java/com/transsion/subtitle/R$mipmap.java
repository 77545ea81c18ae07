/*
 * Maps subtitle mipmap resource names to integer IDs in public static, non-final fields, read as
 * R$mipmap.<name>. The 19 values run without a gap from 0x7f0e00d3 to 0x7f0e00e5, in declaration
 * order.
 */
package com.transsion.subtitle;

public final class R$mipmap {
    public static int ic_subtitle_download = 0x7f0e00d3;
    public static int ic_subtitle_downloaded = 0x7f0e00d4;
    public static int ic_subtitle_idl = 0x7f0e00d5;
    public static int ic_subtitle_language = 0x7f0e00d6;
    public static int ic_subtitle_ok = 0x7f0e00d7;
    public static int ic_subtitle_ok_selected = 0x7f0e00d8;
    public static int ic_subtitle_options = 0x7f0e00d9;
    public static int ic_subtitle_options_add = 0x7f0e00da;
    public static int ic_subtitle_options_down = 0x7f0e00db;
    public static int ic_subtitle_options_minus = 0x7f0e00dc;
    public static int ic_subtitle_poor = 0x7f0e00dd;
    public static int ic_subtitle_poor_selected = 0x7f0e00de;
    public static int ic_subtitle_search_keyword = 0x7f0e00df;
    public static int ic_subtitle_selected = 0x7f0e00e0;
    public static int ic_subtitle_setting = 0x7f0e00e1;
    public static int ic_subtitle_sync = 0x7f0e00e2;
    public static int ic_subtitle_sync_adjust_minus = 0x7f0e00e3;
    public static int ic_subtitle_sync_adjust_plus = 0x7f0e00e4;
    public static int ic_subtitle_unselect = 0x7f0e00e5;

    /**
     * Private constructor stops instantiation; since the fields are not final, they are not
     * compile-time constants and are read at run time.
     */
    private R$mipmap() {}
}
