/*
 * Requests Android runtime permissions for an activity through a headless fragment added to its
 * support FragmentManager, and reports the outcome to a ResultHandler. A request flows from
 * requestCamera or requestPermissionMap to requestPermissions, then ensureFragment, then
 * requestPermission. requestPermission either posts onAllGranted when every permission is already
 * held, or asks EasyPermissions to request on the fragment. The fragment's
 * onRequestPermissionsResult calls onAllGranted or notifyFailure, and notifyFailure builds a
 * dialog message from the manager's customMessage or permissions map, read through a weak
 * reference.
 */
package com.ixroro.business.utils.permissionmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixroro.business.application.CoreApplicationContext;

import app.core.Logger;

import pub.devrel.easypermissions.AfterPermissionGranted;

import app.request.ResponseConsumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionMgr {

    /**
     * Used for every request this class makes; onRequestPermissionsResult handles only results
     * carrying it.
     */
    public static final int REQUEST_CODE = 257;//请求码
    /**
     * Grant result given to each item built in onPermissionsDenied, which receives permission
     * names but no codes.
     */
    public static final int NO_REQUEST_CODE = -1;
    public static final String FRAGMENT_TAG = "permissionMgr_tag";

    /**
     * When non-empty, notifyFailure shows this text instead of the message it builds from
     * permissions.
     */
    public String customMessage;//自定义展示信息
    public Activity activity;
    /**
     * Maps display name to permission string and is set by requestPermissionMap; notifyFailure
     * maps denied indexes back to its entries by iteration order.
     */
    public Map<String, String> permissions;
    public ResultHandler handler;

    public PermissionFragment permissionFragment;
    /**
     * Holds fragments whose add transaction may not have executed yet, keyed by the manager they
     * were added to.
     */
    public Map<FragmentManager, PermissionFragment> fragmentCache = new HashMap<>();

    public PermissionMgr(Activity activity) {
        this.activity = activity;
    }

    @AfterPermissionGranted(REQUEST_CODE)
    private void requestPermission(Object object, String rationale, String... perms) {
        // When everything is already granted, no prompt is shown and the handler is told directly.
        if (EasyPermissions.hasPermissions(CoreApplicationContext.context, perms)) {
            // The callback is posted rather than called so the current call chain finishes first;
            // a handler set by a setHandler call chained after requestPermissions is then in place
            // when handler is read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onAllGranted();
                    }
                }
            }, 1);
        } else if (object instanceof Activity) {
            EasyPermissions.requestPermissions((Activity) object, rationale, REQUEST_CODE, perms);
        } else if (object instanceof Fragment) {
            EasyPermissions.requestPermissions((Fragment) object, rationale, REQUEST_CODE, perms);
        }
    }

    /**
     * Lookup order: a fragment already in the manager under FRAGMENT_TAG, then one created earlier
     * whose asynchronous add may not have run yet (fragmentCache), else a new one. callback runs
     * at once for a fragment in the manager, and otherwise (a new or cached one) from the
     * fragment's first onResume, when it is attached and can request; a later call replaces a
     * callback still waiting. The cache stops a second fragment being added when this is called
     * twice before the commit executes.
     */
    public PermissionFragment ensureFragment(FragmentManager fragmentManager, final ResponseConsumer<Boolean> callback) {
        boolean added = false;
        // Also stores the result in permissionFragment, which the callback passed by
        // requestPermissions reads.
        permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (permissionFragment == null) {
            permissionFragment = fragmentCache.get(fragmentManager);
            if (permissionFragment == null) {
                permissionFragment = PermissionFragment.newInstance();
                fragmentCache.put(fragmentManager, permissionFragment);
                fragmentManager.beginTransaction().add(permissionFragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
            permissionFragment.setResumeAction(new PermissionFragment.ResumeAction() {
                @Override
                public void onReady() {
                    callback.onResponse(true);
                }
            });
            added = true;
        }
        if (!added) {
            callback.onResponse(true);
        }
        return permissionFragment;
    }

    /**
     * Order matters: the handler is attached to this manager and passed to the fragment only if a
     * fragment already exists, so call this after requestPermissions; otherwise the fragment's
     * handler and managerRef stay unset.
     */
    public void setHandler(@NonNull ResultHandler handler) {
        this.handler = handler;
        if (this.permissionFragment != null) {
            handler.attachManager(this);
            permissionFragment.setHandler(this.handler);
        }
    }

    public PermissionMgr requestPermissions(final String message, final String... permissions) {
        // Only an AppCompatActivity supplies the support FragmentManager the fragment needs; for
        // any other activity nothing is requested and this is returned unchanged.
        if (activity instanceof AppCompatActivity) {
            ensureFragment(((AppCompatActivity) activity).getSupportFragmentManager(), new ResponseConsumer<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    // The fragment, not the activity, is passed so the system delivers the answer
                    // to PermissionFragment.onRequestPermissionsResult.
                    requestPermission(permissionFragment, message, permissions);
                }
            });
        }
        return this;
    }

    /**
     * 动态获取权限
     * @param permMap key:权限名
     */
    public PermissionMgr requestPermissionMap(Map<String, String> permMap) {
        // Kept so notifyFailure can name denied permissions; the list below follows the same
        // iteration order, so result index i matches the map's i-th entry.
        this.permissions = permMap;
        StringBuilder sb = new StringBuilder();
        sb.append("获取");
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : permMap.entrySet()) {
            sb.append(entry.getKey()).append("、");
            list.add(entry.getValue());
        }
        // Removes the trailing 、 after the last name, e.g. {相机: CAMERA} gives 获取相机、, then 获取相机,
        // then 获取相机权限.
        sb.delete(sb.length() - 1, sb.length());
        sb.append("权限");
        requestPermissions(sb.toString(), list.toArray(new String[list.size()]));
        return this;
    }

    /**
     * 相机权限
     */
    public PermissionMgr requestCamera() {
        Map<String, String> map = new HashMap<>();
        map.put("相机", "android.permission.CAMERA");
        return requestPermissionMap(map);
    }

    /**
     * Issues the request and receives the result. onRequestPermissionsResult hands the arrays to
     * EasyPermissions, which calls the granted, denied and rationale methods here, then reports to
     * the handler itself; onResume runs a pending ResumeAction once.
     */
    public static class PermissionFragment extends Fragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
        public ResultHandler handler;
        public boolean permanentlyDenied;
        public boolean rationaleAccepted;
        public ResumeAction resumeAction;

        public static PermissionFragment newInstance() {
            return new PermissionFragment();
        }

        public void setResumeAction(ResumeAction action) {
            this.resumeAction = action;
        }

        public void setHandler(ResultHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onRationaleAccepted(int requestCode) {
            // Both flags are set when the user accepts the rationale: onPermissionsDenied reads
            // rationaleAccepted, and notifyFailure reads permanentlyDenied to decide whether to
            // add the settings hint.
            rationaleAccepted = true;
            permanentlyDenied = true;
        }

        @Override
        public void onRationaleDenied(int requestCode) {
        }

        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            // Every permission in perms is reported as failed: values holds 0..n-1 and each item
            // carries NO_REQUEST_CODE, so two perms give values [0, 1].
            if (rationaleAccepted) {// 仅在 d0 回调之后处理一次
                rationaleAccepted = false;
                int i = 0;
                List<Integer> values = new ArrayList<>();
                PermissionItem[] items = new PermissionItem[perms.size()];
                for (String perm : perms) {
                    values.add(i);
                    items[i] = new PermissionItem(perm, NO_REQUEST_CODE);
                    i++;
                }
                if (handler != null) {
                    handler.notifyFailure(requestCode, values.toArray(new Integer[values.size()]), items);
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            switch (requestCode) {
                case REQUEST_CODE:
                    Logger.traceDetail("onRequestPermissionsResult", requestCode + "  " + grantResults);
                    // EasyPermissions dispatches to this fragment's granted and denied callbacks
                    // before the handler is notified below.
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                            PermissionFragment.this);
                    PermissionItem[] items = new PermissionItem[permissions.length];
                    boolean isAllGranted = true;//标记是否全部被允许
                    int i = 0;
                    List<Integer> values = new ArrayList<>();
                    // Walks grantResults in step with permissions; -1 is
                    // PackageManager.PERMISSION_DENIED. Example: [CAMERA, RECORD_AUDIO] with
                    // results [0, -1] gives values [1], isAllGranted false and a notifyFailure
                    // call.
                    for (int code : grantResults) {
                        items[i] = new PermissionItem(permissions[i], code);
                        if (code == -1) {
                            isAllGranted = false;
                            values.add(i);
                        }
                        i++;
                    }
                    // An interrupted request comes back with empty arrays: a cancellation, reported
                    // neither way (as EasyPermissions does).
                    if (handler != null && grantResults.length > 0) {
                        if (isAllGranted) {
                            handler.onAllGranted();
                        } else {
                            handler.notifyFailure(requestCode, values.toArray(new Integer[values.size()]), items);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Cleared after running, so the action fires on the first resume only and later
            // resumes do not request again.
            if (resumeAction != null) {
                resumeAction.onReady();
                resumeAction = null;
            }
        }

        public abstract static class ResumeAction {
            public abstract void onReady();
        }
    }

    /**
     * Subclasses implement onAllGranted and may override notifyFailure or customizeDialog; the
     * handler reaches the manager only through managerRef, set by attachManager.
     */
    public abstract static class ResultHandler {

        /**
         * Weak, so the handler does not keep the manager and its activity reachable; the methods
         * below return early once it is cleared.
         */
        public WeakReference<PermissionMgr> managerRef;

        /**
         * 当权限全部被允许后的场景对应回调
         */
        public abstract void onAllGranted();

        /**
         * 当权限被部分接受或者全部被拒绝的场景对应回调
         *
         * @param requestCode 请求权限标识
         * @param values      存在拒绝行为的条目对应索引
         * @param items       请求权限的条目
         */
        public void notifyFailure(int requestCode, @NonNull Integer[] values, @NonNull PermissionItem[] items) {
            // Message precedence: customMessage if non-empty, then names built from permissions,
            // then the generic text passed to showDialog.
            if (managerRef.get() == null) {
                return;
            }
            StringBuilder sb = null;
            String msg = "";
            if (!TextUtils.isEmpty(managerRef.get().customMessage)) {
                msg = managerRef.get().customMessage;
            } else {
                if (managerRef.get().permissions != null && !managerRef.get().permissions.isEmpty()) {
                    sb = new StringBuilder();
                    sb.append("获取");
                    int i;
                    // For each denied index, walks the map and appends the entry at that position.
                    // Example: permissions {相机: CAMERA} and values [0] build 获取相机、, trimmed to
                    // 获取相机权限失败, followed by the settings hint when permanentlyDenied is false.
                    for (int value : values) {
                        i = 0;
                        for (Map.Entry<String, String> entry : managerRef.get().permissions.entrySet()) {
                            if (i == value) {
                                sb.append(entry.getKey()).append("、");
                            }
                            i++;
                        }
                    }
                    sb.delete(sb.length() - 1, sb.length());
                    sb.append("权限失败");
                    if (managerRef.get().permissionFragment != null && !managerRef.get().permissionFragment.permanentlyDenied) {
                        sb.append("，").append("请在系统设置中开启");
                    }
                    msg = sb.toString();
                }
            }
            showDialog(TextUtils.isEmpty(msg) ? "获取相关权限失败，请在系统设置中开启" : msg);
        }

        public final void showDialog(String msg) {
            if (managerRef.get() == null) {
                return;
            }
            // Shown only while the activity exists and is not finishing; the dialog cannot be
            // cancelled, and its single button only dismisses it.
            if (isActivityAlive(managerRef.get().activity)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(managerRef.get().activity)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("确定", null);
                // customizeDialog lets a subclass change the builder before the dialog is created.
                AlertDialog dialog = customizeDialog(builder).create();
                dialog.show();
            }
        }

        public final boolean isActivityAlive(Context context) {
            return context != null && context instanceof Activity && !((Activity) context).isFinishing();
        }

        public final void attachManager(PermissionMgr manager) {
            managerRef = new WeakReference<>(manager);
        }

        public AlertDialog.Builder customizeDialog(AlertDialog.Builder builder) {
            return builder;
        }
    }

    /**
     * One requested permission paired with its grant result, as built in the fragment's result
     * callbacks.
     */
    public static class PermissionItem {
        public String name;
        public int grantResult;

        public PermissionItem(String name, int grantResult) {
            this.name = name;
            this.grantResult = grantResult;
        }
    }

    public PermissionMgr setCustomMessage(String msg) {
        this.customMessage = msg;
        return this;
    }
}
