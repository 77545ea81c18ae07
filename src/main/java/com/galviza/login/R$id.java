/*
 * Holds the integer view IDs for the login package; code passes them to findViewById or compares
 * them with View.getId to reach a widget. Each name has its own value.
 */
package com.galviza.login;

public final class R$id {
    public static int btn_back = 2131362025;
    public static int btn_clear = 2131362028;
    public static int btn_email = 2131362035;
    public static int btn_email_login = 2131362036;
    public static int btn_eye = 2131362037;
    public static int btn_gp_login = 2131362038;
    public static int btn_login = 2131362040;
    public static int btn_next = 2131362043;
    public static int btn_phone_login = 2131362046;
    public static int btn_resend = 2131362049;
    /**
     * code and et_code are separate IDs; a lookup with one never finds a view that carries the
     * other.
     */
    public static int code = 2131362140;
    public static int et_code = 2131362263;
    /**
     * et_email and et_mail both exist with different values, so the one looked up must be the one
     * the layout assigns.
     */
    public static int et_email = 2131362272;
    public static int et_mail = 2131362274;
    public static int et_phone = 2131362275;
    public static int et_pwd = 2131362276;
    public static int fl_content = 2131362378;
    public static int fl_fb_login = 2131362385;
    public static int index_layout = 2131362516;
    public static int index_tv = 2131362517;
    public static int iv_arrow = 2131362655;
    public static int iv_help = 2131362713;
    public static int iv_interest = 2131362720;
    public static int line = 2131362882;
    public static int ll_close = 2131362911;
    public static int ll_input = 2131362922;
    public static int name = 2131363265;
    public static int progress = 2131363396;
    public static int recycler_view = 2131363455;
    public static int rl_login = 2131363489;
    public static int rv = 2131363505;
    public static int side_bar = 2131363588;
    public static int title = 2131363756;
    public static int tv_code_tips = 2131363982;
    public static int tv_forget_pwd = 2131364037;
    /**
     * This name shares its spelling with R$string.login_hava_invitation_code, but the two are
     * different resource types with different values.
     */
    public static int tv_hava_invitation_code = 2131364049;
    public static int tv_interest = 2131364053;
    public static int tv_log_in = 2131364082;
    public static int tv_no = 2131364091;
    public static int tv_phone_country_code = 2131364105;
    public static int tv_post = 2131364114;
    public static int tv_privacy = 2131364120;
    public static int tv_progress = 2131364124;
    public static int tv_skip = 2131364169;
    public static int tv_tips = 2131364201;
    public static int tv_title = 2131364207;
    public static int tv_welcome = 2131364229;
    /**
     * tv_yes and tv_no are distinct, so click handling keyed on View.getId must compare against
     * each separately.
     */
    public static int tv_yes = 2131364230;
    public static int v_line = 2131364292;
    public static int view_blank = 2131364396;
    public static int vs_invitation_code = 2131364421;

    /**
     * Private, so R$id cannot be instantiated; the IDs are reached statically.
     */
    private R$id() {
    }
}
