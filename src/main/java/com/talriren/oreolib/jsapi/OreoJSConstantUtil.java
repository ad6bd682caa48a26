/*
 * Constants shared across the JS bridge: event names exchanged with the page, build identifiers, a
 * user-agent suffix and the status codes placed in replies built by BaseOreoJavaModule.
 */
package com.talriren.oreolib.jsapi;

public class OreoJSConstantUtil {

    // native与js交互产生event的常量区
    public interface EventBus {
        String Scan_Result = "Scan_Result"; //扫码结果的event

        //设置 Android 屏幕的转动模式
        String Oreo_Screen_Orientation_Switch = "";

        // 点击back键back事件
        String Oreo_Navi_Back = "Oreo_Navi_Back";

        //navi 菜单的点击
        String Oreo_Navi_Menu_Click = "Oreo_Navi_Menu_Click";
    }


    public static final String version = "2.6.0-release";
    public static final String bt = "bt: 2025-03-11 14:57";

    /**
     * Starts with a space, so it can be appended directly to an existing user-agent string.
     */
    public static final String UserAgent = " SCO_OREO CNBusiness_ZHYQ" ;

    /**
     * Codes read by the backJson_* helpers: Success 200, Error 404 for native errors, Fail 400 for
     * failed user actions, Nothing 405 when native has no data.
     */
    public interface backToJsCode {
        int Success = 200 ;
        int Default = 100;
        int Error = 404;
        int Fail = 400;
        int Nothing = 405;
    }
}
