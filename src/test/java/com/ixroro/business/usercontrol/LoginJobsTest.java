/*
 * Runs the login jobs against a local server started before each test: password login with a
 * chosen tag, refused logins, forgotten password by SMS, SMS login, password change and face
 * reset, QR login and unlock from a generated QR frame, hidden settings, and an expired token.
 * startApp resets the static singletons, starts a main process through AppHost, points the router
 * and DeviceInfoUtil at the server and clears stored user data; stopHost destroys the process and
 * stops the server. The helpers find views by exact text, click them, take started activities from
 * the shadow application, and read sent SMS codes from the server's inbox endpoint.
 */
package com.ixroro.business.usercontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.ixroro.business.activity.MainActivity;
import com.ixroro.business.router.PermissionInterceptor;
import com.ixroro.business.launch.AppHost;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.logout.LogoutDialogActivity;
import com.ixroro.business.usercontrol.ui.loginui.CheckSMSActivity;
import com.ixroro.business.usercontrol.ui.loginui.LoginActivity;
import com.ixroro.business.usercontrol.ui.password.ChangePasswordActivity;
import com.ixroro.business.usercontrol.ui.password.FindPasswordActivity;
import com.ixroro.business.usercontrol.ui.password.ResetFaceSmsActivity;
import com.ixroro.business.usercontrol.ui.qrlogin.QRLoginActivity;
import com.ixroro.business.usercontrol.ui.unlock.QRUnlockActivity;
import com.ixroro.business.usercontrol.ui.usercenter.HiddenSettingActivity;
import com.ixroro.business.usercontrol.ui.views.SmsCodeView;
import com.ixroro.business.utils.permissionmanager.PermissionMgr;
import com.ixroro.business.views.qr.TransparentQRActivity;
import com.ixroro.business.widget.HxFormEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.activity.ActivityStack;
import app.auth2.OutsourceAuthApi;
import app.login.LoginManager;
import app.network.HttpClient;
import device.DeviceInfoUtil;
import router.sdk.RouterFacade;
import server.StandInServer;

/**
 * The login jobs as a user does them on their screens (typing, tapping), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginJobsTest {
    /**
     * A new server is started for each test and stopped after it.
     */
    private StandInServer server;
    /**
     * Kept so stopHost can destroy the process after the test.
     */
    private Process mainProcess;
    private Application app;

    @Before
    public void startApp() throws Exception {
        // Started first, so its base URL exists before the router and DeviceInfoUtil are pointed
        // at it.
        server = StandInServer.start();
        // A new process: no network client, activities, login observers or cached session.
        HttpClient.instance = null;
        ActivityStack.instance = null;
        LoginManager.instance = null;
        UserSessionManager.instance = null;
        mainProcess = AppHost.mainProcess("com.talriren.oreolib");
        // The router URL is set before any screen is built, so every request goes to this test's
        // server.
        RouterFacade.setUrl(server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        // CoreUser keeps the preferences of the JVM's first start: start each job from a fresh install's state.
        CoreUser.Companion.clearUserData();
        // The status is set explicitly after clearing, so tests can compare it with
        // STATUS_LOGGED_OUT from the start.
        CoreUser.Companion.setLoginStatus(LoginManager.STATUS_LOGGED_OUT);
        DeviceInfoUtil.setBaseUrl(server.getBaseUrl());
        // Runs after setBaseUrl, so the server it restores is this test's server.
        DeviceInfoUtil.restoreServer();
    }

    @After
    public void stopHost() {
        // The process is destroyed before the server stops.
        mainProcess.destroy();
        server.stop();
    }

    /** Runs the main looper while the server's replies arrive. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms of looper time with 30 ms real sleeps give background replies
        // time to be posted and run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static View find(View view, String text) {
        // Unlike a visibility-aware search, this one also looks at hidden views, and it returns
        // the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text, on the screen or in one of its dialogs. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Only DialogFragments whose dialog exists are searched, and only until a view is found.
        if (view == null && activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (view == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    view = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                }
            }
        }
        // If no window shows the text, view is null and the test stops with a NullPointerException
        // here; performClick also skips any hit test.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginActivity openLogin() {
        // Built without an intent, as a directly opened login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Every fresh login screen gets the "同意" tap, which tap also finds inside a
        // DialogFragment's dialog.
        tap(login, "同意");
        return login;
    }

    private static void signIn(LoginActivity login, String user, String password, boolean agree) throws InterruptedException {
        login.viewBinding.usernameEdit.setText(user);
        login.viewBinding.passwordEdit.setText(password);
        // The checkbox is set directly, so passing false tests the refusal for terms that were not
        // accepted.
        login.viewBinding.PrivacyAgreementsCheckbox.setChecked(agree);
        login.viewBinding.loginBtn.performClick();
        settle();
    }

    @Test
    public void sourceTagIsKeptAndPasswordLoginOpensMain() throws Exception {
        LoginActivity first = openLogin();
        first.viewBinding.tagNameText.performClick();
        // The tag text opens a popup window; its content view holds the list of tags.
        View list = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup's content is measured (800 px wide exactly, at most 800 px high) and laid out
        // by hand, because a RecyclerView creates its item views only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View item = find(list, "WMS供应商");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        assertEquals("WMS供应商", first.viewBinding.tagNameText.getText().toString());

        // A second login screen shows that the chosen tag and its source survive beyond the first
        // screen.
        LoginActivity login = openLogin();
        assertEquals("WMS供应商", login.viewBinding.tagNameText.getText().toString());
        assertEquals("cn-wms-app", CoreUser.Companion.getSource());
        signIn(login, "alice", "alice123", true);

        assertEquals(LoginManager.STATUS_LOGGED_IN, CoreUser.Companion.getLoginStatus());
        assertEquals("张丽", CoreUser.Companion.getRealName());
        // The first started intent after the login must be the main screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyFields() throws Exception {
        LoginActivity login = openLogin();
        // The three attempts run in order on one screen; each toast replaces the one before, so
        // each check reads the latest.
        signIn(login, "alice", "alice123", false);
        assertEquals("请阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        signIn(login, "alice", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        signIn(login, "alice", "wrong-pass", true);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        // After the failed login the password field is empty.
        assertEquals("", login.viewBinding.passwordEdit.getText().toString());
        assertEquals(LoginManager.STATUS_LOGGED_OUT, CoreUser.Companion.getLoginStatus());
        // No screen was started by any of the three attempts.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The next screen the app started, of the given class (earlier starts of other screens are passed over). */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent;
        // Intents for other classes are taken and dropped; if none matches, all started intents
        // have been used up.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                T activity = Robolectric.buildActivity(screen, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
        }
        throw new AssertionError("not started: " + screen.getName());
    }

    /** The phone's side of the SMS service: the newest code sent to the mobile. */
    private String inbox(String mobile) throws Exception {
        // Sends a GET to the server's /sms/inbox with the mobile number and returns the JSON
        // reply's "data" field as a string.
        try (InputStream in = new URL(server.getBaseUrl() + "/sms/inbox?mobile=" + mobile).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
        }
    }

    private static void type(HxFormEditText field, String text) {
        // Text goes to the inner EditText that the form field wraps.
        field.getEditView().setText(text);
    }

    private static void tapCodeButton(SmsCodeView view) throws InterruptedException {
        view.getTimeCountView().performClick();
        // settle lets the send-code request reach the server before inbox reads the code.
        settle();
    }

    private LoginActivity signedIn(String user, String password) throws Exception {
        LoginActivity login = openLogin();
        signIn(login, user, password, true);
        // Fails here when the sign-in did not succeed, before the test goes on.
        assertEquals(LoginManager.STATUS_LOGGED_IN, CoreUser.Companion.getLoginStatus());
        return login;
    }

    @Test
    public void forgotPasswordBySmsThenNewPasswordLogsIn() throws Exception {
        LoginActivity login = openLogin();
        login.viewBinding.mFindPassword.performClick();
        FindPasswordActivity find = next(FindPasswordActivity.class);
        settle();
        type(find.binding.entityCode, "DEMO01");
        type(find.binding.userName, "bob");
        type(find.binding.phoneSmsInput.getHxEditText(), "13800000002");
        tapCodeButton(find.binding.phoneSmsInput);
        type(find.binding.smsEdit, inbox("13800000002"));
        type(find.binding.newPassword, "bob-new-1");
        // The confirmation differs from the new password on purpose; the screen must stay open
        // after that save.
        type(find.binding.confirmPassword, "bob-new-2");
        find.binding.toSave.performClick();
        settle();
        assertFalse(find.isFinishing());
        type(find.binding.confirmPassword, "bob-new-1");
        find.binding.toSave.performClick();
        settle();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());

        // The login screen opened at the start is still used after the find-password screen
        // finishes.
        signIn(login, "bob", "bob-new-1", true);
        assertEquals(LoginManager.STATUS_LOGGED_IN, CoreUser.Companion.getLoginStatus());
    }

    @Test
    public void smsLoginOpensMain() throws Exception {
        LoginActivity login = openLogin();
        // The SMS screen is started straight through UserSessionManager instead of through the
        // login screen's controls.
        UserSessionManager.getInstance().startCheckSmsActivity(login, "DEMO01", "alice", "13800000001");
        CheckSMSActivity sms = next(CheckSMSActivity.class);
        tapCodeButton(sms.viewBinding.smsCodeView);
        // A wrong code comes first; the screen must answer with the error toast and still take the
        // right code.
        type(sms.viewBinding.phoneEdit, "12345");
        tap(sms, "登录");
        assertEquals("验证码错误，请重试", ShadowToast.getTextOfLatestToast());
        type(sms.viewBinding.phoneEdit, inbox("13800000001"));
        sms.viewBinding.saveView.performClick();
        settle();

        assertEquals(LoginManager.STATUS_LOGGED_IN, CoreUser.Companion.getLoginStatus());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A successful SMS login finishes both the SMS screen and the login screen below it.
        assertTrue(sms.isFinishing() && login.isFinishing());
    }

    @Test
    public void changePasswordAndResetFaceBySms() throws Exception {
        // Both screens need a signed-in session, so they are built only after the login succeeds.
        signedIn("alice", "alice123");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        settle();
        type(change.binding.oldPassword, "not-mine");
        type(change.binding.newPassword, "alice-new-1");
        type(change.binding.confirmPassword, "alice-new-1");
        change.binding.toSave.performClick();
        settle();
        // The wrong old password is refused; the second save with the right one shows the success
        // layout.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(change.binding.oldPassword, "alice123");
        change.binding.toSave.performClick();
        settle();
        assertEquals(View.VISIBLE, change.binding.successLay.getVisibility());

        ResetFaceSmsActivity reset = Robolectric.buildActivity(ResetFaceSmsActivity.class).setup().get();
        settle();
        type(reset.binding.phoneSmsInput.getHxEditText(), "13800000001");
        tapCodeButton(reset.binding.phoneSmsInput);
        type(reset.binding.editSms, inbox("13800000001"));
        reset.binding.toSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "确认" tap follows the save and its looper idle, which show the confirmation.
        tap(reset, "确认");
        settle();
        assertTrue(reset.isFinishing());
        String face = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        // Only the package prefix of the started face screen is checked.
        assertTrue(face, face.startsWith("com.ixroro.business.face."));
    }

    /** Shows the payload to the scan screen's camera and lets the scan screen open what it names. */
    private void scan(String payload) throws Exception {
        // Encodes the payload as a 240 by 240 QR matrix and copies it into an RGB image, black for
        // set modules and white otherwise.
        BitMatrix matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        }
        // The frame is written under the app's files folder in scankit/frame.png; parent folders
        // are created first.
        File frame = new File(app.getFilesDir(), "scankit/frame.png");
        frame.getParentFile().mkdirs();
        ImageIO.write(image, "png", frame);

        TransparentQRActivity qr = Robolectric.buildActivity(TransparentQRActivity.class).setup().get();
        // Setting up the scan screen starts the camera screen for a result; that request is taken
        // here.
        ShadowActivity.IntentForResult camera = shadowOf(qr).getNextStartedActivityForResult();
        // ScanKitActivity is only created with the request's intent; its result code and data are
        // then returned to the scan screen.
        Activity scanKit = Robolectric.buildActivity(ScanKitActivity.class, camera.intent).create().get();
        shadowOf(qr).receiveResult(camera.intent, shadowOf(scanKit).getResultCode(), shadowOf(scanKit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannedQrLoginAndUnlockAreConfirmed() throws Exception {
        signedIn("alice", "alice123");
        // Camera and storage permissions are granted before any scan, so the scan screen can start
        // the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        scan("cnbusiness://Core/QRLoginActivity?CID=cid-7&ip=10.0.0.8");
        // next skips the other started intents, such as the main screen from the sign-in.
        QRLoginActivity qrLogin = next(QRLoginActivity.class);
        tap(qrLogin, "确认登录");
        settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(qrLogin.isFinishing());

        // The second scan reuses the same signed-in session for the unlock.
        scan("cnbusiness://Core/QRUnlockActivity?CID=cid-7&lockUserKey=k-1&ip=10.0.0.8");
        QRUnlockActivity unlock = next(QRUnlockActivity.class);
        tap(unlock, "确认解锁");
        settle();
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void scanScreenOpensTheCameraOnceWhenItComesBack() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<TransparentQRActivity> qr = Robolectric.buildActivity(TransparentQRActivity.class).setup();
        // The first setup starts the camera once; getNextStartedActivityForResult removes that
        // request from the queue.
        assertTrue(shadowOf(qr.get()).getNextStartedActivityForResult() != null);
        qr.pause().resume();
        // Null after pause and resume means no new camera start was made.
        assertNull(shadowOf(qr.get()).getNextStartedActivityForResult());
    }

    /** Taps the login screen's hidden corners in the order that opens the hidden settings. */
    private static void tapHiddenSequence(LoginActivity login) {
        ViewGroup content = login.findViewById(android.R.id.content);
        // The corner views are taken from the last child of the content view, taken as the view
        // that holds them.
        ViewGroup taps = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // Taps child 0, child 1, child 1, child 0, idling after each tap.
        for (int side : new int[]{0, 1, 1, 0}) {
            taps.getChildAt(side).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Moves the looper clock 10 ms further, so work posted with a short delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void hiddenSettingsWaitForTheCameraPermission() throws Exception {
        LoginActivity login = openLogin();
        tapHiddenSequence(login);
        // The hidden sequence asks for the camera permission first.
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The request is interrupted: the answer holds no permission and no result.
        login.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Every remaining started intent is taken, and none may be the hidden settings.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, HiddenSettingActivity.class), started.getComponent());
        }

        // Asked twice before its fragment is added, the manager asks once the fragment is ready.
        LoginActivity other = openLogin();
        PermissionMgr twice = new PermissionMgr(other);
        twice.requestCamera();
        twice.requestCamera();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera is requested once the manager's fragment is ready, even though requestCamera
        // was called twice before.
        assertEquals(Manifest.permission.CAMERA, shadowOf(other).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void hiddenSettingsSignInOnTheTypedServer() throws Exception {
        // With the camera already granted, the hidden sequence opens the hidden settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = openLogin();
        tapHiddenSequence(login);
        HiddenSettingActivity hidden = next(HiddenSettingActivity.class);
        tap(hidden, "权限拦截");
        // Tapping "权限拦截" leaves the permission interceptor off.
        assertFalse(PermissionInterceptor.Companion.isInterceptorEnabled());

        // A second server, separate from the test's own, is the one typed into the settings.
        StandInServer other = StandInServer.start();
        try {
            hidden.mBinding.editCenterUrl.setText(other.getBaseUrl());
            hidden.mBinding.editCompany.setText("DEMO01");
            hidden.mBinding.editName.setText("bob");
            hidden.mBinding.editPsd.setText("bob12345");
            // The first server is gone: only the typed one can answer.
            server.stop();
            // The login goes to the typed server with the typed company, name and password.
            tap(hidden, "登录");
            settle();
            assertEquals(LoginManager.STATUS_LOGGED_IN, CoreUser.Companion.getLoginStatus());
            assertEquals("李博", CoreUser.Companion.getRealName());
        } finally {
            // The second server is stopped even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void expiredTokenLogsOutToLogin() throws Exception {
        signedIn("alice", "alice123");
        // Takes the main screen's intent from the sign-in, so the next check sees the logout
        // dialog.
        shadowOf(app).getNextStartedActivity();
        // The session ends on the server (as a logout on another device ends it).
        new OutsourceAuthApi().logout();
        settle();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        settle();
        type(change.binding.oldPassword, "alice123");
        type(change.binding.newPassword, "alice-new-1");
        type(change.binding.confirmPassword, "alice-new-1");
        change.binding.toSave.performClick();
        // The save sends a request with the token the server has already ended.
        settle();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutDialogActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LogoutDialogActivity> dialog = Robolectric.buildActivity(LogoutDialogActivity.class, intent).setup();
        // "确定" on the logout dialog finishes it.
        tap(dialog.get(), "确定");
        assertTrue(dialog.get().isFinishing());
        // The dialog is driven through pause, stop and destroy before the token and the next
        // screen are checked.
        dialog.pause().stop().destroy();
        assertEquals("", CoreUser.Companion.getToken());
        // After the dialog is destroyed, the token is empty and the login screen is started.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(change.isFinishing());
    }
}
