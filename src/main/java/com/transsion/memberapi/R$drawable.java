/*
 * Holds drawable resource ids in mutable static ints, read only through the class.
 */
package com.transsion.memberapi;

public final class R$drawable {
    public static int me_bg_8_1 = 2131231537;
    public static int me_icon_premium_2 = 2131231543;
    public static int me_icon_premium_3 = 2131231544;

    private R$drawable() {
    }
}
