/*
 * Shared keys, URL prefixes, a bridge script and numeric codes for the web screens. The prefixes
 * drive UrlUtil's scheme checks, and POST_MESSAGE_SCRIPT links page scripts to JsBridge.
 */
package com.ixroro.business.webview;

public class WebConstants {

    public static final String WEB_TITLE_KEY = "webTitle";
    public static final String WEB_URL_KEY = "webUrl";

    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";
    public static final String APP_SCHEME = "cnbusiness://";

    /**
     * Run as a javascript: URL, it saves the page's window.postMessage as originalPostMessage and
     * replaces it, so each call sends String(data) to the object registered under
     * JsBridge.BRIDGE_NAME. The call reaches native code only after addMessageBridge has
     * registered that object.
     */
    public static final String POST_MESSAGE_SCRIPT =
            "javascript:(window.originalPostMessage = window.postMessage," +
                    "window.postMessage = function(data) {" +
                    JsBridge.BRIDGE_NAME + ".postMessage(String(data));})";

    public static final String TAG = "webview";

    /**
     * These nested classes are inner rather than static, but their compile-time constants are read
     * through the class name without an instance.
     */
    public class ErpConstants {

        public static final String ERP_CODE = "erp01";

    }

    public class ResultCodes {
        public static final int CODE_110 = 110;
        public static final int CODE_10 = 10;
        public static final int CODE_100010 = 100010;
        public static final int CODE_100017 = 100017;
        public static final int CODE_100040 = 100040;
        public static final int CODE_100045 = 100045;
        public static final int CODE_100050 = 100050;
        public static final int CODE_100052 = 100052;
        public static final int CODE_100055 = 100055;
        public static final int CODE_100056 = 100056;
        public static final int CODE_100060 = 100060;
        public static final int CODE_100070 = 100070;
        public static final int CODE_100080 = 100080;
    }

    public class StatusConstants {
        public static final int STATUS_ONE = 1;
    }

    public class ModeConstants {
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
    }

    public class FlagConstants {
        public static final int FLAG_ONE = 1;
    }

    public class StatusConstantsB {
        public static final int STATUS_TWO = 2;
    }
}
