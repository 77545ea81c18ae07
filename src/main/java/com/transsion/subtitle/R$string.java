/*
 * Maps subtitle string resource names to integer IDs in public static, non-final fields, read as
 * R$string.<name>, so each field holds an ID, not the text itself. The values rise in declaration
 * order. The run from subtitle_download_failed to subtitle_turn_on_toast is contiguous, while
 * elsewhere numbers are skipped.
 */
package com.transsion.subtitle;

public final class R$string {
    /**
     * Because the fields are not final, they are not compile-time constants. They cannot be case
     * labels or annotation element values, and the compiler reads them at run time instead of
     * inlining them.
     */
    public static int choose_subtitle = 0x7f110075;
    public static int download_subtitle = 0x7f110140;
    public static int font_color = 0x7f1101f7;
    public static int font_size = 0x7f1101f8;
    public static int language_title = 0x7f110241;
    /**
     * These four no_subtitle_ fields are consecutive, 0x7f11039a through 0x7f11039d.
     */
    public static int no_subtitle_again = 0x7f11039a;
    public static int no_subtitle_download = 0x7f11039b;
    public static int no_subtitle_tip = 0x7f11039c;
    public static int no_subtitle_yet = 0x7f11039d;
    public static int options = 0x7f1103bd;
    public static int rating = 0x7f110454;
    public static int reset = 0x7f110468;
    public static int search_result = 0x7f11048b;
    public static int search_subtitle_from = 0x7f11048c;
    public static int search_subtitles_from = 0x7f11048d;
    public static int select_subtitle = 0x7f110498;
    public static int subtitle = 0x7f11050f;
    public static int subtitle_download_failed = 0x7f110510;
    public static int subtitle_download_online = 0x7f110511;
    public static int subtitle_download_online_tips = 0x7f110512;
    public static int subtitle_downloaded_successfully = 0x7f110513;
    public static int subtitle_downloading = 0x7f110514;
    public static int subtitle_downloading_tips = 0x7f110515;
    public static int subtitle_feedback_ok_toast = 0x7f110516;
    public static int subtitle_feedback_poor_toast = 0x7f110517;
    public static int subtitle_guide = 0x7f110518;
    public static int subtitle_is_downloading = 0x7f110519;
    public static int subtitle_is_switching = 0x7f11051a;
    public static int subtitle_keyword_episode = 0x7f11051b;
    public static int subtitle_keyword_name = 0x7f11051c;
    public static int subtitle_keyword_season = 0x7f11051d;
    public static int subtitle_land_float_tips = 0x7f11051e;
    public static int subtitle_load_failed = 0x7f11051f;
    public static int subtitle_no_subtitles_found = 0x7f110520;
    public static int subtitle_preview_title = 0x7f110521;
    public static int subtitle_result = 0x7f110522;
    public static int subtitle_search = 0x7f110523;
    public static int subtitle_search_empty_tips = 0x7f110524;
    public static int subtitle_search_feedback_ok = 0x7f110525;
    public static int subtitle_search_feedback_poor = 0x7f110526;
    public static int subtitle_search_feedback_tips = 0x7f110527;
    public static int subtitle_switch_toast = 0x7f110528;
    public static int subtitle_turn_off_short = 0x7f110529;
    public static int subtitle_turn_off_toast = 0x7f11052a;
    public static int subtitle_turn_on_short = 0x7f11052b;
    public static int subtitle_turn_on_toast = 0x7f11052c;
    /**
     * Here the sequence skips 0x7f11052d, moving from 0x7f11052c to 0x7f11052e, so code must not
     * step from one string ID to the next by adding one.
     */
    public static int sync_subtitle = 0x7f11052e;
    public static int tips_new_capital = 0x7f110565;
    public static int title_background = 0x7f110567;
    public static int title_background_opacity = 0x7f110568;
    public static int title_position = 0x7f11056b;
    public static int title_shadow = 0x7f11056c;
    public static int tv_adjustment_tips = 0x7f11060c;

    /**
     * Private constructor prevents instances; all use goes through the static fields.
     */
    private R$string() {}
}
