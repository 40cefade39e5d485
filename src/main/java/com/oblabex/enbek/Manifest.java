package com.oblabex.enbek;

public final class Manifest {
  /**
   * The permission name is prefixed with this app's package name.
   */
  public static final class permission {
      /**
     * Permission for cloud to device messaging.
     */
    public static final java.lang.String C2D_MESSAGE = "com.oblabex.enbek.permission.C2D_MESSAGE";
  }
}
