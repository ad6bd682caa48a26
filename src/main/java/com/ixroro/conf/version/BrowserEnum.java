/*
 * Maps an Android app package name to one of a fixed set of known mobile browsers, each carrying a
 * numeric index and a display name. parse is the lookup entry point, and the getters expose the
 * stored values.
 */
package com.ixroro.conf.version;

/**
 * 常见浏览器
 */

public enum BrowserEnum {
    UNKNOWN(0, "", ""),
    UC(1, "UC浏览器", "com.UCMobile"),
    QQ(2, "QQ浏览器", "com.tencent.mtt"),
    KK(3, "夸克", "com.quark.browser"),
    B360(4, "360浏览器", "com.qihoo.browser"),
    OPERA(5, "欧朋浏览器", "com.oupeng.mini.android"),
    EDGE(6, "Edge", "com.microsoft.emmx"),
    FIREFOX(7, "Firefox", "org.mozilla.firefox"),
    SG(8, "搜狗浏览器极速版", "sogou.mobile.explorer"),
    F360(9, "360浏览器极速版", "com.qihoo.contents");

    BrowserEnum(int index, String name, String packageName) {
        this.index = index;
        this.name = name;
        this.packageName = packageName;
    }

    /**
     * 根据packageName解析成对应BrowserEnum
     *
     * @param packageName app包名
     * @return 不在列表, 默认返回BrowserEnum.UNKNOWN
     */
    public static BrowserEnum parse(String packageName) {
        // Linear scan in declaration order. The first constant whose package name matches wins,
        // and an unmatched input falls back to UNKNOWN.
        for (BrowserEnum be : values()) {
            // equals is called on the constant's field, so a null argument matches nothing and
            // yields UNKNOWN. Matching is case-sensitive.
            if (be.packageName.equals(packageName)) {
                return be;
            }
        }
        return UNKNOWN;
    }

    private int index;
    private String name;
    private String packageName;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
