/*
 * Two drawable resource ID constants in a class that cannot be instantiated.
 */
package com.example.agoralib;

public final class R$drawable {
  public static final int shape_white_r8 = 0x7f0801a7;

  public static final int shape_white_r8_bot = 0x7f0801a8;

  private R$drawable() {
  }
}
