/*
 * Gives five string resources integer identifiers, one static field each; instances cannot be
 * made.
 */
package com.transsion.player.longvideo;

public final class R$string {
    public static int long_vod_analysing_from = 0x7f110298;
    public static int long_vod_last_played_time = 0x7f110299;
    public static int long_vod_load_failed = 0x7f11029a;
    public static int long_vod_load_us_cellular = 0x7f11029b;
    public static int long_vod_progress_tx_style = 0x7f11029c;

    private R$string() {
    }
}
