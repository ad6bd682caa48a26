/*
 * Build-time constants for a release, non-debug build of this module.
 */
package app.buildconfig;

public final class PictureSelectorConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.sco.pictureselectorwapper";
  public static final String BUILD_TYPE = "release";
}
