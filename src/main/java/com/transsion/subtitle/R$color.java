/*
 * Maps subtitle color resource names to integer IDs held in public static fields, read as
 * R$color.<name>; the values rise in declaration order with no gaps.
 */
package com.transsion.subtitle;

public final class R$color {
    public static int subtitle_color_green = 0x7f06043c;
    public static int subtitle_color_yellow = 0x7f06043d;
    public static int subtitle_feedback_text = 0x7f06043e;
    public static int subtitle_list_dialog_bg_color = 0x7f06043f;
    public static int subtitle_list_dialog_main_bg_color = 0x7f060440;
    public static int subtitle_options_bg_color = 0x7f060441;
    public static int subtitle_reset_text_selected = 0x7f060442;
    public static int subtitle_reset_text_unselected = 0x7f060443;
    public static int subtitle_search_title_text = 0x7f060444;
    public static int subtitle_text_tips = 0x7f060445;

    /**
     * Private constructor stops instantiation, so the class serves only as a holder for its static
     * fields.
     */
    private R$color() {}
}
