/*
 * Holds fixed build constants for the badger library: release build with debugging turned off.
 */
package app.badger;

public final class BadgerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.chuneng.business.badger";
  public static final String BUILD_TYPE = "release";
}
