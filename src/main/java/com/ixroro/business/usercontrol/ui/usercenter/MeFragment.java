/*
 * Builds the user-center screen. init registers for event-bus events, fills name, position, shop,
 * account and avatar from CoreUser, and shows the cache size. It also shows version info, wires
 * each row's click to its screen, and adds a TapSequenceLayout whose listener opens
 * HiddenSettingActivity. Cache size is read on the io scheduler and written to textOne on the main
 * thread, both on load and after clearing. Later avatar-upload and company-change events refresh
 * parts of the same bindings. The camera permission flows through EasyPermissions with
 * CAMERA_PERMISSION_REQUEST, and once it is granted the @AfterPermissionGranted annotation
 * re-invokes takeCamera.
 */
package com.ixroro.business.usercontrol.ui.usercenter;

import app.browser.UpdateManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import device.DeviceInfoUtil;
import app.login.CoreNavigator;
import pub.devrel.easypermissions.AfterPermissionGranted;
import app.util3.FileUtils;
import app.util3.TapSequenceLayout;
import app.util3.ToastUtils;

import com.ixroro.business.application.CoreConfig;
import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreUserCenterFragmentBinding;
import com.ixroro.business.face.FaceVerifyManager;
import com.ixroro.business.face.FaceTypeCode;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.UserAvatar;
import com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity;
import com.ixroro.business.utils.glide.ImageUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import router.sdk.Router;

@Route(path = "/Core/MeFragment")
public class MeFragment extends DataBindingFragment<CoreUserCenterFragmentBinding> {

    public static final int CAMERA_PERMISSION_REQUEST = 3;

    @Override
    public int getLayoutId() {
        return R.layout.core_user_center_fragment;
    }

    @Override
    public void init() {
        // Registration is what lets getEvent receive avatar-upload and company-change events
        // posted while this fragment is alive.
        Tool().eventBus.register(this);
        // A null icon removes the toolbar's navigation button, since this screen is a top-level
        // tab rather than a pushed page.
        mBinding.toolBar.setNavigationIcon(null);
        bindUserInfo();
        loadCacheSize();
        setupVersionInfo();
        bindListener();
        addFaceDetectView();
    }

    @SuppressLint("CheckResult")
    public final void loadCacheSize() {
        // The size is measured off the main thread, and showCacheSize then formats it into textOne
        // on the main thread.
        Observable.<Long>create(emitter -> {
            emitCacheSize(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> showCacheSize(l));
    }

    /**
     * A null or empty value leaves whatever text the layout already shows, so missing user fields
     * never blank a label.
     */
    public void setTextIfNotEmpty(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public final void bindUserInfo() {
        // 执行简单的文本绑定
        setTextIfNotEmpty(mBinding.textSeven, CoreUser.Companion.getRealName());
        setTextIfNotEmpty(mBinding.textSix, CoreUser.Companion.getUserPosition());

        // 集团变更和帐号处理
        setTextIfNotEmpty(mBinding.textTwo, CoreUser.Companion.getShopName());
        // Outer users are identified by their source employee number and everyone else by psn
        // code. The prefix added next makes the argument non-empty, so the account line is always
        // set.
        String account = CoreUser.Companion.getOuter() ? CoreUser.Companion.getSourceEmpNo() : CoreUser.Companion.getPsnCode();
        setTextIfNotEmpty(mBinding.textThree, "账号:" + account);

        // 用户头像加载
        String realName = CoreUser.Companion.getRealName();
        // With no avatar URL a text avatar is shown instead: a name longer than two characters
        // contributes its last two, and a one- or two-character name is used whole.
        if (TextUtils.isEmpty(CoreUser.Companion.getUserAvatarPre())) {
            if (!TextUtils.isEmpty(realName)) {
                String avatarText = realName.length() > 2 ? realName.substring(realName.length() - 2) : realName;
                mBinding.textFive.setText(avatarText);
            }
        } else {
            // R.drawable.core_user_def_avatar is passed as the default image for the URL load.
            ImageUtil.setImage(mContext, mBinding.avatarImage, CoreUser.Companion.getUserAvatarPre(), R.drawable.core_user_def_avatar);
        }
    }

    public final void setupVersionInfo() {
        UpdateManager mUpdate = new UpdateManager(mContext);
        // When isFirstLaunch returns true, the row shows the new-version label; otherwise it shows
        // build date and version name joined by "-".
        if (mUpdate.isFirstLaunch()) {
            mBinding.textNine.setText("有新版本");
        } else {
            String mysql = CoreConfig.build_date + "-" + DeviceInfoUtil.getVersionName();
            mBinding.textNine.setText(mysql);
        }
        // The same UpdateManager instance is handed to onUpdateClick, which re-checks
        // isFirstLaunch at click time.
        mBinding.layoutNine.setOnClickListener(view -> onUpdateClick(mUpdate, view));
    }

    /**
     * The tap layout's container is added on top of the root view, and its listener is the only
     * path to openHiddenSettings.
     */
    public final void addFaceDetectView() {
        TapSequenceLayout tapLayout = new TapSequenceLayout(mContext);
        ((ViewGroup) mBinding.getRoot()).addView(tapLayout.getContainer());
        tapLayout.setListener(this::openHiddenSettings);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the
        // @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST) methods once the camera is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @SuppressLint("CheckResult")
    public final void clearCache() {
        // The loading dialog opened here is dismissed only in onCacheCleared, after clearing and
        // re-measuring have both finished.
        Tool().showLoadingWithMessage("正在清理..");
        Observable.<Long>create(emitter -> {
            clearCacheInBackground(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCacheCleared);
    }

    /**
     * A false isFirstLaunch only shows the already-latest toast; true opens the update dialog with
     * false as its argument.
     */
    public static void onUpdateClick(UpdateManager mUpdate, View view) {
        if (!mUpdate.isFirstLaunch()) {
            ToastUtils.showToast("已是最新版本");
            return;
        }
        mUpdate.showUpdateDialog(false);
    }

    private void clearCacheInBackground(ObservableEmitter emitter) throws Exception {
        FileUtils.clearCache(mContext);
        // The size is re-measured after clearing, so textOne shows what is left rather than
        // assuming zero.
        emitter.onNext(FileUtils.getCacheSize(mContext));
    }

    private void onCacheCleared(Long l) throws Exception {
        mBinding.textOne.setText(FileUtils.formatSizeString(l));
        Tool().dismissLoading();
    }

    @Subscribe
    public void getEvent(EventModel mEventModel) {
        // Events are told apart by their what string, and the avatar event must carry a UserAvatar
        // in obj for the cast. Clearing textFive removes the name-based text avatar set by
        // bindUserInfo. Any other what value is ignored.
        if (mEventModel.what.equals("intent_key_upload_avatar")) {
            ImageUtil.setImage(mContext, mBinding.avatarImage, ((UserAvatar) mEventModel.obj).getAvatarPreview());
            mBinding.textFive.setText("");
            ToastUtils.showToast("上传头像成功");
        } else if (mEventModel.what.equals("changeCompanyAction")) {
            // The shop name is re-read from CoreUser so the row follows a company change made in
            // ChangeCompanyActivity.
            setTextIfNotEmpty(mBinding.textTwo, CoreUser.Companion.getShopName());
        }
    }

    /**
     * With the camera granted, a face-verify flow of TYPE_RESET starts with a null callback.
     * Otherwise the permission is requested with a rationale under request code 3, and the
     * annotation reruns this method after the grant.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST)
    public void takeCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            FaceVerifyManager.getInstance()
                    .createFlow().setType(FaceTypeCode.TYPE_RESET).setCallback(null).startVerify(requireActivity());
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "人脸采集需摄像头权限", CAMERA_PERMISSION_REQUEST, perms);
        }
    }

    private void openHelpCenter(View view) {
        CoreNavigator.openFeedback(mContext);
    }

    private void openChangeCompany(View view) {
        startActivity(new Intent(mContext, ChangeCompanyActivity.class));
    }

    private void onClearCacheClick(View view) {
        clearCache();
    }

    private void onTakeCameraClick(View view) {
        takeCamera();
    }

    private void openAccountSecurity(View view) {
        CoreNavigator.openChangePassword(mContext);
    }

    private void openPersonalInfo(View view) {
        CoreNavigator.openChangeAvatar(mContext, CoreUser.Companion.getUserAvatarPre());
    }

    private void openNotifySettings(View view) {
        Router.navigate(mContext, "NotifySettingH5");
    }

    private void openPrivacyList(View view) {
        Router.navigate(mContext, "/Core/PrivacyListActivity");
    }

    /**
     * The hosting activity is finished right after the session logout call.
     */
    private void logout(View view) {
        UserSessionManager.logoutAndFinish(mContext);
        mContext.finish();
    }

    /**
     * Maps each layout row to its handler; the device-management row uses an inline lambda instead
     * of a named method.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST)
    private void bindListener() {
        mBinding.layoutTwo.setOnClickListener(this::openChangeCompany);
        mBinding.layoutTen.setOnClickListener(this::onClearCacheClick);
        mBinding.layoutSeven.setOnClickListener(this::onTakeCameraClick);
        mBinding.layoutOne.setOnClickListener(this::openAccountSecurity);
        mBinding.layoutEight.setOnClickListener(this::openPersonalInfo);
        mBinding.layoutFive.setOnClickListener(this::openNotifySettings);
        mBinding.layoutSix.setOnClickListener(this::openPrivacyList);
        mBinding.textFour.setOnClickListener(this::logout);
        mBinding.layoutFour.setOnClickListener(this::openHelpCenter);
        mBinding.layoutThree.setOnClickListener(view -> CoreNavigator.openDeviceManagement(mContext));
    }

    private void emitCacheSize(ObservableEmitter emitter) throws Exception {
        emitter.onNext(FileUtils.getCacheSize(mContext));
    }

    private void showCacheSize(Long l) throws Exception {
        mBinding.textOne.setText(FileUtils.formatSizeString(l));
    }

    /**
     * Reached only through the TapSequenceLayout listener registered in addFaceDetectView; no row
     * click leads here.
     */
    private void openHiddenSettings() {
        Intent intent = new Intent(mContext, HiddenSettingActivity.class);
        startActivity(intent);
    }
}
