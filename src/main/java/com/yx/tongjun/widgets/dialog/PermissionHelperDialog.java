/*
 * Wraps the utilcode PermissionUtils request flow with CommonDialog prompts. request handles
 * individual permissions and requestGroups handles permission groups. Each optionally registers an
 * explain dialog, always registers a rationale dialog, and maps the outcome onto a caller
 * callback. On denial it shows an error snackbar when the context resolves to an activity. The
 * explain dialog reads its text from the static sMessage, which each call overwrites when given a
 * non-empty msg, so that text is shared across all callers.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.yx.tongjun.widgets.R;

import java.util.List;

/**
 * 带弹窗的权限申请工具类
 */
public class PermissionHelperDialog {
    /**
     * The last non-empty msg wins; an empty msg leaves the previous text in place, though no
     * explain step is registered for that call.
     */
    public static String sMessage = "我们需要一些权限，才能方便以下操作";

    public static void request(final Context context, final PermissionUtils.SimpleCallback callback, @NonNull String msg, String... permission) {
        PermissionUtils permissionUtils = PermissionUtils.permission(permission);

        // With an empty msg no explain step is added, so no prompt appears before the system
        // request.
        if (!TextUtils.isEmpty(msg)) {
            PermissionHelperDialog.sMessage = msg;
            permissionUtils.explain((activity, permissionsToExplain, shouldRequest) -> showExplainDialog(activity, permissionsToExplain, shouldRequest));
        }

        // The rationale dialog is registered on every call, using the fixed
        // permission_rationale_message string.
        permissionUtils//
                .rationale((activity, shouldRequest) -> showRationaleDialog(activity, shouldRequest))//
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Forwards straight to the caller with no extra UI.
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        // The snackbar needs an activity's content view; when the context does not
                        // resolve to an activity, only the callback runs.
                        Activity activity = ActivityUtils.getActivityByContext(context);
                        if (activity != null) {
                            SnackbarUtils.with(activity.findViewById(android.R.id.content))
                                    .setMessage("申请的权限被拒绝了")
                                    .showError(true);
                        }

                        callback.onDenied();
                    }

                })//
                .request();
    }

    /**
     * 组申请权限回调
     */

    public static void requestGroups(final Context context, final ResultCallback callback,@NonNull
    String msg, String ... permission) {
        // Takes group names rather than single permissions, and reports through ResultCallback so
        // a permanent denial can be handled separately.
        PermissionUtils permissionUtils = PermissionUtils.permissionGroup(permission);
        if (!TextUtils.isEmpty(msg)) {
            PermissionHelperDialog.sMessage = msg;
            permissionUtils.explain((activity, permissionsToExplain, shouldRequest) -> showExplainDialog(activity, permissionsToExplain, shouldRequest));
        }

        permissionUtils//
                .rationale((activity, shouldRequest) -> showRationaleDialog(activity, shouldRequest))//
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    LogUtils.d(isAllGranted, granted, deniedForever, denied);

                    // All granted calls onGranted. Otherwise, any permanently denied permission
                    // opens the settings prompt and neither callback method runs. Otherwise the
                    // snackbar shows and onDenied runs.
                    if (isAllGranted) {
                        callback.onGranted();
                    } else if (CollectionUtils.isNotEmpty(deniedForever)) {
                        showOpenAppSettingDialog(context);
                    } else {
                        Activity activity = ActivityUtils.getActivityByContext(context);
                        if (activity != null) {
                            SnackbarUtils.with(activity.findViewById(android.R.id.content))
                                    .setMessage("申请的权限被拒绝了")
                                    .showError(true);
                        }

                        callback.onDenied();
                    }

                })//
                .request();
    }

    /**
     * 显示说明的弹窗
     */
    private static void showExplainDialog(Context activity, List<String> permissionsToExplain, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        // Confirm passes true to start and cancel passes false, so the flow continues or stops by
        // the button pressed; CommonDialog dismisses itself in both cases.
        new CommonDialog(activity, sMessage, (dialog, confirm) -> {
            shouldRequest.start(confirm);
        }).show();
    }

    /**
     * 显示前往打开系统设置的弹窗
     */

    public static void showOpenAppSettingDialog(Context activity) {
        // Cancel only closes the dialog; confirm opens this app's system details page.
        new CommonDialog(activity, activity.getString(R.string.permission_denied_forever_message), (dialog, confirm) -> {
            if (confirm) {
                PermissionUtils.launchAppDetailsSettings();
            }
        }).show();
    }

    /**
     * 显示权利说明的弹窗
     */
    private static void showRationaleDialog(Context activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new CommonDialog(activity, activity.getString(R.string.permission_rationale_message), (dialog, confirm) -> {
            // again(true) repeats the request and again(false) ends it, matching the button
            // pressed.
            shouldRequest.again(confirm);
        }).show();
    }

    /**
     * Used by requestGroups instead of SimpleCallback; neither method is called when a permission
     * is permanently denied.
     */
    public interface ResultCallback {

        /**
         * Callback for granted.
         */
        void onGranted();

        /**
         * Callback for denied.
         */
        void onDenied();
    }
}
