package com.transsion.infra.gateway.core;

/**
 * Holds the drawable resource IDs visible to this package, one static int per drawable name,
 * listed alphabetically. Each value follows the Android resource ID layout: top byte is the
 * package, next byte the resource type, low 16 bits the entry. For example, 0x7f080010 splits into
 * package 0x7f, type 0x08 and entry 0x0010. Every field here shares the 0x7f08 prefix, so they all
 * belong to one package and one type. The entry numbers have gaps, such as from 0x005d to 0x0087
 * and from 0x012a to 0x0160. So never compute one ID from another by adding offsets; always
 * reference the named field. The values must match the resource table built alongside them, as
 * aapt assigns them. A hand-edited number would make lookups such as getDrawable resolve to a
 * different resource or fail with a not-found error.
 */
public final class R$drawable {
   /**
    * The fields are public static but not final, so none of them is a compile-time constant
    * expression. That means they cannot be used as case labels in a switch statement; compare them
    * with if/else instead. Because they are not final, the Java compiler reads each value from
    * this class at run time rather than inlining the literal into callers. A caller therefore sees
    * whatever value the field holds when it runs, not the number written here. Any code can also
    * reassign these fields, since nothing in the language prevents it. Such a write would change
    * the ID seen by every other reader in the process.
    */
   public static int
           // aapt resource value: 0x7f08000f
           abc_ab_share_pack_mtrl_alpha = 0x7f08000f,
           // aapt resource value: 0x7f080010
           abc_action_bar_item_background_material = 0x7f080010,
           // aapt resource value: 0x7f080011
           abc_btn_borderless_material = 0x7f080011,
           // aapt resource value: 0x7f080012
           abc_btn_check_material = 0x7f080012,
           // aapt resource value: 0x7f080013
           abc_btn_check_material_anim = 0x7f080013,
           // aapt resource value: 0x7f080014
           abc_btn_check_to_on_mtrl_000 = 0x7f080014,
           // aapt resource value: 0x7f080015
           abc_btn_check_to_on_mtrl_015 = 0x7f080015,
           // aapt resource value: 0x7f080016
           abc_btn_colored_material = 0x7f080016,
           // aapt resource value: 0x7f080017
           abc_btn_default_mtrl_shape = 0x7f080017,
           // aapt resource value: 0x7f080018
           abc_btn_radio_material = 0x7f080018,
           // aapt resource value: 0x7f080019
           abc_btn_radio_material_anim = 0x7f080019,
           // aapt resource value: 0x7f08001a
           abc_btn_radio_to_on_mtrl_000 = 0x7f08001a,
           // aapt resource value: 0x7f08001b
           abc_btn_radio_to_on_mtrl_015 = 0x7f08001b,
           // aapt resource value: 0x7f08001c
           abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c,
           // aapt resource value: 0x7f08001d
           abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d,
           // aapt resource value: 0x7f08001e
           abc_cab_background_internal_bg = 0x7f08001e,
           // aapt resource value: 0x7f08001f
           abc_cab_background_top_material = 0x7f08001f,
           // aapt resource value: 0x7f080020
           abc_cab_background_top_mtrl_alpha = 0x7f080020,
           // aapt resource value: 0x7f080021
           abc_control_background_material = 0x7f080021,
           // aapt resource value: 0x7f080022
           abc_dialog_material_background = 0x7f080022,
           // aapt resource value: 0x7f080023
           abc_edit_text_material = 0x7f080023,
           // aapt resource value: 0x7f080024
           abc_ic_ab_back_material = 0x7f080024,
           // aapt resource value: 0x7f080025
           abc_ic_arrow_drop_right_black_24dp = 0x7f080025,
           // aapt resource value: 0x7f080026
           abc_ic_clear_material = 0x7f080026,
           // aapt resource value: 0x7f080027
           abc_ic_commit_search_api_mtrl_alpha = 0x7f080027,
           // aapt resource value: 0x7f080028
           abc_ic_go_search_api_material = 0x7f080028,
           // aapt resource value: 0x7f080029
           abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029,
           // aapt resource value: 0x7f08002a
           abc_ic_menu_cut_mtrl_alpha = 0x7f08002a,
           // aapt resource value: 0x7f08002b
           abc_ic_menu_overflow_material = 0x7f08002b,
           // aapt resource value: 0x7f08002c
           abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c,
           // aapt resource value: 0x7f08002d
           abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d,
           // aapt resource value: 0x7f08002e
           abc_ic_menu_share_mtrl_alpha = 0x7f08002e,
           // aapt resource value: 0x7f08002f
           abc_ic_search_api_material = 0x7f08002f,
           // aapt resource value: 0x7f080030
           abc_ic_voice_search_api_material = 0x7f080030,
           // aapt resource value: 0x7f080031
           abc_item_background_holo_dark = 0x7f080031,
           // aapt resource value: 0x7f080032
           abc_item_background_holo_light = 0x7f080032,
           // aapt resource value: 0x7f080033
           abc_list_divider_material = 0x7f080033,
           // aapt resource value: 0x7f080034
           abc_list_divider_mtrl_alpha = 0x7f080034,
           // aapt resource value: 0x7f080035
           abc_list_focused_holo = 0x7f080035,
           // aapt resource value: 0x7f080036
           abc_list_longpressed_holo = 0x7f080036,
           // aapt resource value: 0x7f080037
           abc_list_pressed_holo_dark = 0x7f080037,
           // aapt resource value: 0x7f080038
           abc_list_pressed_holo_light = 0x7f080038,
           // aapt resource value: 0x7f080039
           abc_list_selector_background_transition_holo_dark = 0x7f080039,
           // aapt resource value: 0x7f08003a
           abc_list_selector_background_transition_holo_light = 0x7f08003a,
           // aapt resource value: 0x7f08003b
           abc_list_selector_disabled_holo_dark = 0x7f08003b,
           // aapt resource value: 0x7f08003c
           abc_list_selector_disabled_holo_light = 0x7f08003c,
           // aapt resource value: 0x7f08003d
           abc_list_selector_holo_dark = 0x7f08003d,
           // aapt resource value: 0x7f08003e
           abc_list_selector_holo_light = 0x7f08003e,
           // aapt resource value: 0x7f08003f
           abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f,
           // aapt resource value: 0x7f080040
           abc_popup_background_mtrl_mult = 0x7f080040,
           // aapt resource value: 0x7f080041
           abc_ratingbar_indicator_material = 0x7f080041,
           // aapt resource value: 0x7f080042
           abc_ratingbar_material = 0x7f080042,
           // aapt resource value: 0x7f080043
           abc_ratingbar_small_material = 0x7f080043,
           // aapt resource value: 0x7f080044
           abc_scrubber_control_off_mtrl_alpha = 0x7f080044,
           // aapt resource value: 0x7f080045
           abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045,
           // aapt resource value: 0x7f080046
           abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046,
           // aapt resource value: 0x7f080047
           abc_scrubber_primary_mtrl_alpha = 0x7f080047,
           // aapt resource value: 0x7f080048
           abc_scrubber_track_mtrl_alpha = 0x7f080048,
           // aapt resource value: 0x7f080049
           abc_seekbar_thumb_material = 0x7f080049,
           // aapt resource value: 0x7f08004a
           abc_seekbar_tick_mark_material = 0x7f08004a,
           // aapt resource value: 0x7f08004b
           abc_seekbar_track_material = 0x7f08004b,
           // aapt resource value: 0x7f08004c
           abc_spinner_mtrl_am_alpha = 0x7f08004c,
           // aapt resource value: 0x7f08004d
           abc_spinner_textfield_background_material = 0x7f08004d,
           // aapt resource value: 0x7f08004e
           abc_star_black_48dp = 0x7f08004e,
           // aapt resource value: 0x7f08004f
           abc_star_half_black_48dp = 0x7f08004f,
           // aapt resource value: 0x7f080050
           abc_switch_thumb_material = 0x7f080050,
           // aapt resource value: 0x7f080051
           abc_switch_track_mtrl_alpha = 0x7f080051,
           // aapt resource value: 0x7f080052
           abc_tab_indicator_material = 0x7f080052,
           // aapt resource value: 0x7f080053
           abc_tab_indicator_mtrl_alpha = 0x7f080053,
           // aapt resource value: 0x7f080054
           abc_text_cursor_material = 0x7f080054,
           // aapt resource value: 0x7f080055
           abc_text_select_handle_left_mtrl = 0x7f080055,
           // aapt resource value: 0x7f080056
           abc_text_select_handle_middle_mtrl = 0x7f080056,
           // aapt resource value: 0x7f080057
           abc_text_select_handle_right_mtrl = 0x7f080057,
           // aapt resource value: 0x7f080058
           abc_textfield_activated_mtrl_alpha = 0x7f080058,
           // aapt resource value: 0x7f080059
           abc_textfield_default_mtrl_alpha = 0x7f080059,
           // aapt resource value: 0x7f08005a
           abc_textfield_search_activated_mtrl_alpha = 0x7f08005a,
           // aapt resource value: 0x7f08005b
           abc_textfield_search_default_mtrl_alpha = 0x7f08005b,
           // aapt resource value: 0x7f08005c
           abc_textfield_search_material = 0x7f08005c,
           // aapt resource value: 0x7f08005d
           abc_vector_test = 0x7f08005d,
           // aapt resource value: 0x7f080087
           avd_hide_password = 0x7f080087,
           // aapt resource value: 0x7f080088
           avd_show_password = 0x7f080088,
           // aapt resource value: 0x7f080122
           btn_checkbox_checked_mtrl = 0x7f080122,
           // aapt resource value: 0x7f080123
           btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080123,
           // aapt resource value: 0x7f080124
           btn_checkbox_unchecked_mtrl = 0x7f080124,
           // aapt resource value: 0x7f080125
           btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080125,
           // aapt resource value: 0x7f080127
           btn_radio_off_mtrl = 0x7f080127,
           // aapt resource value: 0x7f080128
           btn_radio_off_to_on_mtrl_animation = 0x7f080128,
           // aapt resource value: 0x7f080129
           btn_radio_on_mtrl = 0x7f080129,
           // aapt resource value: 0x7f08012a
           btn_radio_on_to_off_mtrl_animation = 0x7f08012a,
           // aapt resource value: 0x7f080160
           design_fab_background = 0x7f080160,
           // aapt resource value: 0x7f080161
           design_ic_visibility = 0x7f080161,
           // aapt resource value: 0x7f080162
           design_ic_visibility_off = 0x7f080162,
           // aapt resource value: 0x7f080163
           design_password_eye = 0x7f080163,
           // aapt resource value: 0x7f080164
           design_snackbar_background = 0x7f080164,
           // aapt resource value: 0x7f0801f8
           ic_clock_black_24dp = 0x7f0801f8,
           // aapt resource value: 0x7f08021a
           ic_keyboard_black_24dp = 0x7f08021a,
           // aapt resource value: 0x7f080221
           ic_m3_chip_check = 0x7f080221,
           // aapt resource value: 0x7f080222
           ic_m3_chip_checked_circle = 0x7f080222,
           // aapt resource value: 0x7f080223
           ic_m3_chip_close = 0x7f080223,
           // aapt resource value: 0x7f08022e
           ic_mtrl_checked_circle = 0x7f08022e,
           // aapt resource value: 0x7f08022f
           ic_mtrl_chip_checked_black = 0x7f08022f,
           // aapt resource value: 0x7f080230
           ic_mtrl_chip_checked_circle = 0x7f080230,
           // aapt resource value: 0x7f080231
           ic_mtrl_chip_close_circle = 0x7f080231,
           // aapt resource value: 0x7f080287
           m3_appbar_background = 0x7f080287,
           // aapt resource value: 0x7f080288
           m3_popupmenu_background_overlay = 0x7f080288,
           // aapt resource value: 0x7f080289
           m3_radiobutton_ripple = 0x7f080289,
           // aapt resource value: 0x7f08028a
           m3_selection_control_ripple = 0x7f08028a,
           // aapt resource value: 0x7f08028b
           m3_tabs_background = 0x7f08028b,
           // aapt resource value: 0x7f08028c
           m3_tabs_line_indicator = 0x7f08028c,
           // aapt resource value: 0x7f08028d
           m3_tabs_rounded_line_indicator = 0x7f08028d,
           // aapt resource value: 0x7f08028e
           m3_tabs_transparent_background = 0x7f08028e,
           // aapt resource value: 0x7f080291
           material_cursor_drawable = 0x7f080291,
           // aapt resource value: 0x7f080292
           material_ic_calendar_black_24dp = 0x7f080292,
           // aapt resource value: 0x7f080293
           material_ic_clear_black_24dp = 0x7f080293,
           // aapt resource value: 0x7f080294
           material_ic_edit_black_24dp = 0x7f080294,
           // aapt resource value: 0x7f080295
           material_ic_keyboard_arrow_left_black_24dp = 0x7f080295,
           // aapt resource value: 0x7f080296
           material_ic_keyboard_arrow_next_black_24dp = 0x7f080296,
           // aapt resource value: 0x7f080297
           material_ic_keyboard_arrow_previous_black_24dp = 0x7f080297,
           // aapt resource value: 0x7f080298
           material_ic_keyboard_arrow_right_black_24dp = 0x7f080298,
           // aapt resource value: 0x7f080299
           material_ic_menu_arrow_down_black_24dp = 0x7f080299,
           // aapt resource value: 0x7f08029a
           material_ic_menu_arrow_up_black_24dp = 0x7f08029a,
           // aapt resource value: 0x7f080341
           mtrl_dialog_background = 0x7f080341,
           // aapt resource value: 0x7f080342
           mtrl_dropdown_arrow = 0x7f080342,
           // aapt resource value: 0x7f080343
           mtrl_ic_arrow_drop_down = 0x7f080343,
           // aapt resource value: 0x7f080344
           mtrl_ic_arrow_drop_up = 0x7f080344,
           // aapt resource value: 0x7f080345
           mtrl_ic_cancel = 0x7f080345,
           // aapt resource value: 0x7f080346
           mtrl_ic_error = 0x7f080346,
           // aapt resource value: 0x7f080347
           mtrl_navigation_bar_item_background = 0x7f080347,
           // aapt resource value: 0x7f080348
           mtrl_popupmenu_background = 0x7f080348,
           // aapt resource value: 0x7f080349
           mtrl_popupmenu_background_overlay = 0x7f080349,
           // aapt resource value: 0x7f08034a
           mtrl_tabs_default_indicator = 0x7f08034a,
           // aapt resource value: 0x7f08034b
           navigation_empty_icon = 0x7f08034b,
           // aapt resource value: 0x7f08034c
           notification_action_background = 0x7f08034c,
           // aapt resource value: 0x7f08034d
           notification_bg = 0x7f08034d,
           // aapt resource value: 0x7f08034e
           notification_bg_low = 0x7f08034e,
           // aapt resource value: 0x7f08034f
           notification_bg_low_normal = 0x7f08034f,
           // aapt resource value: 0x7f080350
           notification_bg_low_pressed = 0x7f080350,
           // aapt resource value: 0x7f080351
           notification_bg_normal = 0x7f080351,
           // aapt resource value: 0x7f080352
           notification_bg_normal_pressed = 0x7f080352,
           // aapt resource value: 0x7f080353
           notification_icon_background = 0x7f080353,
           // aapt resource value: 0x7f080354
           notification_template_icon_bg = 0x7f080354,
           // aapt resource value: 0x7f080355
           notification_template_icon_low_bg = 0x7f080355,
           // aapt resource value: 0x7f080356
           notification_tile_bg = 0x7f080356,
           // aapt resource value: 0x7f080357
           notify_panel_notification_icon_bg = 0x7f080357,
           // aapt resource value: 0x7f08040a
           test_custom_background = 0x7f08040a,
           // aapt resource value: 0x7f08040b
           test_level_drawable = 0x7f08040b,
           // aapt resource value: 0x7f08040c
           tooltip_frame_dark = 0x7f08040c,
           // aapt resource value: 0x7f08040d
           tooltip_frame_light = 0x7f08040d;

   /**
    * The private constructor keeps the class from being instantiated, because it only serves as a
    * namespace for the static ID fields above. Together with the final modifier on the class, it
    * also rules out subclassing.
    */
   private R$drawable() {
   }
}
