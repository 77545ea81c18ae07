/*
 * Color resource ids as public static non-final ints, so each use reads the field at run time.
 */
package com.transsion.moviedetail;

public final class R$color {
    public static int color_download_selector = 2131099905;
    public static int movie_staff_avatar_bg = 2131100616;
    public static int movie_staff_bg = 2131100617;
    public static int movie_staff_load_more_bg = 2131100618;

    private R$color() {
    }
}
