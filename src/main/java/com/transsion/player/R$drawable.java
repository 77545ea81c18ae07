/*
 * Gives the download progress drawable resource its integer identifier.
 */
package com.transsion.player;

public final class R$drawable {
    public static int player_download_progress_drawable = 0x7f08035f;
    private R$drawable() {
    }
}
