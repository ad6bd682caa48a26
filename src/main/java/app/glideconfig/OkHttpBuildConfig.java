/*
 * Holds fixed build constants for Glide's OkHttp integration: a debug build, version name 4.7.1,
 * no flavor and version code -1.
 */
package app.glideconfig;

public final class OkHttpBuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.bumptech.glide.integration.okhttp";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "4.7.1";
}
