/*
 * String resource ids for this module as public static non-final ints. Callers pass them to string
 * lookups such as getString, so a field refers to its text only by id and the text itself lives in
 * the resources.
 */
package com.transsion.moviedetail;

public final class R$string {
    public static int added_to_list = 2131820591;
    public static int delete_post_failed = 2131820774;
    public static int earn_up_to_2GB_mobile_data = 2131820914;
    public static int hide = 2131821070;
    public static int hot = 2131821096;
    public static int more = 2131821374;
    public static int movie_detail_added = 2131821376;
    public static int movie_detail_coming_soon = 2131821377;
    /**
     * movie_detail_favorite_cancel_toast and movie_detail_favorite_open_toast are separate
     * strings, so the toast shown depends on which field the caller reads.
     */
    public static int movie_detail_favorite_cancel_toast = 2131821378;
    public static int movie_detail_favorite_open_toast = 2131821379;
    public static int movie_detail_remind_me = 2131821380;
    public static int movie_detail_res_loading = 2131821381;
    public static int movie_detail_source = 2131821382;
    public static int movie_detail_subtitles = 2131821383;
    public static int movie_detail_upload_by = 2131821384;
    public static int movie_info = 2131821385;
    public static int movie_info_desc = 2131821386;
    public static int movie_lost_content = 2131821387;
    public static int movie_refresh_new_content = 2131821388;
    public static int movie_staff_filmography = 2131821389;
    public static int movie_staff_related = 2131821390;
    /**
     * movie_staff_show_less and movie_staff_show_more are separate strings, so a show-more toggle
     * has to swap the field it reads.
     */
    public static int movie_staff_show_less = 2131821391;
    public static int movie_staff_show_more = 2131821392;
    public static int movie_title = 2131821393;
    public static int no_content = 2131821457;
    public static int people = 2131821508;
    public static int rating = 2131821652;
    public static int resources_detector = 2131821677;
    public static int reviews = 2131821679;
    public static int s_new = 2131821688;
    public static int score = 2131821690;
    public static int source_info = 2131821768;
    public static int starring = 2131821783;
    public static int want_to_see = 2131822143;

    /**
     * The private constructor blocks instances of this id holder.
     */
    private R$string() {
    }
}
