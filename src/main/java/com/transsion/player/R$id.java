/*
 * Gives sixteen view names integer id values, one public static field each, listed in name order
 * with values rising in that same order; the private constructor blocks instances.
 */
package com.transsion.player;

public final class R$id {
    public static int iv = 0x7f0a0317;
    public static int ivClose = 0x7f0a032a;
    public static int ivCover = 0x7f0a032e;
    public static int ivLogo = 0x7f0a033b;
    public static int ivPlayPause = 0x7f0a0346;
    public static int lineView = 0x7f0a0445;
    public static int ll_index = 0x7f0a0469;
    public static int progress = 0x7f0a0644;
    public static int tv = 0x7f0a07e9;
    public static int tvDuration = 0x7f0a081c;
    public static int tvTimeConsuming = 0x7f0a0869;
    public static int tvTitle = 0x7f0a086c;
    public static int tv_app_name = 0x7f0a087e;
    public static int tv_index = 0x7f0a08d4;
    public static int tv_seek = 0x7f0a093c;
    public static int tv_speed = 0x7f0a094a;
    private R$id() {
    }
}
