/*
 * Holds string resource ids in mutable static ints; the private constructor blocks instances, so
 * the ids are read statically.
 */
package com.transsion.memberapi;

public final class R$string {

    public static int member_guide_dialog_complete_task = 2131821305;
    public static int member_guide_dialog_get_ad = 2131821306;
    public static int member_guide_dialog_get_per = 2131821307;
    public static int member_guide_dialog_or = 2131821308;

    private R$string() {
    }
}
