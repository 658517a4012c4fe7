/*
 * Two string resource ID constants in a class that cannot be instantiated.
 */
package com.example.agoralib;

public final class R$string {
  public static final int agora_app_id = 0x7f11001d;

  public static final int app_name = 0x7f11002b;

  private R$string() {
  }
}
