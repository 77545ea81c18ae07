/*
 * Gives four layout resources integer identifiers, one static field each; the class cannot be
 * instantiated.
 */
package com.transsion.player;

public final class R$layout {
    public static int activity_dash = 0x7f0d0023;
    public static int player_music_notification_layout = 0x7f0d0305;
    public static int player_music_notification_v12_folded_layout = 0x7f0d0306;
    public static int player_music_notification_v12_unfolded_layout = 0x7f0d0307;
    private R$layout() {
    }
}
