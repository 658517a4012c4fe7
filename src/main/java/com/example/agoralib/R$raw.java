/*
 * Two raw resource ID constants in a class that cannot be instantiated.
 */
package com.example.agoralib;

public final class R$raw {
  public static final int basic_ring = 0x7f100000;

  public static final int basic_tones = 0x7f100001;

  private R$raw() {
  }
}
