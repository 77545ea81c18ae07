/*
 * Android mipmap resource ids for brightness and volume icons, kept as static fields of a class
 * that cannot be instantiated.
 */
package com.transsion.player.view;

public final class R$mipmap {
  public static int ic_brightness_100 = 0x7f0e0054;

  public static int ic_brightness_33 = 0x7f0e0055;

  public static int ic_brightness_66 = 0x7f0e0056;

  public static int ic_volume_0 = 0x7f0e0103;

  public static int ic_volume_100 = 0x7f0e0104;

  public static int ic_volume_33 = 0x7f0e0105;

  public static int ic_volume_66 = 0x7f0e0106;

  private R$mipmap() {
  }
}
