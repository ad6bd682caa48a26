/*
 * Lets a signed-in user change their password. The save button runs submitChange, which checks the
 * three inputs locally and then sends the old and new password to OutsourceAuthApi.resetPassword.
 * When that returns data, the password held in CoreUser is replaced and the success layer is made
 * visible. The back button selects home page 0 and closes the screen, and all inputs are cleared
 * half a second after init.
 */
package com.ixroro.business.usercontrol.ui.password;

import android.os.Handler;
import android.view.View;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginChangePasswordActivityBinding;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.widget.HxFormEditText;

import app.auth2.OutsourceAuthApi;
import app.homeaction.HomeActionClient;
import app.network.subscriber.ViewModelSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Core/ChangePasswordActivity")
public class ChangePasswordActivity extends DataBindingActivity<CoreLoginChangePasswordActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.core_login_change_password_activity;
    }

    @Override
    public void init() {
        bindClickListeners();
        // The no-argument Handler posts to the current thread's looper, so the three fields are
        // cleared 500 ms after init rather than during it.
        new Handler().postDelayed(() -> clearInputs(), 500);
    }

    private void clearInputs() {
        binding.oldPassword.clear();
        binding.newPassword.clear();
        binding.confirmPassword.clear();
    }

    public final void bindClickListeners() {
        binding.toSave.setOnClickListener(v -> submitChange());
        binding.back.setOnClickListener(v -> {
            new HomeActionClient().selectPage(0);
            finish();
        });
        binding.successLay.setOnClickListener(v -> {

        });
    }

    public final void submitChange() {
        // If verifyEdit fails for any of the three fields, submission stops before any comparison
        // or request.
        if (!HxFormEditText.Companion.verifyEdit(new HxFormEditText[]{binding.oldPassword, binding.newPassword, binding.confirmPassword})) {
            return;
        }
        if (!binding.newPassword.getRightText().equals(binding.confirmPassword.getRightText())) {
            binding.confirmPassword.showVerifyErrorView(true, "两次新密码请保持一致");
            return;
        }
        // By this point the confirmation equals the new password, so comparing old with
        // confirmation rejects a new password identical to the old one.
        if (binding.oldPassword.getRightText().equals(binding.confirmPassword.getRightText())) {
            binding.newPassword.showVerifyErrorView(true, "新密码和旧密码不能相同");
            return;
        }

        OutsourceAuthApi.resetPassword(binding.oldPassword.getRightText(), binding.newPassword.getRightText(), new ViewModelSubscriber() {

            @Override
            public void onDataResult(Object data) {
                // This runs only inside onDataResult, so CoreUser takes the new password only
                // after the request has returned data.
                CoreUser.Companion.setPwd(binding.newPassword.getRightText());
                binding.successLay.setVisibility(View.VISIBLE);
            }
        });
    }
}
