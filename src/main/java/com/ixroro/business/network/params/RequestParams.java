/*
 * Extends HttpParams with the routing settings that ParamsUtil reads: service name, control path,
 * a token flag and the forwarding fields ssr_system, ssr_urlControl and ssr_requestEncrypt. The
 * fetch object is exposed as SecretParams when it is one. Setters return this for chaining, except
 * the needExtraToken pair.
 */
package com.ixroro.business.network.params;

import strategy.SecretParams;

/**
 * 规范后的RequestParams类
 */
public class RequestParams extends HttpParams {

    public static final String SSR_SYSTEM_OUTER = "SH_outsource";

    public SecretParams getFetchSecret() {
        // Returns null when fetch is null or of another type; ParamsUtil checks for null before
        // reading the secret.
        if (getFetch() != null && getFetch() instanceof SecretParams) {
            return ((SecretParams) getFetch());
        }
        return null;
    }

    /**
     * These start as empty strings, so the TextUtils.isEmpty checks in ParamsUtil treat unset
     * values as absent.
     */
    private String eureka_application = "";
    private String control = "";
    private String adapter_no = "";
    /**
     * Defaults to true, and the no-argument needExtraToken sets it back to true.
     */
    private boolean needExtraToken = true;

    //应用标识
    private String ssr_system = "";
    //请求地址
    private String ssr_urlControl = "";
    //表示请求内容加密,取值为true/false
    private boolean ssr_requestEncrypt = false;

    /**
     * set {@link #needExtraToken}
     *
     * @param needExtraToken 是否附加token
     *                       <ul>
     *                       <li>true 添加</li>
     *                       <li>false 不添加</li>
     *                       </ul>
     */
    public void needExtraToken(boolean needExtraToken) {
        this.needExtraToken = needExtraToken;
    }

    public void needExtraToken() {
        this.needExtraToken = true;
    }


    public String getAdapterNo() {
        return adapter_no;
    }

    public String getControl() {
        return control;
    }

    public String getEureka_application() {
        return eureka_application;
    }

    public String getSsrSystem() {
        return ssr_system;
    }

    public String getSsrUrlControll() {
        return ssr_urlControl;
    }

    public boolean isNeedExtraToken() {
        return needExtraToken;
    }

    public boolean isSsrRequestEncrypt() {
        return ssr_requestEncrypt;
    }

    public RequestParams setAdapterNo(String adapter_no) {
        this.adapter_no = adapter_no;
        return this;
    }

    public RequestParams setControl(String control) {
        this.control = control;
        return this;
    }

    public RequestParams setEureka_application(String eureka_application) {
        this.eureka_application = eureka_application;
        return this;
    }

    public RequestParams setSsrRequestEncrypt(boolean ssr_requestEncrypt) {
        this.ssr_requestEncrypt = ssr_requestEncrypt;
        return this;
    }

    public RequestParams setSsrSystem(String ssr_system) {
        this.ssr_system = ssr_system;
        return this;
    }

    public RequestParams setSsrUrlControll(String ssr_urlControll) {
        this.ssr_urlControl = ssr_urlControll;
        return this;
    }

    public class UrlControl {
        public String url_control;

        public UrlControl(String url_control) {
            this.url_control = url_control;
        }

        @Override
        public String toString() {
            // Produces "url_control:" followed by the value, e.g. "url_control:/api/x".
            return "url_control" + ":" + url_control;
        }
    }
}
