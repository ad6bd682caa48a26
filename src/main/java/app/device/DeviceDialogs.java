/*
 * Drives the per-device action menu. buildDeviceActions chooses which action labels a device gets,
 * and showDeviceActionDialog turns a chosen label into a confirmation dialog or the rename dialog.
 * In a confirmation dialog, the left button only closes it. The right button calls DeviceApi with
 * a callback that holds the dialog, so that callback closes the dialog when the request finishes.
 */
package app.device;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixroro.business.device.ChangeDeviceNameDialog;
import com.ixroro.business.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceDialogs {
    /**
     * The action must be one of the exact labels that buildDeviceActions produces. Any other
     * string, including null, matches no branch, and nothing is shown.
     */
    public static void showDeviceActionDialog(Activity activity,
                                              String action,
                                              long deviceId,
                                              String deviceName) {
        if (TextUtils.equals(action, "主设备")) {
            // Confirming starts the request but leaves the dialog open; SetMainDeviceCallback
            // dismisses it in onFinish.
            new CommonDialog.CommonDialogBuilder()
                    .setTitle2("提示")
                    .setMessage("确认设为主设备吗？")
                    .setLeftButton("取消",
                            (dialog, which) -> dismissMainDeviceDialog(dialog, which))
                    .setRightButton("确定",
                            (dialog, which) -> confirmSetMainDevice(deviceId, dialog, which))
                    .setTouchCancel(true)
                    .createFragment().showInActivity(activity);
        } else if (TextUtils.equals(action, "白名单")) {
            new CommonDialog.CommonDialogBuilder()
                    .setTitle2("提示")
                    .setMessage("确认设为白名单吗？")
                    .setLeftButton("取消",
                            (dialog, which) -> dismissWhitelistDialog(dialog, which))
                    .setRightButton("确定",
                            (dialog, which) -> confirmAddWhitelist(deviceId, dialog, which))
                    .setTouchCancel(true)
                    .createFragment().showInActivity(activity);
        } else if (TextUtils.equals(action, "取消白名单")) {
            new CommonDialog.CommonDialogBuilder()
                    .setTitle2("提示")
                    .setMessage("确认取消白名单吗？")
                    .setLeftButton("取消",
                            (dialog, which) -> dismissCancelWhitelistDialog(dialog, which))
                    .setRightButton("确定",
                            (dialog, which) -> confirmRemoveWhitelist(deviceId, dialog, which))
                    .setTouchCancel(true)
                    .createFragment().showInActivity(activity);
        } else if (TextUtils.equals(action, "修改名称")) {
            // The long id is turned into its decimal string before it is passed to the rename
            // dialog.
            new ChangeDeviceNameDialog(activity, deviceId + "").show();
        }
    }

    /**
     * Role 12781001 gets only the rename action. Any other role also gets a whitelist toggle, and
     * the main-device action comes first when deviceType is 90460001. Example: role 5, type
     * 90460001 and status 12781001 give [主设备, 取消白名单, 修改名称], while role 5, type 1 and status 0 give
     * [白名单, 修改名称]. Rename is always last.
     */
    public static List<String> buildDeviceActions(int deviceType,
                                                  int roleType,
                                                  int deviceStatus) {
        List<String> actions = new ArrayList<>();
        if (roleType != 12781001) {
            if (deviceType == 90460001) actions.add("主设备");
            // Status 12781001 makes the toggle offer removal from the whitelist; any other status
            // offers adding.
            if (deviceStatus == 12781001) actions.add("取消白名单");
            else actions.add("白名单");
        }
        actions.add("修改名称");
        return actions;
    }

    /**
     * The which argument is unused; the dialog is only dismissed.
     */
    public static void dismissMainDeviceDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * No dismissal happens here; the dialog is handed to the callback, which closes it.
     */
    public static void confirmSetMainDevice(long deviceId, DialogInterface dialog, int which) {
        new DeviceApi().setMainDevice(deviceId, new SetMainDeviceCallback(true, dialog));
    }

    public static void dismissWhitelistDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void confirmAddWhitelist(long deviceId, DialogInterface dialog, int which) {
        new DeviceApi().setWhitelist(deviceId, true, new AddWhitelistCallback(true, dialog));
    }

    public static void dismissCancelWhitelistDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void confirmRemoveWhitelist(long deviceId, DialogInterface dialog, int which) {
        new DeviceApi().setWhitelist(deviceId, false, new RemoveWhitelistCallback(true, dialog));
    }
}
