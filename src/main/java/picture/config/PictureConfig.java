/*
 * Fixed build constants: debugging off, release build type, and a package name string.
 */
package picture.config;

public final class PictureConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.luck.picture.lib";
    public static final String BUILD_TYPE = "release";
}
