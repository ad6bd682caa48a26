package com.talriren.oreolib.we;

import com.talriren.oreolib.R;

/**
 * Why a page could not be shown, with the icon and text of the error page.
 */
public enum OWebErrorEnum {
    normal(R.drawable.oreo_web_error_normal, ""),
    url_null(R.drawable.oreo_web_error_url, "页面地址为空"),
    net_error(R.drawable.oreo_web_error_net, "网络不可用，请检查网络设置"),
    web_404(R.drawable.oreo_web_error_404, "页面加载失败");

    private final int iconRes;
    private final String msg;

    OWebErrorEnum(int iconRes, String msg) {
        this.iconRes = iconRes;
        this.msg = msg;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMsg() {
        return msg;
    }
}
