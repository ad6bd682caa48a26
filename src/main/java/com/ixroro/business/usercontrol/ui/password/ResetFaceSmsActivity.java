/*
 * Confirms identity by SMS before starting a face reset flow. Entity code and erpUid are prefilled
 * from CoreUser, and sendSmsCode requests a code and stores smsItemId. submitResetFace checks the
 * form and that an id exists, then shows a confirmation dialog. Only when the dialog's listener
 * fires does it send the typed code and smsItemId to OutsourceAuthApi.verifySmsCode. Once that
 * returns data, a FaceVerifyManager flow of type TYPE_RESET starts and this screen finishes.
 */
package com.ixroro.business.usercontrol.ui.password;

import android.text.TextUtils;
import android.view.View;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginResetFaceActivityBinding;
import com.ixroro.business.face.FaceVerifyManager;
import com.ixroro.business.face.FaceTypeCode;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.Sms;
import com.ixroro.business.widget.HxFormEditText;

import app.auth2.OutsourceAuthApi;
import app.auth2.UserAuthApi;
import app.core.Logger;
import app.login.DialogHelper;
import app.network.subscriber.ViewModelSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Core/ResetFaceSmsActivity")
public class ResetFaceSmsActivity extends DataBindingActivity<CoreLoginResetFaceActivityBinding> {
    public UserAuthApi accountService;
    public String smsItemId;

    @Override
    public int getLayoutId() {
        return R.layout.core_login_reset_face_activity;
    }

    @Override
    public void init() {
        accountService = new UserAuthApi();
        // Both fields get setRightEnable(false) and their text from CoreUser, so the code request
        // below reads the stored entity code and user name.
        binding.entityCode.setRightEnable(false);
        binding.entityCode.setRightText(CoreUser.Companion.getEntityCode());
        binding.erpUid.setRightEnable(false);
        binding.erpUid.setRightText(CoreUser.Companion.getUserName());
        binding.phoneSmsInput.setSmsCodeClick(view -> sendSmsCode());
        binding.toSave.setOnClickListener(view -> submitResetFace());
    }

    public final void sendSmsCode() {
        if (!HxFormEditText.Companion.verifyEdit(new HxFormEditText[]{binding.entityCode, binding.erpUid, binding.phoneSmsInput.getHxEditText()})) {
            return;
        }
        accountService.requestSmsCode(binding.entityCode.getRightText(), binding.erpUid.getRightText(), binding.phoneSmsInput.getHxEditText().getRightText(), new ViewModelSubscriber<Sms>() {
            @Override
            public void onDataResult(Sms data) {
                // Each returned result restarts the countdown and overwrites smsItemId, so only
                // the id from the latest request is sent at submit time.
                Logger.debug("onSuccess", data + "");
                binding.phoneSmsInput.startCountDown();
                smsItemId = data.smsItemId;
            }
        });
    }

    public final void submitResetFace() {
        if (!HxFormEditText.Companion.isVerifySuccess(mContext)) {
            return;
        }
        // Submitting without a prior code request stops here with an error on the SMS input,
        // before the dialog appears.
        if (TextUtils.isEmpty(smsItemId)) {
            binding.editSms.showVerifyErrorView(true, "请先获取验证码");
            return;
        }
        // No request is sent unless the listener passed to the dialog runs, so closing the dialog
        // another way leaves smsItemId and the form as they were.
        DialogHelper.showResetConfirmDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutsourceAuthApi.verifySmsCode(binding.editSms.getRightText(), smsItemId, new ViewModelSubscriber() {
                    @Override
                    public void onDataResult(Object data) {
                        // The flow is started with a null callback, and finish() right after it
                        // closes this screen as soon as the flow has been started.
                        FaceVerifyManager.getInstance().createFlow()
                                .setType(FaceTypeCode.TYPE_RESET)
                                .setCallback(null)
                                .startVerify(ResetFaceSmsActivity.this);
                        finish();
                    }
                });
            }
        });
    }
}
