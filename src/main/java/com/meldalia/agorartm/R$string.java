/*
 * One string resource ID constant, app_name, in a non-instantiable class.
 */
package com.meldalia.agorartm;

public final class R$string {
  public static final int app_name = 0x7f11002b;

  private R$string() {
  }
}
