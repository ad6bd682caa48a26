package com.talriren.oreolib.jsapi.apis;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import listener.AuthorizeTokenListener;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.biz.BackUserInfo;
import com.talriren.oreolib.model.biz.BackUserInfoCore;

import network.TokenRefresher;

import app.util3.DeviceUtils;

import app.config.AppConfig;

/**
 * Description: 用户信息相关接口
 */

public class JSOreoUserInfoApi extends BaseOreoJavaModule {

    /**
     * 1.0 获取登录信息
     */
    @Keep
    @JavascriptInterface
    public void gainLoginInfo(Object data, final CompletionHandler<String> handler) {
        // Every method here runs the pre-invoke check first. A blocked call is answered with its
        // message and goes no further.
        OreoPreInvokeBean beanPre = methodPreInvoke("gainLoginInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        // The answer is given only after the token in data is verified and a token refresh has
        // called back. A failed check returns the verifier's message.
        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
                }
            @Override
            public void onVerifySuccess() {
                // The session is read inside the refresh callback, so the reply carries the token
                // state after refreshing.
                TokenRefresher.refresh(new TokenRefresher.OnRefreshListener() {
                    @Override
                    public void onRefresh(String supplierToken) {
                        TokenMsg backData = UserSessionManager.getInstance().getTokenMsg();
                        handler.complete(backJson_Success(backData, "success", false));
                    }
                });
            }
        });
    }


    /**
     * 2.0 获取用户信息,业务相关的用户信息
     */
    @Keep
    @JavascriptInterface
    public void gainUserInfo(Object data, final CompletionHandler<String> handler) {
        // Uses the single-argument pre-invoke check, unlike the sibling methods, which pass false.
        OreoPreInvokeBean beanPre = methodPreInvoke("gainUserInfo");
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // Created before the refresh and filled in when it calls back.
                final BackUserInfo backUserInfo = new BackUserInfo();
                TokenRefresher.refresh(new TokenRefresher.OnRefreshListener() {
                    @Override
                    public void onRefresh(String token) {
                        // The token comes from the refresh callback, while loginMsg and
                        // userInfoJson are read from the session at that moment.
                        backUserInfo.token = token;
                        backUserInfo.loginMsg = UserSessionManager.getInstance().getLoginMsg();
                        backUserInfo.userInfoJson = UserSessionManager.getInstance().getUserInfoJson();

                        handler.complete(backJson_Success(backUserInfo));
                    }
                });
            }
        });
    }


    /**
     * 3.0 获取APP通用用户信息
     */
    @Keep
    @JavascriptInterface
    public void gainAppCommonInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainAppCommonInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // Verification still runs first. A bad token gets the verifier's message, and a
                // valid one always gets the unsupported reply.
                handler.complete(backJson_Fail("暂不支持"));
            }
        });
    }




    /**
     * 4.0 获取NC用户信息
     */
    @Keep
    @JavascriptInterface
    @Deprecated
    public void gainNCInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainNCInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifySuccess() {
                // Same pattern as gainAppCommonInfo: the reply is unsupported after verification
                // succeeds.
                handler.complete(backJson_Fail("暂不支持"));
            }
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }
        });
    }


    /**
     * 5.0 获取CRM用户信息
     */
    @Keep
    @JavascriptInterface
    @Deprecated
    public void gainCRMInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainCRMInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifySuccess() {
                // Same pattern as gainAppCommonInfo: the reply is unsupported after verification
                // succeeds.
                handler.complete(backJson_Fail("暂不支持"));
            }
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }
        });
    }


    /**
     * 6.0 获取通信录用户信息
     */
    @Keep
    @JavascriptInterface
    public void gainChatInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainChatInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // Same pattern: a valid token gets the unsupported reply.
                handler.complete(backJson_Fail("暂不支持"));
            }
        });
    }

    /**
     * 7.0 获取ERP用户信息
     */
    @Keep
    @JavascriptInterface
    public void gainERPInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainERPInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // Same pattern: a valid token gets the unsupported reply.
                handler.complete(backJson_Fail("暂不支持"));
            }
        });
    }



    /**
     * 8.0 获取OA用户信息
     */
    @Keep
    @JavascriptInterface
    public void gainOAInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainOAInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // Same pattern: a valid token gets the unsupported reply.
                handler.complete(backJson_Fail("暂不支持"));
            }
        });
    }


    /**
     * 9.0 获取OA Cookies
     */
    @Keep
    @JavascriptInterface
    public void gainOACookies(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainOACookies", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // No cookies are returned. After verification the reply is always unsupported.
                handler.complete(backJson_Fail("暂不支持"));
            }
        });
    }


    /**
     * 10.0 获取二手车用户信息
     */
    @Keep
    @JavascriptInterface
    @Deprecated
    public void gainUsedCarInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainUsedCarInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }

            @Override
            public void onVerifySuccess() {
                // Same pattern as gainAppCommonInfo: the reply is unsupported after verification
                // succeeds.
                handler.complete(backJson_Fail("暂不支持"));
            }
        });
    }



    /**
     * 11.0 获取新零售用户信息
     */
    @Keep
    @JavascriptInterface
    public void gainUserCoreInfo(Object data, final CompletionHandler<String> handler) {
        OreoPreInvokeBean beanPre = methodPreInvoke("gainUserCoreInfo", false);
        if (beanPre.isCanNotInvoke) {
            handler.complete(beanPre.backJsonMsg);
            return;
        }

        verifyAuthorizeToken(data, new AuthorizeTokenListener() {
            @Override
            public void onVerifySuccess() {
                // Filled in only inside the refresh callback, so every field reflects the state
                // after refreshing.
                final BackUserInfoCore backUserInfo = new BackUserInfoCore();
                TokenRefresher.refresh(new TokenRefresher.OnRefreshListener() {
                    @Override
                    public void onRefresh(String supplierToken) {
                        // All values except supplierToken are read from the current user at
                        // callback time. token and supplierToken come from different sources: the
                        // stored out-token and the refreshed value.
                        backUserInfo.ehrNo = CoreUser.Companion.getPsnCode();
                        // Always "Android" from this module.
                        backUserInfo.deviceType = "Android";
                        backUserInfo.deviceNo = DeviceUtils.getDeviceId(CoreApplicationContext.context);
                        backUserInfo.appKey = AppConfig.getConfigAppKey();
                        backUserInfo.token = CoreUser.Companion.getOutToken();
                        backUserInfo.supplierToken = supplierToken;
                        backUserInfo.supplierTokenType = CoreUser.Companion.getTokenType();

                        handler.complete(backJson_Success(backUserInfo));
                    }
                });
            }
            @Override
            public void onVerifyFail(String failMsg) {
                handler.complete(backJson_Fail(failMsg));
            }
        });
    }

    @Override
    public String getNamespace() {
        return "oreoUserInfo";
    }

    public JSOreoUserInfoApi(JSApiContext apiContext) {
        super(apiContext);
    }

    
}
