/*
 * Holds the integer IDs of color resources, four named base_color_ and eleven named login_color_;
 * code passes an ID to Resources or ContextCompat to get the color value.
 */
package com.galviza.login;

public final class R$color {
    public static int base_color_395CFF = 2131099697;
    public static int base_color_999999 = 2131099702;
    public static int base_color_FA5546 = 2131099704;
    public static int base_color_FF3A6B = 2131099705;
    public static int login_color_et_hint = 2131100100;
    public static int login_color_forget = 2131100101;
    public static int login_color_interest_btn = 2131100102;
    public static int login_color_interest_tv = 2131100103;
    public static int login_color_line = 2131100104;
    public static int login_color_policy = 2131100105;
    public static int login_color_policy_link = 2131100106;
    public static int login_color_progress = 2131100107;
    public static int login_color_progress_tv = 2131100108;
    public static int login_color_sec_bg = 2131100109;
    public static int login_color_sec_text = 2131100110;

    /**
     * Private, so the class cannot be instantiated and its fields are read statically.
     */
    private R$color() {
    }
}
