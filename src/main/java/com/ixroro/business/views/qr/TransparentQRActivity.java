/*
 * Route-registered translucent activity that runs the HMS scan kit and dispatches what it reads.
 * The first onResume asks for camera and storage permission; once granted, a scan starts with
 * REQUEST_SCAN, and onActivityResult passes the code's original value to onScanResult. That method
 * picks a path from the intent extras: with parseType "TYPE_PARSE" it posts an EventModel and
 * returns the value as the activity result; with the web caller tag it only posts the event; with
 * neither it hands the text to Router and shows a retry dialog if navigation fails. A cancelled or
 * empty scan result finishes the activity.
 */
package com.ixroro.business.views.qr;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;
import com.ixroro.business.model.EventModel;

import app.core.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import router.sdk.Router;
import router.RouterCallback;

@Route(path = "/Core/CommonQRActivity")
public class TransparentQRActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Request code matched in onActivityResult to recognise the scan kit's result.
     */
    public static final int REQUEST_SCAN = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int MODE_DEFAULT = 1;
    public static final int FLAG_FULLSCREEN = 0x00000111;
    public static final int FLAG_OPTIONS = 0x00000011;
    public static final String DECODE_MODE_EXTRA = "decode_mode";
    public static final String SCAN_RESULT_EXTRA = "SCAN_RESULT";

    /**
     * Used both as the intent extra key for callerTag and as the value that marks a web caller.
     */
    public static final String WEB_SOURCE_TAG = "oreoweb";
    public static final String ACTION_SCAN_SUCCESS = "scansuccess";
    public static final String ACTION_SCAN_CANCEL = "scancancel";

    public static final int REQUEST_CAMERA_PERMISSION = 1222;


    public String callerTag;

    public static final String PARSE_TYPE_VALUE = "TYPE_PARSE";//二维码：仅解析返回

    public String parseType = "";

    /**
     * Set before the first request because the permission dialog and the scan screen both resume
     * this activity again; without it each return would start another request.
     */
    private boolean scanRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = getWindow();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Null when the extra is absent; TextUtils.isEmpty treats that like empty.
        callerTag = getIntent().getStringExtra(WEB_SOURCE_TAG);
        // Replaces the "" default, so this may be null when the extra is missing.
        parseType = getIntent().getStringExtra("parseType");
    }

    /*
     * Actionlist:
     *   - "scansuccess" 扫码成功
     *   - "scancancel" 用户主动退出扫码
     */
    @AfterPermissionGranted(1222)
    public void requestCameraPermission() {
        // Both permissions must already be held to scan at once; otherwise EasyPermissions asks
        // with the rationale text under code 1222 and, once all are granted, calls this annotated
        // method again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ScanUtil.startScan(this, REQUEST_SCAN, new HmsScanAnalyzerOptions.Creator().create());
        } else {
            EasyPermissions.requestPermissions(this, "在使用扫码功能的相机扫码场景时，【读取存储权限】用于读取需要处理的图片，【相机权限】用于拍取包含码值的图片。",
                    1222, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!scanRequested) {
            scanRequested = true;
            requestCameraPermission();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ScanUtil.startScan(TransparentQRActivity.this, REQUEST_SCAN, new HmsScanAnalyzerOptions.Creator().create());
    }

    /**
     * On denial, shows a dialog whose "确定" button finishes the activity; the back-key action is
     * set to DialogFragment.ACTION_CONSUME.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ((CommonDialog) new CommonDialog.CommonDialogBuilder().setTitle2("提示").setMessage("缺少相机权限，无法拍摄含码值图片进行识别。").setLeftButtonView("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBackKeyDownAction(DialogFragment.ACTION_CONSUME).createFragment()).showInActivity(TransparentQRActivity.this);
    }

    public void loadScanKitBtnClick(View v) {
        // The retry button calls this with a null view; the view is not used.
        ActivityCompat.requestPermissions(TransparentQRActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
    }

    /**
     * Shows the text that could not be routed; "取消" and dismissal finish the activity, and "重新扫码"
     * requests permission again.
     */
    public final void showResultDialog(String result) {
        new CommonDialog.CommonDialogBuilder()
                .setBackKeyDownAction(1)
                .setMessage(result)
                .setLeftButtonView("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightButtonView("重新扫码", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadScanKitBtnClick(null);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .createFragment().showInActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or one with no data just finishes, without posting ACTION_SCAN_CANCEL.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish();
            return;
        }

        if (requestCode == REQUEST_SCAN) {
            // Reads the HmsScan parcelable stored under SCAN_RESULT_EXTRA; a missing scan object
            // also finishes the activity.
            HmsScan obj = data.getParcelableExtra(SCAN_RESULT_EXTRA);
            if (obj != null)
                onScanResult(obj.getOriginalValue());
            else finish();
        }
    }

    public void handleScanUrl(String scanUrl) {
        String result = scanUrl;
        Logger.traceDetail("QR", "result: " + result);
        Uri uri = Uri.parse(result);
        // If the scanned URI has a "bsi" query parameter, its Base64-decoded bytes, read with the
        // platform default charset, replace the whole text as the navigation target; if decoding
        // throws, the original text is kept.
        String bs = uri.getQueryParameter("bsi");
        if (!TextUtils.isEmpty(bs)) {
            try {
                byte[] base = Base64.decode(bs, Base64.DEFAULT);
                result = new String(base);
            } catch (IllegalArgumentException e) {
                Logger.traceDetail("QR", "bsi decode failed: " + e.getMessage());
            }
        }

        // A final copy is needed for the anonymous callback to capture the value.
        final String finalResult = result;
        Router.navigate(this, result, new RouterCallback() {
            @Override
            public void onFaild() {
                // A failed navigation keeps the activity open behind a dialog offering retry or
                // cancel; success closes it.
                showErrorDialog(TransparentQRActivity.this, finalResult);
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    public void onScanResult(String result) {
        // parseType is checked first, so parse-only mode wins even when a callerTag is also
        // present.
        if (TextUtils.isEmpty(parseType)) {
            if (TextUtils.isEmpty(callerTag)) {
                handleScanUrl(result);
            } else {
                if (callerTag.equals(WEB_SOURCE_TAG)) {
                    EventBus.getDefault().post(new EventModel(result, ACTION_SCAN_SUCCESS));
                    finish();
                }
            }
        } else {
            // Parse-only mode delivers the value twice: as an EventModel with ACTION_SCAN_SUCCESS
            // and as the "result" extra of an OK activity result.
            if (!TextUtils.isEmpty(parseType) && parseType.equals(PARSE_TYPE_VALUE)) {
                Logger.traceDetail("QR", "result: " + result);
                EventBus.getDefault().post(new EventModel(result, ACTION_SCAN_SUCCESS));
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Static helper the router callback uses to show the dialog on the given activity.
     */
    public static void showErrorDialog(TransparentQRActivity activity, String scanUrl) {
        activity.showResultDialog(scanUrl);

    }

    @Override
    public void onBackPressed() {
        // For a web caller, backing out also posts an EventModel with an empty value and
        // ACTION_SCAN_CANCEL, so the web listener learns the scan was abandoned.
        super.onBackPressed();
        if (!TextUtils.isEmpty(callerTag)) {
            if (callerTag.equals(WEB_SOURCE_TAG)) {
                EventBus.getDefault().post(new EventModel("", ACTION_SCAN_CANCEL));
                finish();
            }
        }
    }
}
