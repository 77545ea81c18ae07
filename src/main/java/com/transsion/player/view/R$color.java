/*
 * Android color resource ids for the player views, kept as static int fields of a class whose
 * private constructor stops it from being instantiated. Each value is the id under which the
 * matching color is packaged, so changing a number here without also changing the resource table
 * makes lookups resolve to a different resource.
 */
package com.transsion.player.view;

public final class R$color {
  public static int black = 0x7f060052;

  public static int black_0 = 0x7f060053;

  public static int black_10 = 0x7f060054;

  public static int black_20 = 0x7f060055;

  public static int black_30 = 0x7f060057;

  public static int black_50 = 0x7f060059;

  public static int black_70 = 0x7f06005a;

  public static int main_gradient_center = 0x7f060310;

  public static int main_gradient_end = 0x7f060313;

  public static int main_gradient_start = 0x7f060315;

  public static int white = 0x7f0604bd;

  public static int white_0 = 0x7f0604be;

  public static int white_10 = 0x7f0604bf;

  public static int white_100 = 0x7f0604c0;

  public static int white_16 = 0x7f0604c1;

  public static int white_20 = 0x7f0604c2;

  public static int white_30 = 0x7f0604c3;

  public static int white_40 = 0x7f0604c4;

  public static int white_50 = 0x7f0604c5;

  public static int white_60 = 0x7f0604c6;

  public static int white_70 = 0x7f0604c7;

  public static int white_80 = 0x7f0604c8;

  public static int white_90 = 0x7f0604c9;

  private R$color() {
  }
}
