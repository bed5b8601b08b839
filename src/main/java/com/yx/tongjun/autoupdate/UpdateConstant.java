package com.yx.tongjun.autoupdate;

// 自动更新相关常量定义
// 用于 UpdateService、AppDownloadReceiver 共享下载相关参数
public class UpdateConstant {
    public static final String PREFS_NAME = "update";               // SharedPreferences 名称
    public static final String DOWNLOAD_ID = "DownloadId";          // 下载任务 ID 键
    public static final String DOWNLOAD_FILE_PATH = "DownloadFilePath"; // 保存的 APK 文件路径键
}
