/*
 * Android view ids for the player layouts; each value must match the id that the packaged layout
 * declares for that view.
 */
package com.transsion.player.view;

public final class R$id {
  public static int orplayer_bv_root = 0x7f0a060e;

  public static int orplayer_iv_bv_icon = 0x7f0a060f;

  public static int orplayer_layout_bv = 0x7f0a0610;

  public static int orplayer_pb_bv_progress = 0x7f0a0611;

  public static int orplayer_v_gesture = 0x7f0a0612;

  private R$id() {
  }
}
