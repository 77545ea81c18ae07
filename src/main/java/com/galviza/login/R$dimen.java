/*
 * Holds one dimension resource ID, read through Resources to get a size.
 */
package com.galviza.login;

public final class R$dimen {
    public static int side_bar_txt_size = 2131165892;

    private R$dimen() {
    }
}
