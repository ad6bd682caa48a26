/*
 * Confirms a QR-code login on the server for the session id passed in the intent. The confirmation
 * starts from a click or from a face-detection result posted on EventBus. init registers with
 * EventBus and reads the "CID" and "ip" extras, and onDestroy unregisters. login calls
 * confirmQrLogin with cid, and only inside that result does fetchQrLoginInfo query getQrLoginInfo
 * with the same cid. A "200" code shows a toast and closes the screen; any other code shows the
 * server's message.
 */
package com.ixroro.business.usercontrol.ui.qrlogin;

import android.view.View;

import app.auth2.UserAuthApi;
import app.login.CoreNavigator;
import app.network.subscriber.ViewModelSubscriber;
import app.util3.ToastUtils;

import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreQrLoginActivityBinding;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.usercontrol.model.CoreUser;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(
        path = "/Core/QRLoginActivity"
)
public class QRLoginActivity extends DataBindingActivity<CoreQrLoginActivityBinding> {

    public final static String SUCCESS_STATUS = "success";
    public final static String FAILED_STATUS = "failed";
    /**
     * Holds the "CID" extra after init, so it can become null when the intent lacks that extra;
     * both server calls send it as is.
     */
    public String cid = "";
    public String ip = "";


    /**
     * Runs for each EventModel posted on the default EventBus while this activity is registered.
     * The value "success" starts login, "failed" closes the screen, and any other value is
     * ignored; event.what must be non-null or equals throws.
     */
    @Subscribe
    public void FaceDetectEvent(EventModel event) {
        if (event.what.equals(SUCCESS_STATUS)) {
            login();
        }
        if (event.what.equals(FAILED_STATUS)) {
            finish();
        }
    }


    @Override
    public void init() {
        //注册事件
        EventBus.getDefault().register(this);

        // getStringExtra returns null for an absent extra, replacing the "" defaults.
        cid = getIntent().getStringExtra("CID");
        getIntent().getStringExtra("CTime");
        ip = getIntent().getStringExtra("ip");
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops a destroyed activity from still receiving
        // face-detection events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.core_qr_login_activity;
    }


    public void loginAfterScan() {
        login();
    }

    public void login() {
        final UserAuthApi userAuthService = new UserAuthApi();
        // The second request is made only from this result callback, so info is never fetched
        // before the confirmation has returned data.
        userAuthService.confirmQrLogin(cid, new ViewModelSubscriber<QrLoginMsg>(false) {
            @Override
            public void onDataResult(QrLoginMsg qrLoginMsg) {
                fetchQrLoginInfo(userAuthService);
            }
        });
    }

    private void fetchQrLoginInfo(UserAuthApi userAuthService) {
        userAuthService.getQrLoginInfo(cid, new ViewModelSubscriber<QrLoginMsg>() {
            @Override
            public void onDataResult(QrLoginMsg qrLoginMsg) {
                // The code is compared as a string, so the numeric 200 must arrive as text "200";
                // a null code would throw here.
                if (qrLoginMsg.code.equals("200")) {
                    ToastUtils.showToast("登录成功");
                    finish();
                } else {
                    ToastUtils.showToast(qrLoginMsg.msg);
                }

            }

        });


    }


    public final void shareQrCode() {
        // Concatenating with "" turns the boolean into text, for example true becomes "true".
        CoreNavigator.openLoginWithParams(this, cid, CoreUser.Companion.isUploadUserImg() + "");
    }


    public void toFinish(View view) {
        finish();
    }


    public void toLoginClick(View view) {
        login();
    }

}
