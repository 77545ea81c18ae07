/*
 * Holds the integer IDs of 22 mipmap image resources, such as back, clear, sign-in, help, arrow
 * and user icons; code passes them to setImageResource or Resources.
 */
package com.galviza.login;

public final class R$mipmap {
    public static int login_back_black = 2131624247;
    public static int login_clear = 2131624248;
    public static int login_email_icon = 2131624249;
    public static int login_facebook_icon = 2131624250;
    public static int login_google_icon = 2131624251;
    /**
     * Twelve login_interest_ icon IDs follow, one per interest name.
     */
    public static int login_interest_animal_plant = 2131624252;
    public static int login_interest_animation = 2131624253;
    public static int login_interest_art = 2131624254;
    public static int login_interest_comedy = 2131624255;
    public static int login_interest_fashion = 2131624256;
    public static int login_interest_fitness = 2131624257;
    public static int login_interest_food = 2131624258;
    public static int login_interest_game = 2131624259;
    public static int login_interest_music = 2131624260;
    public static int login_interest_sport = 2131624261;
    public static int login_interest_transportation = 2131624262;
    public static int login_interest_travel = 2131624263;
    public static int login_invitation_help = 2131624264;
    /**
     * The selected and unselected eye icons are separate IDs, so code showing one state must pick
     * the matching field.
     */
    public static int login_phone_pwd_eye_select = 2131624265;
    public static int login_phone_pwd_eye_unselect = 2131624266;
    public static int login_switch_arrow = 2131624267;
    public static int login_user_icon = 2131624268;

    /**
     * Private, so the class holds only static fields and cannot be instantiated.
     */
    private R$mipmap() {
    }
}
