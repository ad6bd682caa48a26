/*
 * Unlocks an account for a scanned code. init copies the "CID", "lockUserKey" and "ip" extras into
 * fields, and the confirm click sends all three to lockAccount. A "200" code shows a toast and
 * closes the screen, any other code shows the server's message, and toFinish closes without a
 * request.
 */
package com.ixroro.business.usercontrol.ui.unlock;

import android.view.View;

import app.auth2.UserAuthApi;
import app.network.subscriber.ViewModelSubscriber;
import app.util3.ToastUtils;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreQrUnlockActivityBinding;
import com.ixroro.business.usercontrol.ui.qrlogin.QrLoginMsg;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/Core/QRUnlockActivity"
)
public class QRUnlockActivity extends DataBindingActivity<CoreQrUnlockActivityBinding> {


    public String cid = "";
    public String lockUserKey = "";
    public String ip = "";

    @Override
    public void init() {
        // Absent extras come back as null and replace the "" defaults.
        cid = getIntent().getStringExtra("CID");
        lockUserKey = getIntent().getStringExtra("lockUserKey");
        ip = getIntent().getStringExtra("ip");
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_qr_unlock_activity;
    }


    public void toFinish(View view) {
        finish();
    }


    public void toLoginClick(View view) {
        UserAuthApi userAuthService = new UserAuthApi();
        userAuthService.lockAccount(cid, lockUserKey, ip, new ViewModelSubscriber<QrLoginMsg>() {
            @Override
            public void onDataResult(QrLoginMsg qrLoginMsg) {
                // The status is compared as text, so only the exact string "200" counts as
                // success.
                if (qrLoginMsg.code.equals("200")) {
                    ToastUtils.showToast("解锁成功");
                    finish();
                } else {
                    ToastUtils.showToast(qrLoginMsg.msg);
                }

            }

        });
    }

}
