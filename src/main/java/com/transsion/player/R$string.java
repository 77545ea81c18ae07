/*
 * Gives two string resources integer identifiers, including the download notification channel
 * name.
 */
package com.transsion.player;

public final class R$string {
    public static int exo_download_notification_channel_name = 0x7f110196;
    public static int player_notification_name = 0x7f1103e4;
    private R$string() {
    }
}
