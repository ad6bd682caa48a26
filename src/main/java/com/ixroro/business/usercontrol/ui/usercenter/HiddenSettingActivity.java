/*
 * A hidden developer settings screen. init fills the company and account fields from CoreUser,
 * then wires each section: MMKV-backed switches for "readHistory" and "dbCipher" (both default
 * true), and toggles for crash reporting, HTTP cache, the permission interceptor and HTTP logging.
 * It also wires environment and base-URL pickers in a slide menu, a debug login and navigation
 * buttons. Environment choices come from three parallel lists read at the same index. A choice
 * updates DeviceInfoUtil and AppConfig, then offers to exit, which clears the session, opens login
 * and finishes every activity. resetSettings restores three toggles to defaults.
 */
package com.ixroro.business.usercontrol.ui.usercenter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.activity.ActivityStack;
import app.core.Logger;
import app.login.CoreNavigator;
import app.login.LoginManager;
import app.welvatra.AppConfig;
import app.welvatra.HttpCache;
import app.network.HttpClient;
import app.request.ResponseConsumer;
import app.util3.CrashHandler;
import app.util3.DeviceUtils;
import router.sdk.Router;
import device.DeviceInfoUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import session.ClearSessionTask;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreHiddenSettingActivityBinding;
import com.ixroro.business.dialog.AlertCommonDialog;
import com.ixroro.business.network.httperror.ErrorMsg;
import okhttp3.logging.HttpLoggingInterceptor;
import com.ixroro.business.router.PermissionInterceptor;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.utils.permissionmanager.PermissionMgr;
import com.ixroro.business.views.filter.SimpleListFilter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HiddenSettingActivity extends DataBindingActivity<CoreHiddenSettingActivityBinding> {

    /**
     * envTitles, envUrls and envNames are parallel: index i in each describes the same
     * environment, so they must stay equal in length and order for onEnvSelected to read a
     * matching title, URL and name.
     */
    public final List<String> envTitles = new ArrayList<>();
    public final List<String> envUrls = new ArrayList<>();
    public final List<String> envNames = new ArrayList<>();
    /**
     * Snapshot of CoreUser's entity code and user name taken in init to prefill the input fields.
     */
    public String shopCode;
    public String account;

    public final void initReadHistorySwitch() {
        // decodeBool returns true when "readHistory" was never written, so the switch starts on
        // for a fresh install.
        mBinding.historyChat.setChecked(MMKV.defaultMMKV().decodeBool("readHistory", true));
        mBinding.historyChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written to MMKV at once; no save step is needed when leaving the
                // screen.
                MMKV.defaultMMKV().encode("readHistory", isChecked);
            }
        });

    }

    public final void initDebugSwitch() {
        mBinding.errorInfoCheck.setChecked(CrashHandler.isCrashReportEnabled());
        mBinding.errorInfoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CrashHandler.setCrashReportEnabled(isChecked);
                // Turning the switch on also registers the crash handler; turning it off only
                // clears the flag.
                if (isChecked) {
                    CrashHandler.getInstance().register();
                }
            }
        });
    }
    public void initDbCipherSwitch() {
        mBinding.dbCipherCheck.setChecked(MMKV.defaultMMKV().decodeBool("dbCipher", true));
        mBinding.dbCipherCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKV.defaultMMKV().encode("dbCipher", isChecked);
            }
        });
    }

    public final void initHttpLogSwitch() {
        mBinding.debugLogCheck.setChecked(Logger.enabled);
        mBinding.debugLogCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.enabled = isChecked;
                new HttpClient.Builder(CoreApplicationContext.application)
                        .setDebug(isChecked);

                // The level is changed on the existing shared client's interceptor: BODY logs full
                // request and response bodies, NONE logs nothing, and the change applies to later
                // requests without rebuilding the client.
                HttpClient.getInstance().getLoggingInterceptor().setLevel(isChecked ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            }
        });
    }

    public final void initUserInfoInput() {

        String company = mBinding.editCompany.getText().toString().trim();
        String account = mBinding.editName.getText().toString().trim();
        // The account field is saved as the user name as soon as this runs in init, before any
        // click, so init must fill editName first.
        CoreUser.Companion.setUserName(account);
        UserSessionManager.enableDebugLogin();
        mBinding.setting6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String company = mBinding.editCompany.getText().toString().trim();
                String account = mBinding.editName.getText().toString().trim();
                CoreUser.Companion.setUserName(account);
                // The login screen opens with the flag "true" only on the all-granted path; that
                // is the only result this handler overrides.
                new PermissionMgr(mContext)
                        .requestCamera()
                        .setHandler(new PermissionMgr.ResultHandler() {
                            @Override
                            public void onAllGranted() {
                                CoreNavigator.openLoginWithFlag(mContext,"true");
                            }
                        });

            }
        });

    }

    /**
     * Callback for the debug login started in onLogin: a token response triggers fetching the
     * user's info, and errors go only to the base class handling.
     */
    public class TokenLoginCallback extends ResponseConsumer<TokenMsg> {


        @Override
        public void onResponse(final TokenMsg response) {

            //登录成功后获取用户信息
            LoginManager.getInstance().fetchUserInfo(mContext);

        }

        @Override
        public void onError(ErrorMsg error) {
            super.onError(error);
        }
    }




    @Override
    public void init() {
        CoreUser.Companion user = CoreUser.Companion;
        // These fields are set into the inputs before initUserInfoInput runs, because that method
        // reads editName back and stores it as the user name; reversing the order would store the
        // layout's initial text instead.
        shopCode = user.getEntityCode();
        account = user.getUserName();
        mBinding.editCompany.setText(shopCode);
        mBinding.editName.setText(account);
        initResetButton();
        initReadHistorySwitch();
        initTraceSwitch();
        shareDeviceInfo();
        initDebugSwitch();
        initPermissionSwitch();
        // initEnvData appends to the lists, so it must run once per instance; a second call would
        // duplicate every entry.
        initEnvData();
        initUserInfoInput();
        initOreoButton();
        initHttpLogSwitch();
        initDbCipherSwitch();
    }

    public final void initPermissionSwitch() {

        mBinding.permissionCheck.setChecked(PermissionInterceptor.Companion.isInterceptorEnabled());
        mBinding.permissionCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PermissionInterceptor.Companion.setInterceptorEnabled(isChecked);
            }
        });
    }

    //启用环境切换
    public void initEnvData() {
        envTitles.add("DMS测试");
        envTitles.add("DMS预上线");
        envTitles.add("DMS正式线");
        envUrls.add("https://test.dms.example");
        envUrls.add("https://pre.dms.example");
        envUrls.add("https://dms.example");
        envNames.add("debugTest");
        envNames.add("preRelease");
        envNames.add("release");

        // The labels show the current base URL and environment name before any choice is made.
        mBinding.hostInfo.setText(AppConfig.baseUrl);
        mBinding.setting7.setOnClickListener(this::onUrlClick);

        mBinding.environmentInfo.setText(DeviceInfoUtil.getEnvName());
        mBinding.setting4.setOnClickListener(this::onEnvClick);
    }

    private void onUrlClick(View view) {
        showUrlFilter();
    }

    private void onEnvClick(View view) {
        showEnvFilter();
    }

    /**
     * This picker pairs each title with its URL, and the chosen position goes to onEnvSelected,
     * which changes both the environment name and the base URL.
     */
    public final void showUrlFilter() {
        SimpleListFilter simpleListFilter = new SimpleListFilter();
        simpleListFilter.setSimpleFilter(envTitles, envUrls);

        simpleListFilter.setOnFilterItemClick(this::onEnvSelected);

        mBinding.slideMenu.attachFragmentToContext(simpleListFilter, Gravity.END);
        mBinding.slideMenu.openDrawerDelayedByGravity(Gravity.END);
    }

    /**
     * This picker lists names only, and its choice changes the environment name but leaves the
     * base URL as it is.
     */
    public final void showEnvFilter() {
        SimpleListFilter simpleListFilter = new SimpleListFilter();
        simpleListFilter.setSimpleFilter(envNames);

        simpleListFilter.setOnFilterItemClick(this::onEnvNameSelected);

        mBinding.slideMenu.attachFragmentToContext(simpleListFilter, Gravity.END);
        mBinding.slideMenu.openDrawerDelayedByGravity(Gravity.END);
    }


    /**
     * The same position indexes all three lists; for example, position 1 takes the second title,
     * URL and name together. The host label joins the title and URL with no separator.
     */
    private void onEnvSelected(int position, Map map) {
        mBinding.slideMenu.closeDrawerByGravity(Gravity.END);
        mBinding.environmentInfo.setText(envNames.get(position));
        DeviceInfoUtil.setEnvName(envNames.get(position));
        mBinding.hostInfo.setText(envTitles.get(position) + envUrls.get(position));
        DeviceInfoUtil.setBaseUrl(envUrls.get(position));
        // DeviceInfoUtil and AppConfig.baseUrl are both set to the same URL so the two sources
        // agree.
        AppConfig.baseUrl = envUrls.get(position);
        showExitDialog();
    }

    private void onEnvNameSelected(int position, Map map) {
        mBinding.slideMenu.closeDrawerByGravity(Gravity.END);
        mBinding.environmentInfo.setText(envNames.get(position));
        DeviceInfoUtil.setEnvName(envNames.get(position));
        showExitDialog();
    }

    /**
     * Choosing "不退出" only dismisses the dialog and keeps the new values without a restart.
     * Choosing "退出" clears the session, routes to the login screen and finishes every stacked
     * activity.
     */
    public final void showExitDialog() {
        new AlertCommonDialog.AlertCommonDialogBuilder().setTitle2("提示").setMessage("环境切换，即将退出App").setLeftButton("不退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setRightButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ClearSessionTask().run();
                Router.navigate(mContext, "/Core/LoginActivity");
                ActivityStack.getInstance().finishAll();
            }
        }).createFragment().showInActivity(mContext);
    }

    public final void initTraceSwitch() {
        // Binds the cacheCheck switch to HttpCache, starting from its current enabled state.
        mBinding.cacheCheck.setChecked(HttpCache.isCacheEnabled());
        mBinding.cacheCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HttpCache.setCacheEnabled(isChecked);
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the view never shows the word "null" for a
     * missing string.
     */
    public final void setTextOrEmpty(TextView textView, String str) {
        textView.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    public final void initResetButton() {
        mBinding.toolBar.addMenuText("reset")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetSettings();
                    }
                });
    }

    public final void shareDeviceInfo() {
        // Any exception while collecting the info is caught and printed, leaving userInfo with
        // whatever text it had.
        try {
            String deviceInfo = DeviceInfoUtil.getDeviceInfo();
            String deviceId = DeviceUtils.getDeviceId(mContext);
            CoreUser.Companion coreUser = CoreUser.Companion;
            // Each getter is concatenated directly, so a null field appears as the text "null"
            // inside the summary; setTextOrEmpty only guards the whole string.
            String infoSummary =
                    deviceInfo
                            + " 唯一标示：" + deviceId + "\n"
                            + "姓名：" + coreUser.getRealName() + "\n"
                            + "公司：" + coreUser.getShopName() + "\n"
                            + "账号：" + coreUser.getUserName() + "\n"
                            + "店号：" + coreUser.getEntityCode() + "\n"
                            + "员工号：" + coreUser.getPsnCode() + "\n"
                            + "chatID：" + coreUser.getOaChatId() + "\n";

            setTextOrEmpty(mBinding.userInfo, infoSummary);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initOreoButton() {
        mBinding.setting8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOreoTest();
            }
        });
    }

    /**
     * Only the cache, crash-report and interceptor settings are reset; readHistory, dbCipher, HTTP
     * logging and the environment keep their values. The value is set before each switch is
     * updated, so a listener that fires on setChecked writes back the same value.
     */
    public final void resetSettings() {
        HttpCache.setCacheEnabled(true);
        mBinding.cacheCheck.setChecked(HttpCache.isCacheEnabled());
        CrashHandler.setCrashReportEnabled(false);
        mBinding.errorInfoCheck.setChecked(CrashHandler.isCrashReportEnabled());
        PermissionInterceptor.Companion interceptor = PermissionInterceptor.Companion;
        interceptor.setInterceptorEnabled(true);
        mBinding.permissionCheck.setChecked(interceptor.isInterceptorEnabled());
    }

    public final void showUrlInputDialog() {
        final EditText edittext = new EditText(mContext);
        AlertDialog.Builder inputAlter = new AlertDialog.Builder(mContext);
        inputAlter.setTitle("请输入url").setView(edittext);
        // A null listener on the negative button just closes the dialog.
        inputAlter.setNegativeButton("取消", null);
        inputAlter.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        openOreoTest();
                    }
                }).show();
    }

    public final void openOreoTest() {
        ARouter.getInstance().build("/Oreo/OreoTestActivity").navigation();
    }

    @Override
    public int getLayoutId() {
        return com.ixroro.business.core.R.layout.core_hidden_setting_activity;
    }

    public void toBWtest(View view) {
        ARouter.getInstance().build("/Clockin/CSettingCompanyActivity").navigation();
    }

    public void onLogin(View view) {
        UserSessionManager.enableForcedRefresh();
        String url = mBinding.editCenterUrl.getText().toString();
        if (!TextUtils.isEmpty(url)) {
            String urlv = url;
            if (!url.matches("(?i)https?://.*")) {
                urlv = "http://" + url;
            }
            // The base URL is replaced before the login call below, so that request uses the new
            // value.
            DeviceInfoUtil.setBaseUrl(urlv);
            AppConfig.baseUrl = urlv;
        }

        String company = mBinding.editCompany.getText().toString().trim();
        String account = mBinding.editName.getText().toString().trim();
        CoreUser.Companion.setUserName(account);
        // Company, account and password are all trimmed, and the result goes to
        // TokenLoginCallback, which fetches user info on success.
        UserSessionManager
                .getInstance()
                .login(company, account, mBinding.editPsd.getText().toString().trim(), new TokenLoginCallback());
    }

}
