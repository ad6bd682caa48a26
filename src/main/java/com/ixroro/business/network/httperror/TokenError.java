/*
 * Wraps another ErrorMsg for an expired login: the code and throwable come from the wrapped error,
 * and the message falls back to a fixed re-login prompt when nothing is wrapped. handleError first
 * shows a dialog through LogoutDialogActivity that cannot be dismissed by touching outside it,
 * then starts ClearSessionTask to remove session data.
 */
package com.ixroro.business.network.httperror;

import com.ixroro.business.common.activity.DialogActivity;
import com.ixroro.business.usercontrol.logout.LogoutDialogActivity;

import app.core.Logger;
import session.ClearSessionTask;

import java.io.Serializable;

/**
 * @Description token 无效时。弹框显示..并清除用户信息..
 */
public class TokenError extends ErrorMsg implements Serializable {
    private ErrorMsg busiError;

    public TokenError(ErrorMsg busiError) {
        this.busiError = busiError;
    }

    @Override
    public String getMessage() {
        if (busiError == null) {
            return "您的账号登录信息已失效，请重新登录！";
        } else {
            return busiError.getMessage();
        }
    }

    @Override
    public void handleError() {
        Logger.errorTrace("TokenError", " handleError ---- ");
        new DialogActivity.Builder()
                .setTitle("提示")
                .setMessage(getMessage())
                .setBackKeyDownAction(3)
                .setCancelTouchOutSide(false)
                .show(LogoutDialogActivity.class);
        new ClearSessionTask().execute();
    }

    /**
     * Returns true for HTTP 401 or business code 10001. For example, a NetError built from a 401
     * HttpException matches, and so does a BusiError with code 10001.
     */
    public static boolean isTokenError(ErrorMsg busiError) {
        return busiError.getErrorCode() == 401 || busiError.getErrorCode() == 10001;
    }

    @Override
    public int getErrorCode() {
        return busiError.getErrorCode();
    }

    @Override
    public Throwable getThrowable() {
        return busiError.getThrowable();
    }
}
