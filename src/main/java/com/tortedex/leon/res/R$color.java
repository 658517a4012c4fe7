/*
 * Two color resource ID constants in a class that cannot be instantiated.
 */
package com.tortedex.leon.res;

public final class R$color {
  public static final int blue_dark = 0x7f060029;

  public static final int blue_light = 0x7f06002a;

  private R$color() {
  }
}
