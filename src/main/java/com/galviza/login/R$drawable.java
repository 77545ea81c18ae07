/*
 * Holds the integer IDs of ten drawable resources, used with setImageResource,
 * setBackgroundResource or Resources.
 */
package com.galviza.login;

public final class R$drawable {
    public static int login_phone_pwd_eye = 2131231355;
    public static int login_progress = 2131231356;
    public static int login_progress_bar_ct = 2131231357;
    public static int login_selector_interest_bgn = 2131231358;
    public static int login_selector_login_btn = 2131231359;
    public static int login_shape_facebook_btn_bg = 2131231360;
    public static int login_shape_google_btn_bg = 2131231361;
    public static int login_shape_interest_bg = 2131231362;
    public static int login_shape_like_activity = 2131231363;
    public static int post_cursor = 2131231588;

    /**
     * Private, so the class cannot be instantiated; IDs are reached as R$drawable.name.
     */
    private R$drawable() {
    }
}
