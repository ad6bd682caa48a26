/*
 * Shows an entity code and a user code passed in the launching intent as read-only fields, then
 * lets the user request an SMS code and log in with it. requestSmsCode calls
 * UserAuthApi.checkUserExists. On success it starts the countdown and keeps the returned
 * validateCode in smsCode. login compares the typed code with that kept value on the device before
 * calling loginWithVerifyCode, and a token response leads to LoginManager.fetchUserInfo. A code
 * request must therefore succeed before login can pass.
 */
package com.ixroro.business.usercontrol.ui.loginui;

import android.text.TextUtils;
import android.view.View;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreCheckSmsActivityBinding;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.LoginValidateCode;
import com.ixroro.business.usercontrol.model.TokenMsg;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.auth2.UserAuthApi;
import app.login.LoginManager;
import app.welvatra.AppConfig;
import app.network.subscriber.ViewModelSubscriber;
import app.request.ResponseConsumer;
import app.util3.ActivityLauncher;
import app.util3.ToastUtils;

@Route(path = "/Core/CheckSMSActivity")
public class CheckSMSActivity extends DataBindingActivity<CoreCheckSmsActivityBinding> {
    public String userCode;
    public String entityCode;
    /**
     * Holds the validateCode from the last successful request; it stays null until then, and
     * String.equals(null) is false, so login rejects every input before a code has been requested.
     */
    public String smsCode;
    public String pendingCode;

    @Override
    public void init() {
        entityCode = getIntent().getStringExtra("entityCode");
        userCode = getIntent().getStringExtra("userCode");

        // Both values come only from the intent extras read above, so a missing extra leaves the
        // field showing null.
        viewBinding.codeEdit.setRightText(entityCode);
        viewBinding.userNameEdit.setRightText(userCode);
        // The right-hand inputs are disabled so the user cannot change the entity or user code
        // that the request and the login both send.
        viewBinding.codeEdit.setRightEnable(false);
        viewBinding.userNameEdit.setRightEnable(false);

        //绑定网络请求
        viewBinding.smsCodeView.setSmsCodeClick(this::onSmsCodeClick);
    }

    //绑定网络请求
    private void onSmsCodeClick(View view) {
        requestSmsCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_check_sms_activity;
    }

    public void notify(View view) {
        ActivityLauncher.openWebPage(this, "提示", AppConfig.dmsUrl + "/appPams.html#/guideImgView");
    }

    public void login(final View view) {
        if (TextUtils.isEmpty(viewBinding.phoneEdit.getRightText())) {
            ToastUtils.showToast("请输入验证码");
        } else {
            // The typed code is checked against the stored smsCode here, and only a match reaches
            // the server login; a mismatch only shows a toast.
            if (viewBinding.phoneEdit.getRightText().equals(smsCode)) {
                UserSessionManager.getInstance().loginWithVerifyCode(entityCode, userCode, "", viewBinding.phoneEdit.getRightText(), new CheckSmsCallback());
            } else {
                ToastUtils.showToast("验证码错误，请重试");
            }
        }
    }

    public class CheckSmsCallback extends ResponseConsumer<TokenMsg> {
        @Override
        public void onError(ErrorMsg msg) {
            super.onError(msg);
        }

        @Override
        public void onResponse(TokenMsg msg) {
            // A token response only starts fetching user info; this activity does not navigate
            // anywhere by itself.
            LoginManager.getInstance().fetchUserInfo(mContext);
        }
    }

    public final void requestSmsCode() {
        new UserAuthApi().checkUserExists(entityCode, userCode,
                new ViewModelSubscriber<LoginValidateCode>() {
                    @Override public void onDataResult(LoginValidateCode data) {
                        // The countdown starts only on a data result, and each new result replaces
                        // smsCode, so only the latest code is accepted.
                        viewBinding.smsCodeView.startCountDown();
                        smsCode = data.validateCode;
                    }
                });
    }
}
