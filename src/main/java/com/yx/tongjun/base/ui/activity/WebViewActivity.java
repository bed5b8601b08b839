/*
 * Shows a web page whose URL and title come in as intent extras, with a back button and an option
 * button that opens a share chooser. start() puts both extras in a bundle and launches the
 * activity. onCreate calls initView, which reads them and binds the views, and only then loadWeb,
 * which configures and loads the WebView. A choice in the share dialog comes back through
 * ShowShare, which maps a type key to a SHARE_MEDIA platform and shares mUrl through ShareUtil.
 * Share outcomes reach shareListener as toasts, and UMShareAPI gets activity results forwarded and
 * is released in onDestroy.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.ShareUtil;
import app.base.activity.BaseActivity;
import app.base.dialog.ChooseCommonShareDialog;
import app.util.WebUrlSchemeUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.base.R;

import java.util.Arrays;
import java.util.List;

public class WebViewActivity extends BaseActivity implements ChooseCommonShareDialog.IpopInterface {
    /**
     * Extra keys written by start() and read back in initView, so the two must stay in step.
     */
    public static final String PAGE_URL = "URL";
    public static final String PAGE_TITLE = "TITLE";
    /**
     * Both are read from the launching intent in initView, and either is null if its extra was not
     * supplied.
     */
    private String mUrl, mTitle;
    private WebView mWebView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that share flows returning through an
        // activity result can finish and reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // initView must run first, because loadWeb uses the mWebView and mUrl that it sets.
        initView();
        loadWeb();
    }

    @Override
    protected void initView() {
        mUrl = getIntent().getStringExtra(PAGE_URL);
        mTitle = getIntent().getStringExtra(PAGE_TITLE);

        mWebView = findViewById(R.id.webView);
        ((TextView) findViewById(R.id.title_text)).setText(mTitle);
        findViewById(R.id.back_button).setOnClickListener(this::onBackClicked);
        // The option icon opens the share chooser, and the chooser's choice comes back in
        // ShowShare.
        findViewById(R.id.iv_option).setOnClickListener(this::showShareDialog);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void showShareDialog(View view) {
        List<String> list = Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "微博");
        // This activity is passed as the dialog's IpopInterface callback, so a selection is
        // delivered to ShowShare here.
        new ChooseCommonShareDialog(this, list, WebViewActivity.this, "");
    }

    public void loadWeb() {
        WebSettings webSettings = mWebView.getSettings();
        // Scripts and DOM storage are switched on for pages that rely on JavaScript and
        // localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result tells the WebView the URL was handled outside it and must not be
                // loaded, while false lets the WebView load it as usual.
                return WebUrlSchemeUtil.handleSpecialScheme(view.getContext(), url);
            }
        });
        mWebView.loadUrl(mUrl);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden and its child views detached before destroy(). After destroy() it
        // must not be touched again.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Frees the share SDK state held for this activity, pairing with the forwarding in
        // onActivityResult.
        UMShareAPI.get(this).release();
    }


    /**
     * Each callback posts its toast with runOnUiThread so the toast is shown on the main thread
     * whatever thread calls back.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.d(platform, "SUCCESS");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("分享成功");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Every share error shows the same "app not installed" toast, whatever the Throwable
            // says.
            LogUtils.e(platform, t.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("您没有安装相关的应用");
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("取消分享");
                }
            });
        }
    };

    /**
     * 分享
     *
     * @param share_media SHARE_MEDIA.WEIXIN
     */
    private void showShare(SHARE_MEDIA share_media, String url, String titleName) {
        // The shared link is url, the title is always mTitle and the description is the fixed
        // sharecommondes string, with null passed for the image and the last argument.
        ShareUtil shareUtil = new ShareUtil();
        shareUtil.shareUrl(this, mTitle, getString(R.string.sharecommondes), null, url, shareListener, share_media, null);
    }

    /**
     * Static entry point: it needs no Activity reference because ActivityUtils picks the context
     * to launch from.
     */
    public static void start(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_URL, url);
        bundle.putString(PAGE_TITLE, title);

        ActivityUtils.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    public void GeneralHZQcode() {

    }

    @Override
    public void GeneralYSQcode() {

    }

    @Override
    public void ShowShare(String type, String phone) {
        // Maps the dialog's type key to a platform and always shares the current page URL. For
        // example "QZone" goes to SHARE_MEDIA.QZONE, and an unknown key does nothing.
        switch (type) {
            case "Wechat":

                showShare(SHARE_MEDIA.WEIXIN, mUrl, phone);
                break;
            case "WechatMoments":

                showShare(SHARE_MEDIA.WEIXIN_CIRCLE, mUrl, phone);
                break;
            case "QQ":
                showShare(SHARE_MEDIA.QQ, mUrl, phone);
                break;
            case "QZone":
                showShare(SHARE_MEDIA.QZONE, mUrl, phone);
                break;
            case "SinaWeibo":
                showShare(SHARE_MEDIA.SINA, mUrl, phone);
                break;
        }
    }
}
