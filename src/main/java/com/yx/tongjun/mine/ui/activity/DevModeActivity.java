package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.base.BaseApplication;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.config.DevModeConfig;
import app.base.presenter.AbsPresenter;
import app.http.HeaderConfig;
import app.http.HttpProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.yx.tongjun.mine.databinding.ActivityDevModeBinding;
import com.yx.tongjun.mine.devtools.DevMonitor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 开发者模式：切换服务器地址（测试 / 正式 / 自定义），查看接口地址与请求头，HTTP 日志与性能监控开关，
 * 复制信息、导出日志、清除登录凭证、重启应用。
 * A new base URL is stored through DevModeConfig (so the next start loads it in
 * BaseApplication.onCreate), applied to ApiBaseConstants at once, and the HTTP client, the shared
 * HttpApi and the application's ApiManager are rebuilt, so requests made from then on go to the
 * new server without a restart.
 */
public class DevModeActivity extends BaseActivity {

    private ActivityDevModeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void initView() {
        binding.btnApplyCustom.setOnClickListener(this::onApplyCustomClick);
        binding.btnTest.setOnClickListener(this::onTestClick);
        binding.btnRelease.setOnClickListener(this::onReleaseClick);
        binding.btnResetDefault.setOnClickListener(this::onResetDefaultClick);
        binding.btnCopyAll.setOnClickListener(this::onCopyAllClick);
        binding.btnExportLog.setOnClickListener(this::onExportLogClick);
        binding.btnClearCredential.setOnClickListener(this::onClearCredentialClick);
        binding.btnRestart.setOnClickListener(this::onRestartClick);
        binding.switchHttpLog.setChecked(HeaderConfig.isHttpLogEnabled());
        binding.switchHttpLog.setOnCheckedChangeListener(this::onHttpLogChanged);
        refreshInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay may have been closed by a long press, or permission granted in Settings,
        // while this screen was away.
        binding.switchMonitor.setOnCheckedChangeListener(null);
        binding.switchMonitor.setChecked(DevMonitor.getInstance().isRunning());
        binding.switchMonitor.setOnCheckedChangeListener(this::onMonitorChanged);
    }

    /**
     * 应用输入框中的自定义地址。The address must be a full http(s) URL; a missing trailing "/" is
     * added, since every API and page URL is built by appending a path to it.
     */
    private void onApplyCustomClick(View v) {
        String url = binding.etBaseUrl.getText().toString().trim();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (HttpUrl.parse(url) == null) {
            ToastUtils.showLong("地址格式不正确，请输入 http:// 或 https:// 开头的完整地址");
            return;
        }
        switchBaseUrl(url);
    }

    private void onTestClick(View v) {
        switchBaseUrl(ApiBaseConstants.BASE_URL_TEST);
    }

    private void onReleaseClick(View v) {
        switchBaseUrl(ApiBaseConstants.BASE_URL_RELEASE);
    }

    /**
     * 恢复默认：removes the stored address, so later starts use the release server, and switches
     * this process back to it.
     */
    private void onResetDefaultClick(View v) {
        DevModeConfig.clearCustomBaseUrl();
        ApiBaseConstants.setBaseUrl(ApiBaseConstants.BASE_URL_RELEASE);
        rebuildApi();
        refreshInfo();
        ToastUtils.showShort("已恢复默认地址");
    }

    /**
     * Stores the address for later starts and points the running app at it.
     */
    private void switchBaseUrl(String url) {
        DevModeConfig.setCustomBaseUrl(url);
        ApiBaseConstants.setBaseUrl(url);
        rebuildApi();
        refreshInfo();
        ToastUtils.showShort("已切换到 " + url);
    }

    /**
     * Drops the cached HTTP client and the shared HttpApi and builds a new ApiManager from the
     * current API_URL and HTTP-log setting. Presenters created from now on use the new one.
     */
    private void rebuildApi() {
        HttpProvider.reset();
        AbsPresenter.resetApi();
        ((BaseApplication) getApplication()).recreateApiManager();
    }

    /**
     * The logging interceptor is added only when the client is built, so the client is rebuilt.
     */
    private void onHttpLogChanged(CompoundButton buttonView, boolean isChecked) {
        HeaderConfig.setHttpLogEnabled(isChecked);
        rebuildApi();
        ToastUtils.showShort(isChecked ? "HTTP 日志已开启" : "HTTP 日志已关闭");
    }

    /**
     * The monitor is a system overlay; without the overlay permission the Settings page is opened
     * and the switch stays off.
     */
    private void onMonitorChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                ToastUtils.showLong("请先授予悬浮窗权限");
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())));
            } else {
                DevMonitor.getInstance().show(this);
            }
        } else {
            DevMonitor.getInstance().hide();
        }
        boolean running = DevMonitor.getInstance().isRunning();
        if (running != isChecked) {
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(running);
            buttonView.setOnCheckedChangeListener(this::onMonitorChanged);
        }
    }

    private void onCopyAllClick(View v) {
        ClipboardUtils.copyText(buildInfoText());
        ToastUtils.showShort("已复制到剪贴板");
    }

    /**
     * Writes the current settings followed by this process's logcat into the cache directory and
     * offers the file to other apps. Where logcat cannot be run, the file holds the settings and
     * the reason.
     */
    private void onExportLogClick(View v) {
        File file = new File(getCacheDir(), "dev_log_" + System.currentTimeMillis() + ".txt");
        if (!FileIOUtils.writeFileFromString(file, buildInfoText() + "\n")) {
            ToastUtils.showLong("导出日志失败");
            return;
        }
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time",
                    "--pid=" + android.os.Process.myPid()});
            InputStream is = process.getInputStream();
            FileIOUtils.writeFileFromIS(file, is, true);
        } catch (IOException e) {
            FileIOUtils.writeFileFromString(file, "logcat 不可用: " + e.getMessage() + "\n", true);
        }
        Uri uri = FileProvider.getUriForFile(this, "com.yx.tongjun.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "导出日志"));
        ToastUtils.showShort("日志已导出: " + file.getName());
    }

    /**
     * 清除登录凭证：token and user id. The next start opens the login screen.
     */
    private void onClearCredentialClick(View v) {
        HeaderConfig.saveToken("");
        HeaderConfig.saveUserId("");
        refreshInfo();
        ToastUtils.showShort("已清除登录凭证");
    }

    private void onRestartClick(View v) {
        ProcessPhoenix.triggerRebirth(this);
    }

    private String envName() {
        if (ApiBaseConstants.BASE_URL_RELEASE.equals(ApiBaseConstants.BASE_URL)) {
            return "正式环境";
        } else if (ApiBaseConstants.BASE_URL_TEST.equals(ApiBaseConstants.BASE_URL)) {
            return "测试环境";
        }
        return "自定义环境";
    }

    private Map<String, String> apiUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("BASE_URL", ApiBaseConstants.BASE_URL);
        urls.put("API_URL", ApiBaseConstants.API_URL);
        urls.put("WEB_URL", ApiBaseConstants.WEB_URL);
        urls.put("PIC_URL", ApiBaseConstants.PIC_URL);
        urls.put("CHUFANG_PIC_URL", ApiBaseConstants.CHUFANG_PIC_URL);
        urls.put("EXPRESS_PAGE", ApiBaseConstants.EXPRESS_PAGE);
        urls.put("PAGE_ACTIVITY_RULES", ApiBaseConstants.PAGE_ACTIVITY_RULES);
        urls.put("AGREEMENT_PAGE", ApiBaseConstants.AGREEMENT_PAGE);
        urls.put("USER_AGREEMENT_PAGE", ApiBaseConstants.USER_AGREEMENT_PAGE);
        urls.put("RULES_PAGE", ApiBaseConstants.RULES_PAGE);
        urls.put("NEW_MED_PARTICLE_PAGE", ApiBaseConstants.NEW_MED_PARTICLE_PAGE);
        urls.put("PRESCRIPTION_GUIDE_VISIBILITY_PAGE", ApiBaseConstants.PRESCRIPTION_GUIDE_VISIBILITY_PAGE);
        urls.put("PRESCRIPTION_GUIDE_PAPER_PAGE", ApiBaseConstants.PRESCRIPTION_GUIDE_PAPER_PAGE);
        return urls;
    }

    /**
     * The headers CommonHeaderInterceptor adds to every request, with their current values.
     */
    private Map<String, String> headers() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put(HeaderConfig.MOBILE, "Android");
        headers.put(HeaderConfig.VERSION, String.valueOf(AppUtils.getAppVersionCode()));
        headers.put(HeaderConfig.UID, HeaderConfig.getUserId());
        headers.put(HeaderConfig.TOKEN, HeaderConfig.getToken());
        headers.put(HeaderConfig.UUID, HeaderConfig.getDeviceID());
        return headers;
    }

    private String envText() {
        return "当前环境：" + envName() + "\n" + ApiBaseConstants.BASE_URL;
    }

    private String buildInfoText() {
        StringBuilder sb = new StringBuilder();
        sb.append(envText()).append("\n\n[API URLs]\n");
        for (Map.Entry<String, String> e : apiUrls().entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\n");
        }
        sb.append("\n[Headers]\n");
        for (Map.Entry<String, String> e : headers().entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\n");
        }
        sb.append("\n").append(HeaderConfig.HTTP_LOG).append(": ").append(HeaderConfig.isHttpLogEnabled());
        return sb.toString();
    }

    /**
     * Shows the current environment, fills the address field and rebuilds both lists.
     */
    private void refreshInfo() {
        binding.tvEnv.setText(envText());
        binding.etBaseUrl.setText(ApiBaseConstants.BASE_URL);
        binding.etBaseUrl.setSelection(binding.etBaseUrl.getText().length());
        fillRows(binding.llApiUrls, apiUrls());
        fillRows(binding.llHeaders, headers());
    }

    private void fillRows(LinearLayout container, Map<String, String> rows) {
        container.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (Map.Entry<String, String> e : rows.entrySet()) {
            TextView row = new TextView(this);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.setPadding(0, padding, 0, padding);
            row.setTextIsSelectable(true);
            row.setText(e.getKey() + ": " + e.getValue());
            container.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
