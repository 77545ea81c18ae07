/*
 * Holds one style resource ID, applied as a theme or style.
 */
package com.galviza.login;

public final class R$style {
    public static int LoginEditTextTheme = 2131886424;

    private R$style() {
    }
}
