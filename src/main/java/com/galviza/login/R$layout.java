/*
 * Holds the integer IDs of 15 layout resources named for login activities, a dialog, a fragment,
 * list items and shared sections; each ID goes to setContentView or a LayoutInflater to build a
 * view tree.
 */
package com.galviza.login;

public final class R$layout {
    public static int login_activity = 2131558968;
    public static int login_activity_email = 2131558969;
    public static int login_activity_email_pwd = 2131558970;
    public static int login_activity_interest = 2131558971;
    public static int login_activity_like = 2131558972;
    public static int login_activity_phone_code = 2131558973;
    public static int login_activity_phone_pwd = 2131558974;
    public static int login_activity_phone_set_pwd = 2131558975;
    public static int login_activity_sel_country = 2131558976;
    public static int login_dialog_forget_password_choose = 2131558977;
    public static int login_fragment_phone = 2131558978;
    public static int login_item_country = 2131558979;
    public static int login_item_interest = 2131558980;
    public static int login_layout_invitation_code = 2131558981;
    public static int login_layout_progress_title = 2131558982;

    /**
     * Private, so no instance of R$layout can be made.
     */
    private R$layout() {
    }
}
