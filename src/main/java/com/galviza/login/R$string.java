/*
 * Holds the integer IDs of 80 string resources named for login, password, phone, email, country
 * and sign-up texts; an ID is passed to getString or setText to get the localized text. The
 * private constructor allows no instances, so the class serves only as a namespace of static
 * fields.
 */
package com.galviza.login;

public final class R$string {
    /**
     * These four fields are only IDs of resources holding sign-in app and client values; the
     * values themselves come from Resources.getString.
     */
    public static int facebook_app_id = 2131820978;
    public static int facebook_client_token = 2131820979;
    public static int fb_login_protocol_scheme = 2131820985;
    public static int google_client_token = 2131821060;
    /**
     * login, login_log_in and login_success are three separate IDs, not aliases of one another.
     */
    public static int login = 2131821129;
    public static int login_account_err = 2131821130;
    public static int login_already_have_account = 2131821131;
    public static int login_continue_with_email = 2131821132;
    public static int login_continue_with_fb = 2131821133;
    public static int login_continue_with_gp = 2131821134;
    public static int login_email_code_tips = 2131821136;
    /**
     * login_email_err and login_email_not_exist are distinct, so picking one never shows the
     * other's text.
     */
    public static int login_email_err = 2131821137;
    public static int login_email_not_exist = 2131821138;
    public static int login_enter_email = 2131821139;
    public static int login_enter_email_hint = 2131821140;
    public static int login_enter_phone_number = 2131821141;
    public static int login_existed = 2131821142;
    public static int login_hava_invitation_code = 2131821143;
    public static int login_incorrect_pwd = 2131821144;
    public static int login_interest_explore = 2131821145;
    public static int login_interest_tips = 2131821146;
    public static int login_interest_tips2 = 2131821147;
    public static int login_invitation_code_err = 2131821148;
    public static int login_invitation_code_hint = 2131821149;
    public static int login_log_in = 2131821150;
    public static int login_net_err = 2131821151;
    public static int login_next = 2131821152;
    public static int login_or = 2131821153;
    public static int login_phone_code_enter = 2131821154;
    public static int login_phone_code_hint = 2131821155;
    public static int login_phone_code_resend = 2131821156;
    public static int login_phone_code_tips = 2131821157;
    /**
     * The phone errors mirror the email ones: login_phone_err and login_phone_not_exist are
     * separate IDs.
     */
    public static int login_phone_err = 2131821158;
    public static int login_phone_not_exist = 2131821159;
    public static int login_privacy = 2131821160;
    public static int login_pwd_done = 2131821161;
    public static int login_pwd_enter_new = 2131821162;
    public static int login_pwd_err = 2131821163;
    public static int login_pwd_find = 2131821164;
    public static int login_pwd_forget = 2131821165;
    public static int login_pwd_forgot_no = 2131821166;
    public static int login_pwd_forgot_tips = 2131821167;
    public static int login_pwd_forgot_yes = 2131821168;
    public static int login_pwd_hint = 2131821169;
    public static int login_pwd_max_len_tips = 2131821170;
    public static int login_pwd_new_hint = 2131821171;
    public static int login_pwd_new_tips = 2131821172;
    /**
     * login_pwd_rule and login_pwd_rule_error are different resources; swapping them shows the
     * rule text where the error belongs.
     */
    public static int login_pwd_rule = 2131821173;
    public static int login_pwd_rule_error = 2131821174;
    public static int login_pwd_set_hi = 2131821175;
    public static int login_pwd_set_hint = 2131821176;
    public static int login_pwd_set_new = 2131821177;
    public static int login_pwd_set_now = 2131821178;
    public static int login_pwd_set_success = 2131821179;
    public static int login_pwd_set_tips = 2131821180;
    public static int login_pwd_welcome = 2131821181;
    public static int login_seconds = 2131821182;
    public static int login_select_country = 2131821183;
    public static int login_select_country_code = 2131821184;
    public static int login_select_country_code_tips = 2131821185;
    public static int login_send_code = 2131821186;
    public static int login_sign_up = 2131821187;
    public static int login_sign_up_for_app = 2131821188;
    public static int login_sign_up_now = 2131821189;
    public static int login_sign_up_privacy = 2131821190;
    public static int login_sign_up_success = 2131821191;
    public static int login_sign_up_with_phone = 2131821192;
    public static int login_skip = 2131821193;
    public static int login_success = 2131821194;
    public static int login_use_email_continue = 2131821195;
    public static int login_use_email_login = 2131821196;
    public static int login_use_phone_continue = 2131821197;
    public static int login_use_phone_login = 2131821198;
    public static int login_user_agreement = 2131821199;
    /**
     * The name login_verifcation_err is spelled this way and must be referenced exactly so, or the
     * code will not compile.
     */
    public static int login_verifcation_err = 2131821200;
    public static int login_verify = 2131821201;
    public static int login_verify_code_tips = 2131821202;
    public static int login_with_email = 2131821203;
    public static int login_with_phone = 2131821204;
    public static int login_your_phone_number = 2131821205;

    /**
     * Private, so R$string cannot be instantiated; fields are reached as R$string.name.
     */
    private R$string() {
    }
}
