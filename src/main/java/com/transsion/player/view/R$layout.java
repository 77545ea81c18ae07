/*
 * Android layout resource ids for two player view layouts.
 */
package com.transsion.player.view;

public final class R$layout {
  public static int orplayer_layout_brightness_volume = 0x7f0d02ff;

  public static int orplayer_view_long_video = 0x7f0d0300;

  private R$layout() {
  }
}
