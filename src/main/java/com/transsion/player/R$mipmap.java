/*
 * Gives twelve mipmap image resources integer identifiers, including player_ic_download, the same
 * name as the icon DemoDownloadService passes for its progress notification. The fields are not
 * final, so they are not compile-time constants and cannot serve as switch case labels.
 */
package com.transsion.player;

public final class R$mipmap {
    public static int player_ic_download = 0x7f0e0180;
    public static int player_ic_notification_icon = 0x7f0e0181;
    public static int player_ic_push_small_logo = 0x7f0e0182;
    public static int player_music_notification_close = 0x7f0e0186;
    public static int player_music_notification_pause_1 = 0x7f0e0187;
    public static int player_music_notification_pause_2 = 0x7f0e0188;
    public static int player_music_notification_play_1 = 0x7f0e0189;
    public static int player_music_notification_play_2 = 0x7f0e018a;
    public static int player_next = 0x7f0e018b;
    public static int player_pause = 0x7f0e018c;
    public static int player_play = 0x7f0e018d;
    public static int prev = 0x7f0e01a0;
    private R$mipmap() {
    }
}
