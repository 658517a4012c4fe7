/*
 * Nine drawable resource ID constants, held as static ints.
 */
package com.tortedex.leon.res;

public final class R$drawable {
  public static final int ic_minus_normal = 0x7f0800a2;

  public static final int ic_minus_pressed = 0x7f0800a3;

  public static final int ic_plus_normal = 0x7f0800a9;

  public static final int ic_plus_pressed = 0x7f0800aa;

  public static final int po_seekbar = 0x7f080163;

  public static final int po_seekbar_blue = 0x7f080164;

  public static final int selector_minus = 0x7f080174;

  public static final int selector_plus = 0x7f080176;

  public static final int thumb = 0x7f0801b6;

  /**
   * Private constructor: the class only groups static constants, so no instance is ever created.
   */
  private R$drawable() {
  }
}
