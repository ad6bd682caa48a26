/*
 * Drives a username and password login screen with a company tag selector, a privacy consent step
 * and two hidden entries. init restores the last tag name from MMKV and the saved credentials from
 * CoreUser. It also shows build info, attaches the tap-sequence layout, wires the clicks, loads
 * the fixed tag list, sets the privacy text, shows the privacy dialog, registers with
 * LoginManager, and restores the source for the saved tag. onLogin requires the privacy checkbox
 * and a non-empty username and password, then calls requestToken. Success fetches user info, and a
 * business error clears the password. The password is also cleared on every onStop, and a pending
 * login is cancelled in onDestroy.
 */
package com.ixroro.business.usercontrol.ui.loginui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixroro.business.application.CoreConfig;
import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreLoginMainActivityBinding;
import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.httperror.type.BusiError;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.SpinnerModel;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.usercontrol.ui.usercenter.HiddenSettingActivity;
import com.ixroro.business.utils.permissionmanager.PermissionMgr;
import com.tencent.mmkv.MMKV;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import app.core.JsonUtils;
import app.core.Logger;
import app.login.CoreNavigator;
import app.login.LoginManager;
import app.util3.DeviceUtils;
import app.util3.InputUtil;
import app.util3.TapSequenceLayout;
import app.util3.ToastUtils;

import router.sdk.Router;

import device.DeviceInfoUtil;

import app.request.ResponseConsumer;

@Route(path = "/Core/LoginActivity")
public class LoginActivity extends DataBindingActivity<CoreLoginMainActivityBinding> {
    /**
     * The three click fields are shared state for the hidden triple-tap in onLogoClick and are
     * reset there.
     */
    public int clickCount = 0;
    public long clickStartTime = 0;
    public long clickEndTime = 0;
    public String selectedTagName = "";
    public List<SpinnerModel> tagList = new ArrayList<>();
    /**
     * Both the checkbox link and the two links in the privacy dialog open this URL through
     * URLSpanNoUnderline.
     */
    public String privacyUrl = "https://app.portal.example/appPrivacy.html#/appPrivacy";

    @Override
    public void onActivityResume() {
    }


    /**
     * Taps on uniqueIdentifier are counted here. For example, taps at 0, 300 and 500 ms set start
     * on the first tap and end on the third; 500 is under 700, so the device-id dialog opens and
     * the count resets. A third tap at 800 ms resets the count with no dialog.
     */
    private void onLogoClick(View view) {
        clickCount++;

        if (clickCount == 1) {
            clickStartTime = System.currentTimeMillis();
            Logger.traceLog("====start====", clickStartTime + "");
        }
        if (clickCount == 3) {
            clickEndTime = System.currentTimeMillis();
            Logger.traceLog("====end====", clickEndTime + "");
        }
        if (clickCount >= 3) {
            if (clickEndTime - clickStartTime < 700) {
                CommonDialog dialog = (CommonDialog) new CommonDialog.CommonDialogBuilder()
                        .setMessage("唯一标示：" + DeviceUtils.getDeviceId(mContext))
                        .setLeftButton("", null)
                        .setRightButton("确定", null)
                        .createFragment();
                dialog.showInActivity(mContext);
            }
            clickCount = 0;
        }

        // This check runs after every tap. Once more than 1000 ms have passed since the first tap,
        // the count drops to 0 and the start moves to now, so a slow second tap begins nothing.
        if (System.currentTimeMillis() - clickStartTime > 1000) {
            clickCount = 0;
            clickStartTime = System.currentTimeMillis();
            Logger.traceLog("", "====超过1000ms=====");
        }
    }

    private void onSwitchClick(View view) {
        showCompanyPopup();
    }

    private void onTagClick(View view) {
        showCompanyPopup();
    }

    /**
     * The popup has already set source and ssr system in CoreUser, so only the name is saved here;
     * init reads it back under the same "lastTagName" key.
     */
    private void onTagSelected(SpinnerModel model) {
        MMKV.defaultMMKV().putString("lastTagName", model.tag_name);
        selectedTagName = model.tag_name;
        viewBinding.tagNameText.setText(selectedTagName);
    }

    /*
     * ======================================================================
     * 初始化
     * ======================================================================
     */

    public final void initListeners() {
        // loadTagList must fill tagList before init loops over it to restore the saved tag's
        // source.
        loadTagList();
        // The logo opens the tag popup; the hidden counter sits on uniqueIdentifier, wired in
        // initHiddenClick.
        viewBinding.imageLogo.setOnClickListener(this::onSwitchClick);
        viewBinding.tagNameText.setOnClickListener(this::onTagClick);
    }

    public final void showBuildInfo() {
        String buildInfo = CoreConfig.build_date + "-" + DeviceInfoUtil.getVersionName();
        viewBinding.versionInfo.setText(buildInfo);
    }

    /**
     * 初始化隐私协议文本
     */
    public void initPrivacyText() {
        SpannableString privacyText = new SpannableString("我已阅读并同意《用户隐私协议》");
        // Offsets 7 to 15 cover 《用户隐私协议》: the seven characters before it fill indices 0 to 6, and
        // the eight bracketed characters end before index 15.
        privacyText.setSpan(new URLSpanNoUnderline(privacyUrl), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.PrivacyAgreementsText.setText(privacyText);
        viewBinding.PrivacyAgreementsText.setMovementMethod(LinkMovementMethod.getInstance());
        // Boolean.TRUE.equals treats a null stored value as not agreed, so the box starts
        // unchecked.
        viewBinding.PrivacyAgreementsCheckbox.setChecked(Boolean.TRUE.equals(CoreUser.Companion.getPrivacyAgreements()));
    }

    /**
     * 显示公司选择弹框
     */
    public final void showCompanyPopup() {
        // A new popup is built on each click and receives the current tagList.
        CompanyPopWindows companyPopWindows = new CompanyPopWindows(this, tagList);
        companyPopWindows.show(viewBinding.layoutTag);
        companyPopWindows.setOnSpinnerSelectListener(this::onTagSelected);
    }

    @Override
    public void init() {
        // An empty name is used when nothing has been saved, and then no tag matches in the loop
        // below.
        selectedTagName = MMKV.defaultMMKV().getString("lastTagName", "");
        viewBinding.tagNameText.setText(selectedTagName);
        viewBinding.usernameEdit.setText(CoreUser.Companion.getUserName());
        viewBinding.passwordEdit.setText(CoreUser.Companion.getPwd());

        showBuildInfo();

        // 检查权限
        checkPermissions();

        initHiddenClick();
        initListeners();

        initPrivacyText();
        // 展示隐私弹框
        showPrivacyDialog();

        LoginManager.getInstance().register();

        // Source defaults to the first tag's value and is replaced only when the saved name
        // matches a tag; ssr system is not given a default here.
        CoreUser.Companion.setSource("cn-outer-app");
        // The restored tag name brings back its source as the tag popup sets it.
        for (SpinnerModel tag : tagList) {
            // The loop has no break, so the last match would win; the three names in the fixed
            // list differ, so at most one matches.
            if (tag.tag_name.equals(selectedTagName)) {
                CoreUser.Companion.setSource(tag.source_tag);
                CoreUser.Companion.setSsrSystem(tag.ssr_system);
            }
        }
        /*
         * 账号输入框只能输入大写字母
         */
        viewBinding.usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // setText calls this method again, but the text is then already upper case, so the
            // second pass changes nothing and no loop follows; the cursor is moved to the end.
            @Override public void afterTextChanged(Editable s) {
                if (!s.toString().equals(s.toString().toUpperCase())) {
                    viewBinding.usernameEdit.setText(s.toString().toUpperCase());
                    viewBinding.usernameEdit.setSelection(s.toString().length());
                }
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        Logger.traceDetail(LoginManager.loginTag, "onDestroy");
        // This cancels a login still in progress so that its result does not arrive after the
        // screen is gone.
        LoginManager.getInstance().cancelLogin();
    }

    /*
     * ======================================================================
     * 登录
     * ======================================================================
     */

    public void onLogin(final View view) {
        final String username = viewBinding.usernameEdit.getText().toString().trim();

        if (!viewBinding.PrivacyAgreementsCheckbox.isChecked()) {
            ToastUtils.showToast("请阅读并同意服务条款");
            return;
        }
        // Consent is stored as soon as the box is checked, even if the username or password checks
        // below then fail.
        CoreUser.Companion.setPrivacyAgreements(true);

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast("请填写账号");
            return;
        }

        final String password = viewBinding.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }

        // doLogin runs only through InputUtil.checkAllFilled with both fields, after the trimmed
        // values have passed the checks above.
        InputUtil.checkAllFilled(() -> doLogin(username, password),
                viewBinding.usernameEdit, viewBinding.passwordEdit);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because of this, the saved password loaded in init is gone once the screen has been
        // stopped and shown again.
        clearPasswordField();
    }

    public class LoginCallback extends ResponseConsumer<TokenMsg> {
        @Override
        public void onError(ErrorMsg msg) {
            super.onError(msg);
            // Only a BusiError clears the password; other errors are handled by the base class
            // alone and keep the field.
            if (msg instanceof BusiError) {
                clearPasswordField();
            }
        }

        @Override public void onResponse(TokenMsg msg) {
            LoginManager.getInstance().fetchUserInfo(mContext);
        }
    }

    /**
     * 显示隐私弹框
     */
    public void showPrivacyDialog() {
        String xieyi = "感谢您信任并使用云帆助手。\n使用云帆助手过程中，还将可能使用其他权限，详情见《隐私政策》\n我们依据最新法律规定，制定了隐私政策，请您认真阅读并充分了解协议。我们将通过《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况。您可以在“我-隐私”中查看完整的《隐私政策》。\n请点击“同意”后使用我们的产品和服务，我们依法尽全力保护您的个人信息。\n在您同意App隐私政策后，我们将进行集成SDK的初始化工作，会收集您的硬件型号、MAC地址、操作系统类型、设备识别码、唯一设备标识符、IMEIIMSI和Android_id，以保障App进行统计、设备安全管理和确保推送的安全运行。\n隐私政策请按照路径“我-隐私”处查看。";
        SpannableString ss = new SpannableString(xieyi);
        String url = privacyUrl;

        // The offsets are UTF-16 positions. The first sentence plus its newline fills 0 to 13, so
        // the first 《隐私政策》 runs from 38 to 43 and the second from 83 to 88; the third mention gets
        // no span.
        ss.setSpan(new URLSpanNoUnderline(url), 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new URLSpanNoUnderline(url), 83, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CommonDialog dialog = (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("个人信息保护提示")
                .setMessage(ss)
                .setLeftButtonView("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setRightButtonView("不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining closes the login screen.
                        finish();
                    }
                })
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();

        dialog.showInActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_login_main_activity;
    }

    /**
     * This link span draws blue text with no underline, and on a click it opens the URL through
     * Router.openUrl.
     */
    public class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.BLUE);
        }

        @Override public void onClick(View widget) {
            Router.openUrl(LoginActivity.this, getURL());
        }
    }

    private void doLogin(String username, String password) {
        UserSessionManager.getInstance().requestToken("", username, password, new LoginCallback());
    }

    /*
     * ======================================================================
     * 忘记密码
     * ======================================================================
     */

    public void onFindPassword(View view) {
        CoreNavigator.openFindPassword(mContext);
    }

    /*
     * ======================================================================
     * 隐藏入口
     * ======================================================================
     */

    public final void clearPasswordField() {
        viewBinding.passwordEdit.setText("");
    }

    /**
     * A matched tap sequence asks for camera permission, and HiddenSettingActivity opens only when
     * every requested permission is granted.
     */
    public final void checkPermissions() {
        new TapSequenceLayout(mContext)
                .attachToActivity()
                .setListener(new TapSequenceLayout.OnSequenceListener() {
                    @Override public void onSequenceMatched() {
                        new PermissionMgr(mContext).requestCamera().setHandler(new PermissionMgr.ResultHandler() {
                            @Override public void onAllGranted() {
                                Intent intent = new Intent(mContext, HiddenSettingActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    public final void loadTagList() {
        // The tag list is a fixed JSON array of three entries, and the third entry has an empty
        // ssr_system.
        String tagJson = "[{\"source_tag\":\"cn-outer-app\",\"ssr_system\":\"SH_outsource\",\"tag_name\":\"外协\"},{\"source_tag\":\"cn-wms-app\",\"ssr_system\":\"cn-wms-app\",\"tag_name\":\"WMS供应商\"},{\"source_tag\":\"cn-supplier-app\",\"ssr_system\":\"\",\"tag_name\":\"kylin供应商\"}]";

        // This replaces the tagList field with a new list, so popups built after this call show
        // these entries.
        tagList = JsonUtils.fromJson(tagJson,
                new TypeToken<List<SpinnerModel>>() {
                });
    }

    public final void initHiddenClick() {
        viewBinding.uniqueIdentifier.setOnClickListener(this::onLogoClick);
    }
}
