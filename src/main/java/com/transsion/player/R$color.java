/*
 * Gives two color resources integer identifiers, read as static fields.
 */
package com.transsion.player;

public final class R$color {
    public static int text01 = 0x7f060451;
    public static int text02 = 0x7f060452;
    private R$color() {
    }
}
