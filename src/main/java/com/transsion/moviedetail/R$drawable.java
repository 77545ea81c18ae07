/*
 * Drawable resource ids for this module, kept in public static non-final fields, so each use reads
 * the current value at run time.
 */
package com.transsion.moviedetail;

public final class R$drawable {
    public static int bg_bg_02_8dp = 2131230867;
    public static int bg_download_detail = 2131230896;
    public static int bg_mask_for_you = 2131230921;
    public static int bg_module_01_8dp = 2131230931;
    public static int bg_movie_detail_toolbar = 2131230934;
    public static int bg_movie_staff_name = 2131230936;
    public static int bg_reviews = 2131230970;
    /**
     * bg_skeleton_drawing_4dp and bg_skeleton_drawing_8dp are separate resources with different
     * ids, so switching between them means changing the field that is read.
     */
    public static int bg_skeleton_drawing_4dp = 2131230985;
    public static int bg_skeleton_drawing_8dp = 2131230986;
    public static int bg_staff_drawing_top_16dp = 2131230989;
    public static int bg_staff_load_more = 2131230990;
    public static int bg_want_2_see_btn = 2131230999;
    public static int ic_movie_like = 2131231276;
    public static int ic_movie_share = 2131231277;

    /**
     * The private constructor stops instances; the class only carries static ids.
     */
    private R$drawable() {
    }
}
