/*
 * Recovers a password through an SMS code. Entity code and user name are prefilled from CoreUser.
 * The SMS button runs sendSmsCode, which asks UserAuthApi for a code and keeps the returned
 * smsItemId. The save button runs submitNewPassword, which needs that id and a matching
 * confirmation before it sends entity code, user name, new password, phone, typed code and
 * smsItemId through accountService.register. A result shows a toast and closes the screen, so a
 * code request must succeed before submitting can.
 */
package com.ixroro.business.usercontrol.ui.password;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginFindPasswordActivityBinding;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.Sms;
import com.ixroro.business.widget.HxFormEditText;

import app.auth2.UserAuthApi;
import app.network.subscriber.ViewModelSubscriber;
import app.util3.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Core/FindPasswordActivity")
public class FindPasswordActivity extends DataBindingActivity<CoreLoginFindPasswordActivityBinding> {
    /**
     * This is created in init, and both click handlers use it, so init has to run before any
     * click.
     */
    public UserAuthApi accountService;
    /**
     * It stays null until a code request returns a non-null Sms, and submitNewPassword refuses to
     * proceed while it is null or empty.
     */
    public String smsItemId;

    @Override
    public int getLayoutId() {
        return R.layout.core_login_find_password_activity;
    }

    @Override
    public void init() {
        accountService = new UserAuthApi();
        binding.entityCode.setRightText(CoreUser.Companion.getEntityCode());
        binding.userName.setRightText(CoreUser.Companion.getUserName());
        binding.phoneSmsInput.setSmsCodeClick(this::onSmsCodeClick);
        binding.toSave.setOnClickListener(this::onSubmitClick);
        // Only the two password fields are cleared after 500 ms, so the prefilled entity code and
        // user name stay in place.
        new Handler().postDelayed(() -> clearInputs(), 500);
    }

    private void clearInputs() {
        binding.newPassword.clear();
        binding.confirmPassword.clear();
    }

    private void onSubmitClick(View v) {
        submitNewPassword();
    }

    private void onSmsCodeClick(View v) {
        sendSmsCode();
    }

    public final void sendSmsCode() {
        // Only the three fields the code request needs are verified here; the password fields are
        // left for submit time.
        if (!HxFormEditText.Companion.verifyEdit(new HxFormEditText[]{binding.entityCode, binding.userName, binding.phoneSmsInput.getHxEditText()})) {
            return;
        }
        accountService.requestSmsCode(binding.entityCode.getRightText(), binding.userName.getRightText(), binding.phoneSmsInput.getHxEditText().getRightText(), new ViewModelSubscriber<Sms>() {
            @Override
            public void onDataResult(Sms data) {
                // A null result leaves both smsItemId and the countdown untouched, so the user can
                // simply request again.
                if (data != null) {
                    binding.phoneSmsInput.startCountDown();
                    smsItemId = data.smsItemId;
                }
            }
        });
    }

    public final void submitNewPassword() {
        // A failed screen-wide check through mContext stops the method before any password
        // comparison or request.
        if (!HxFormEditText.Companion.isVerifySuccess(mContext)) {
            return;
        }
        if (!binding.newPassword.getRightText().equals(binding.confirmPassword.getRightText())) {
            binding.confirmPassword.showVerifyErrorView(true, "两次新密码请保持一致");
            return;
        }
        // A typed code is rejected until a request has supplied smsItemId, because the server call
        // sends the two together.
        if (TextUtils.isEmpty(smsItemId)) {
            binding.smsEdit.showVerifyErrorView(true, "请先获取验证码");
            return;
        }
        accountService.register(binding.entityCode.getRightText(), binding.userName.getRightText(), binding.newPassword.getRightText(), binding.phoneSmsInput.getHxEditText().getRightText(), binding.smsEdit.getRightText(),
                smsItemId, new ViewModelSubscriber() {
                    @Override
                    public void onDataResult(Object data) {
                        ToastUtils.showToast("密码修改成功");
                        FindPasswordActivity.this.finish();
                    }
                });
    }
}
