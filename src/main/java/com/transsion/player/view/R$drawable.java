/*
 * Android drawable resource ids used by the player views, in a class that is never instantiated.
 */
package com.transsion.player.view;

public final class R$drawable {
  public static int orplayer_progress_drawable_trans = 0x7f080359;

  public static int orplayer_shape_bv_bg = 0x7f08035a;

  private R$drawable() {
  }
}
