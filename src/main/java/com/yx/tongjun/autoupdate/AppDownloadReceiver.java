/*
 * Starts installing a downloaded update APK once the system reports that a download has completed.
 * It acts only when the completed id equals the id that UpdateService stored in the shared
 * "update" preferences, and the stored file must exist and be non-empty. On Android O and later it
 * first checks the install-unknown-apps permission. It then opens the package installer and clears
 * the stored id and path, so the same download is not installed twice.
 */
package com.yx.tongjun.autoupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

// 下载完成接收器
// 用于接收 DownloadManager 的 ACTION_DOWNLOAD_COMPLETE 广播，触发 APK 安装流程
/**
 * AppDownloadReceiver
 *
 * 说明：
 * - 监听系统广播 ACTION_DOWNLOAD_COMPLETE，判断目标下载是否完成并使用 FileProvider 触发安装。
 * - 会根据 SharedPreferences 中记录的 DownloadId 做匹配，避免处理其他无关下载。
 */
public class AppDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 收到广播后的处理逻辑
        // 1) 基本的 Intent 检查
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            return; // 仅关心下载完成的广播
        }

        // 2) 从 UpdateService 保存的 SharedPreferences 中读取下载 id 与文件路径
        SharedPreferences sp = context.getSharedPreferences(UpdateConstant.PREFS_NAME, Context.MODE_PRIVATE);
        // -1 is the "nothing stored" sentinel, and it is also the default for a completed id that
        // is missing from the broadcast.
        long storedDownloadId = sp.getLong(UpdateConstant.DOWNLOAD_ID, -1L);
        long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);

        // 没有记录的下载 id，或不是本次完成的 id，则忽略
        if (storedDownloadId == -1L || completedId != storedDownloadId) {
            return; // 不是我们关心的下载
        }

        // 3) 获取文件路径并检查存在且不为空
        String filePath = sp.getString(UpdateConstant.DOWNLOAD_FILE_PATH, null);
        if (TextUtils.isEmpty(filePath)) {
            return; // 没有保存的文件路径，无法安装
        }

        final File apkFile = new File(filePath);
        // A zero-length file is treated the same as a missing one, which guards against opening
        // the installer on a file whose write has not finished.
        if (!apkFile.exists() || apkFile.length() == 0) {
            Log.e("AppDownloadReceiver", "Downloaded file not found or empty.");
            return;
        }

        // 4) 检查是否有安装权限（Android O 及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the permission is missing, the method returns before the preferences are cleared,
            // so the next UpdateService start can still find this file and install it.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                // 跳转到设置界面以允许安装未知来源应用
                Intent settingsIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        .setData(Uri.parse("package:" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The settings screen is launched from a receiver, which has no activity task,
                // hence FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(settingsIntent);
                Toast.makeText(context, "请允许安装未知来源应用后重试", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // 5) 创建安装意图
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // 从广播接收器中启动 Activity 需要 NEW_TASK
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below N the raw file URI is accepted by the installer.
            apkUri = Uri.fromFile(apkFile);
        }

        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        try {
            // The preferences are cleared only after startActivity succeeds; if it throws, they
            // remain, so UpdateService can retry the install later.
            context.startActivity(installIntent);
            // 6) 安装意图已发送后清理 Prefs（避免多次触发）
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(UpdateConstant.DOWNLOAD_ID);
            editor.remove(UpdateConstant.DOWNLOAD_FILE_PATH);
            editor.apply();
        } catch (Exception e) {
            Log.e("AppDownloadReceiver", "安装失败: " + e.getMessage());
            Toast.makeText(context, "安装失败，请手动安装", Toast.LENGTH_LONG).show();
        }
    }

}
