/*
 * Mipmap image resource ids for this module, kept as public static non-final ints read at run
 * time. The class holds only numbers and no choice logic.
 */
package com.transsion.moviedetail;

public final class R$mipmap {
    public static int ic_bubble_close = 2131624023;
    public static int ic_movie_like_selected = 2131624086;
    public static int icon_trailer_play = 2131624202;
    public static int movie_arrow_down = 2131624277;
    public static int movie_arrow_right = 2131624278;
    public static int movie_arrow_up = 2131624279;
    public static int movie_crew_default_avatar = 2131624280;
    public static int movie_detail_ic_subtitle_tag = 2131624283;
    public static int movie_detail_icon_want_to_see_selected = 2131624291;
    public static int movie_detail_icon_want_to_see_white = 2131624292;
    public static int movie_detail_icon_whatapp = 2131624293;
    public static int movie_detail_refresh = 2131624296;
    public static int movie_detail_video_play = 2131624298;
    public static int movie_download_green = 2131624299;
    /**
     * movie_download_light and movie_download_night are separate images with separate ids, as are
     * the share pair below. Picking one for the current theme is left to the caller.
     */
    public static int movie_download_light = 2131624300;
    public static int movie_download_night = 2131624301;
    public static int movie_share_light = 2131624302;
    public static int movie_share_night = 2131624303;
    public static int movie_source_info = 2131624304;
    public static int movie_staff_empty = 2131624306;
    public static int movie_staff_icon_want_to_see_white = 2131624307;
    /**
     * The numbered play and pause images are four distinct resources, so alternating between _1
     * and _2 means reading a different field.
     */
    public static int music_notification_pause_1 = 2131624308;
    public static int music_notification_pause_2 = 2131624309;
    public static int music_notification_play_1 = 2131624310;
    public static int music_notification_play_2 = 2131624311;

    private R$mipmap() {
    }
}
