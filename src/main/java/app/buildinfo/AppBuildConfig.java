/*
 * Compile-time constants that describe this build: application id, build type, version name, debug
 * and release flags, and a build-time label.
 */
package app.buildinfo;

/**
 * 当前 App 打包信息
 */
public final class AppBuildConfig {

    public static final String APPLICATION_ID = "com.talriren.oreolib";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.6.0-release";

    /**
     * These are static final constants, so callers get their values inlined at compile time.
     */
    public static final boolean DEBUG = false;
    public static final boolean IS_RELEASE = true;
    public static final String BUILD_TIME = "bt: 2025-03-11 14:57";
}
