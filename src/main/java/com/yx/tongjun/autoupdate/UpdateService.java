/*
 * Downloads a new APK through the system DownloadManager and then starts its install.
 * onStartCommand reads the URL from the intent, and first reuses a previously finished download
 * recorded in the shared "update" preferences. Otherwise it registers a ContentObserver on the
 * downloads provider and enqueues the download, storing the id in mDownloadId and the id and
 * target path in the preferences. The observer queries that id on every provider change and posts
 * the percentage to EventBus on the Handler's thread. At 100 it unregisters itself and sends a
 * completion broadcast. AppDownloadReceiver uses the same preferences keys to start the install.
 */
package com.yx.tongjun.autoupdate;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.R;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

// 服务：负责使用 DownloadManager 下载 APK 并在完成后触发安装
public class UpdateService extends Service {
    /**
     * Intent extra key that onStartCommand reads the download URL from; an empty or missing value
     * stops processing.
     */
    public static final String EXTRA_DOWNLOAD_URL = "DownloadUrl";
    private static final String TAG = UpdateService.class.getSimpleName();

    // 下载任务 ID（由 DownloadManager 返回）
    private long mDownloadId;

    // 用于监听 DownloadManager 的下载进度变化
    private DownloadObserver mDownloadObserver;

    /**
     * 通过 chmod 命令将文件权限设置为 777
     */
    public static void setPermission(String fileName) {
        // Runtime.exec starts chmod without waiting for it, so the call returns before the mode
        // changes, and the exit status is not read.
        String[] command = {"chmod", "777", fileName};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用 DownloadManager 开始下载新版本 APK
     * downloadUrl: 服务器下载地址
     * 返回值为 DownloadManager 的任务 id，失败返回 -1
     */
    private long downloadNewVersionApp(String downloadUrl, String title, String content) {
        // Returns the DownloadManager id and records it, together with the target path, for
        // AppDownloadReceiver; any exception yields -1 and stores nothing.
        DownloadManager downloadManager;
        DownloadManager.Request request;
        long Id;
        try {
            // 获取系统 DownloadManager 服务
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // 构造下载请求
            request = new DownloadManager.Request(Uri.parse(downloadUrl));
            // 允许使用移动或 WiFi 下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

            // 目标存储文件（使用应用外部私有目录）
            File targetFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis() + ".apk");
            Intent install = new Intent(Intent.ACTION_VIEW);
            // The file goes to the app's external Downloads directory, and a millisecond timestamp
            // name gives each attempt a new file, for example 1700000000000.apk.
            request.setDestinationUri(Uri.fromFile(targetFile));

            // 显示下载通知的标题与描述
            request.setTitle(title);
            request.setDescription(content);

            // 将下载任务加入系统队列并获取任务 id
            Id = downloadManager.enqueue(request);

            // 保存下载 id 与下载文件路径到 SharedPreferences，供后续安装流程使用
            SharedPreferences sp = getSharedPreferences(UpdateConstant.PREFS_NAME, Context.MODE_PRIVATE);
            // commit() writes synchronously, so the id and path are stored before this method
            // returns.
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(UpdateConstant.DOWNLOAD_ID, Id);
            // 存储下载文件路径，AppDownloadReceiver 会在下载完成后读取
            editor.putString(UpdateConstant.DOWNLOAD_FILE_PATH, targetFile.getPath());
            editor.commit();
            LogUtils.d("download_id:%d", Id);
            return Id;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed enqueue returns -1, and onStartCommand stores that value in mDownloadId.
        return -1;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // 此服务不提供绑定接口
        return null;
    }

    /**
     * Unregisters the observer if it is still registered; the observer may already have removed
     * itself at 100%.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在服务销毁时取消注册下载观察者，避免内存泄漏
        if (mDownloadObserver != null) {
            try {
                getContentResolver().unregisterContentObserver(mDownloadObserver);
            } catch (Exception ignored) {
            }
            mDownloadObserver = null;
        }
    }

    /**
     * Returns START_NOT_STICKY on every early exit, and START_STICKY only after a new download has
     * been started.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }
        // 读取 Intent 中携带的下载地址
        String downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        if (TextUtils.isEmpty(downloadUrl)) {
            return Service.START_NOT_STICKY;
        }

        // 检查是否已经有下载完成但未安装的 APK，如果存在则直接触发安装
        SharedPreferences sp = getSharedPreferences(UpdateConstant.PREFS_NAME, Context.MODE_PRIVATE);
        long downloadId = sp.getLong(UpdateConstant.DOWNLOAD_ID, -1);
        String filePath = sp.getString(UpdateConstant.DOWNLOAD_FILE_PATH, null);
        // Requires a positive stored id, so the -1 default and a missing path both fall through to
        // a fresh download.
        if (downloadId > 0 && !TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // isDownloadUnfinished also returns true for STATUS_FAILED, so a failed download's
            // file is not reused and a new download is started instead.
            if (file.exists() && file.length() > 0 && !isDownloadUnfinished(downloadId)) {
                LogUtils.i("已存在下载好的apk，直接安装: %s", filePath);
                // The keys are removed before installApk, so AppDownloadReceiver will not act on
                // this id again.
                sp.edit().remove(UpdateConstant.DOWNLOAD_ID).remove(UpdateConstant.DOWNLOAD_FILE_PATH).commit();
                installApk(file);
                stopSelf();
                return Service.START_NOT_STICKY;
            }
        }

        LogUtils.v("开始下载新版本，url: %s", downloadUrl);
        // 注册 ContentObserver 来监听下载进度
        if (mDownloadObserver != null) {
            // The previous observer is removed before a new one is created, so repeated starts do
            // not stack observers.
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
        mDownloadObserver = new DownloadObserver(new Handler());
        // notifyForDescendants is true, so changes to any individual download row under this URI
        // also trigger onChange.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/"), true, mDownloadObserver);

        // 开始下载任务（downloadNewVersionApp 会保存 download id 与文件路径）
        mDownloadId = downloadNewVersionApp(downloadUrl,
                getString(R.string.update_title),
                getString(R.string.update_content));

        // 返回 START_STICKY 表示系统在进程被杀后会尝试重新启动服务
        return Service.START_STICKY;
    }

    /**
     * Returns false when the query returns no cursor or no row, for example when the download
     * entry was removed, so such a file is treated as finished.
     */
    private boolean isDownloadUnfinished(long id) {
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
        if (c == null) {
            return false;
        }
        try {
            if (!c.moveToFirst()) {
                return false;
            }
            int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_FAILED;
        } finally {
            c.close();
        }
    }

    /**
     * 安装下载完成的 APK
     * 在不同 SDK 版本下使用 FileProvider 或直接使用文件 Uri
     */
    public void installApk(File file) {
        // A null or missing file is ignored silently.
        if (file == null || !file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 确保在非 Activity 环境也能启动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This uses the same FileProvider authority and URI scheme split as
            // AppDownloadReceiver.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // 只启动安装 Activity，由用户确认安装过程
        startActivity(intent);
    }

    /**
     * ContentObserver 子类：监听 DownloadManager 提供的下载进度
     * 每当数据库变化时，会查询当前任务的已下载字节与总大小以计算进度
     */
    private class DownloadObserver extends ContentObserver {

        /**
         * Each provider change triggers one query by mDownloadId, and the percentage is reported
         * through the Handler given to the constructor.
         */
        private final String TAG = DownloadObserver.class.getSimpleName();

        Handler handler;

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadObserver(Handler handler) {
            super(handler);
            // The Handler is created in onStartCommand, so the posted runnables run on that
            // thread, which is the service's main thread.
            this.handler = handler;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // 下载 id 尚未设置时直接返回
            if (mDownloadId == 0) {
                // mDownloadId keeps its default of 0 until downloadNewVersionApp returns, and the
                // observer is registered before that, so early changes are skipped.
                return;
            }
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
            DownloadManager mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Cursor cursor = mDownloadManager.query(query);
            // 遍历 cursor 并计算下载进度，总大小未知时停止
            try {
                // The filter by id yields at most one row.
                while (cursor.moveToNext()) {
                    int progress;
                    // 已下载字节数
                    int downSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // 总大小
                    int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // DownloadManager reports -1 for the total size while it is still unknown, so
                    // reporting stops until a later change.
                    if (totalSize > 0) {
                        // The 100L forces long arithmetic, so byte counts above about 21 MB do not
                        // overflow int. For example, 5,242,880 of 10,485,760 bytes gives 50.
                        progress = (int) (downSoFar * 100L / totalSize);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 推送下载进度到 EventBus，界面可订阅 UpdateProgressEvent 来更新 UI
                                UpdateProgressEvent progressEvent = new UpdateProgressEvent();
                                progressEvent.mProgress = progress;
                                EventBus.getDefault().post(progressEvent);
                                // Several changes can all report 100; the null check below makes
                                // the unregister and the broadcast happen only once.
                                if (progress == 100) {
                                    // 下载完成时，取消监听并发送下载完成广播
                                    if (mDownloadObserver != null) {
                                        getContentResolver().unregisterContentObserver(mDownloadObserver);
                                        mDownloadObserver = null;
                                        Intent intent = new Intent();
                                        intent.setAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                        sendBroadcast(intent);
                                    }
                                }
                                LogUtils.d("下载进度:%d", progress);
                            }
                        });
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 安全关闭游标
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }
}
