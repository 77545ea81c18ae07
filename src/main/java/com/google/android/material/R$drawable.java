/*
 * Maps each named drawable to an int identifier held in a public static field, so code can refer
 * to a drawable by a field name instead of a raw number. The class holds only these fields and a
 * private constructor, and no method reads or changes them, so there is no order of calls to keep.
 * The names run in alphabetical order and the values rise strictly with them, so no two fields
 * share a value.
 */
package com.google.android.material;

/** Drawable resources */
public final class R$drawable {
    /**
     * This is the smallest value in the list, and every later field holds a larger int, so a new
     * entry should also sit between its alphabetical neighbours in value. The fields are static
     * but not final, so they are not compile-time constants. Another class that refers to one
     * reads the field at run time instead of having the number copied in when it is compiled, and
     * a switch case label cannot use them.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;
    public static int abc_action_bar_item_background_material = 0x7f080010;
    public static int abc_btn_borderless_material = 0x7f080011;
    public static int abc_btn_check_material = 0x7f080012;
    public static int abc_btn_check_material_anim = 0x7f080013;
    /**
     * This field and the next differ by one (0x7f080014, then 0x7f080015). Names that share a stem
     * and differ only in a numeric suffix take adjacent values, as the radio pair below does with
     * 0x7f08001a and 0x7f08001b.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080014;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080015;
    public static int abc_btn_colored_material = 0x7f080016;
    public static int abc_btn_default_mtrl_shape = 0x7f080017;
    public static int abc_btn_radio_material = 0x7f080018;
    public static int abc_btn_radio_material_anim = 0x7f080019;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;
    public static int abc_cab_background_internal_bg = 0x7f08001e;
    public static int abc_cab_background_top_material = 0x7f08001f;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080020;
    public static int abc_control_background_material = 0x7f080021;
    public static int abc_dialog_material_background = 0x7f080022;
    public static int abc_edit_text_material = 0x7f080023;
    public static int abc_ic_ab_back_material = 0x7f080024;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;
    public static int abc_ic_clear_material = 0x7f080026;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;
    public static int abc_ic_go_search_api_material = 0x7f080028;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;
    public static int abc_ic_menu_overflow_material = 0x7f08002b;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;
    public static int abc_ic_search_api_material = 0x7f08002f;
    public static int abc_ic_voice_search_api_material = 0x7f080030;
    public static int abc_item_background_holo_dark = 0x7f080031;
    public static int abc_item_background_holo_light = 0x7f080032;
    public static int abc_list_divider_material = 0x7f080033;
    public static int abc_list_divider_mtrl_alpha = 0x7f080034;
    public static int abc_list_focused_holo = 0x7f080035;
    public static int abc_list_longpressed_holo = 0x7f080036;
    public static int abc_list_pressed_holo_dark = 0x7f080037;
    public static int abc_list_pressed_holo_light = 0x7f080038;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080039;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08003a;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08003b;
    public static int abc_list_selector_disabled_holo_light = 0x7f08003c;
    public static int abc_list_selector_holo_dark = 0x7f08003d;
    public static int abc_list_selector_holo_light = 0x7f08003e;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;
    public static int abc_popup_background_mtrl_mult = 0x7f080040;
    public static int abc_ratingbar_indicator_material = 0x7f080041;
    public static int abc_ratingbar_material = 0x7f080042;
    public static int abc_ratingbar_small_material = 0x7f080043;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080047;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080048;
    public static int abc_seekbar_thumb_material = 0x7f080049;
    public static int abc_seekbar_tick_mark_material = 0x7f08004a;
    public static int abc_seekbar_track_material = 0x7f08004b;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08004c;
    public static int abc_spinner_textfield_background_material = 0x7f08004d;
    /**
     * The value jumps from 0x7f08004d on the line above to 0x7f080050 here, so 0x7f08004e and
     * 0x7f08004f belong to no field in this class. A new field placed between these two names
     * would need one of those values to keep the rising order.
     */
    public static int abc_switch_thumb_material = 0x7f080050;
    public static int abc_switch_track_mtrl_alpha = 0x7f080051;
    public static int abc_tab_indicator_material = 0x7f080052;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080053;
    public static int abc_text_cursor_material = 0x7f080054;
    /**
     * Another gap, of three values: 0x7f080055 through 0x7f080057 lie between the cursor entry
     * above and this field.
     */
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080058;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080059;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static int abc_textfield_search_material = 0x7f08005c;
    public static int abc_vector_test = 0x7f08005d;
    /**
     * The step from 0x7f08005d to 0x7f080087 is 42, so 41 values between these two neighbours have
     * no field here. The difference between two values therefore says nothing about how many
     * fields lie between them in the list.
     */
    public static int avd_hide_password = 0x7f080087;
    public static int avd_show_password = 0x7f080088;
    /**
     * The values skip ahead again, from 0x7f080088 to 0x7f080122. Because of such gaps, a field's
     * value cannot be worked out from its position in the list and has to be read from the field
     * itself.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f080122;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080123;
    public static int btn_checkbox_unchecked_mtrl = 0x7f080124;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080125;
    public static int btn_radio_off_mtrl = 0x7f080127;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080128;
    public static int btn_radio_on_mtrl = 0x7f080129;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f08012a;
    public static int design_fab_background = 0x7f080160;
    public static int design_ic_visibility = 0x7f080161;
    public static int design_ic_visibility_off = 0x7f080162;
    public static int design_password_eye = 0x7f080163;
    public static int design_snackbar_background = 0x7f080164;
    public static int ic_clock_black_24dp = 0x7f0801f8;
    public static int ic_keyboard_black_24dp = 0x7f08021a;
    public static int ic_m3_chip_check = 0x7f080221;
    public static int ic_m3_chip_checked_circle = 0x7f080222;
    public static int ic_m3_chip_close = 0x7f080223;
    public static int ic_mtrl_checked_circle = 0x7f08022e;
    public static int ic_mtrl_chip_checked_black = 0x7f08022f;
    public static int ic_mtrl_chip_checked_circle = 0x7f080230;
    public static int ic_mtrl_chip_close_circle = 0x7f080231;
    public static int m3_appbar_background = 0x7f080287;
    public static int m3_popupmenu_background_overlay = 0x7f080288;
    public static int m3_radiobutton_ripple = 0x7f080289;
    public static int m3_selection_control_ripple = 0x7f08028a;
    public static int m3_tabs_background = 0x7f08028b;
    public static int m3_tabs_line_indicator = 0x7f08028c;
    public static int m3_tabs_rounded_line_indicator = 0x7f08028d;
    public static int m3_tabs_transparent_background = 0x7f08028e;
    public static int material_cursor_drawable = 0x7f080291;
    public static int material_ic_calendar_black_24dp = 0x7f080292;
    public static int material_ic_clear_black_24dp = 0x7f080293;
    public static int material_ic_edit_black_24dp = 0x7f080294;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080295;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080296;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080297;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080298;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080299;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f08029a;
    /**
     * The step from 0x7f08029a to 0x7f080341 is 167, which leaves 166 values between these
     * neighbours unassigned in this class.
     */
    public static int mtrl_dialog_background = 0x7f080341;
    public static int mtrl_dropdown_arrow = 0x7f080342;
    public static int mtrl_ic_arrow_drop_down = 0x7f080343;
    public static int mtrl_ic_arrow_drop_up = 0x7f080344;
    public static int mtrl_ic_cancel = 0x7f080345;
    public static int mtrl_ic_error = 0x7f080346;
    public static int mtrl_navigation_bar_item_background = 0x7f080347;
    public static int mtrl_popupmenu_background = 0x7f080348;
    public static int mtrl_popupmenu_background_overlay = 0x7f080349;
    public static int mtrl_tabs_default_indicator = 0x7f08034a;
    public static int navigation_empty_icon = 0x7f08034b;
    public static int notification_action_background = 0x7f08034c;
    public static int notification_bg = 0x7f08034d;
    public static int notification_bg_low = 0x7f08034e;
    public static int notification_bg_low_normal = 0x7f08034f;
    public static int notification_bg_low_pressed = 0x7f080350;
    public static int notification_bg_normal = 0x7f080351;
    public static int notification_bg_normal_pressed = 0x7f080352;
    public static int notification_icon_background = 0x7f080353;
    public static int notification_template_icon_bg = 0x7f080354;
    public static int notification_template_icon_low_bg = 0x7f080355;
    public static int notification_tile_bg = 0x7f080356;
    public static int notify_panel_notification_icon_bg = 0x7f080357;
    /**
     * Another wide step: from 0x7f080357 on the line above to 0x7f08040a here is 179.
     */
    public static int test_custom_background = 0x7f08040a;
    /**
     * Exactly one value, 0x7f08040b, is skipped between the field above and this one.
     */
    public static int tooltip_frame_dark = 0x7f08040c;
    /**
     * This is the largest value in the class. The 142 fields run from 0x7f08000f up to 0x7f08040d,
     * a span of 1022, which is far wider than the field count. The difference is the sum of the
     * gaps noted above.
     */
    public static int tooltip_frame_light = 0x7f08040d;

    /**
     * The private constructor, together with the final class, stops any code outside the class
     * from creating or extending it. Its fields are therefore reached only through the class name.
     */
    private R$drawable() {}
}
