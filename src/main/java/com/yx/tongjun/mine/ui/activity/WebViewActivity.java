/*
 * Shows a web page inside the app with a title bar and a share button. Callers use start to pass
 * the URL and title as extras. onCreate sets the layout, initView reads the extras and wires the
 * buttons, and loadWeb configures the WebView and loads the URL. The share button opens
 * ChooseCommonShareDialog, which calls back ShowShare with a key that picks a SHARE_MEDIA target.
 * Activity results are passed on to UMShareAPI so the share library can finish its flow.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.ShareUtil;
import app.base.activity.BaseActivity;
import app.base.dialog.ChooseCommonShareDialog;
import app.util.WebUrlSchemeUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.mine.R;

import java.util.Arrays;
import java.util.List;

public class WebViewActivity extends BaseActivity implements ChooseCommonShareDialog.IpopInterface {

    /**
     * Extra keys shared by start, which writes them, and initView, which reads them back.
     */
    public static final String PAGE_TITLE = "TITLE";
    public static final String PAGE_URL = "URL";
    private WebView mWebView;
    private String mUrl;
    private String mTitle;



    /**
     * Required by ChooseCommonShareDialog.IpopInterface, like GeneralYSQcode below; both do
     * nothing here.
     */
    @Override
    public void GeneralHZQcode() {

    }

    @Override
    public void GeneralYSQcode() {

    }

    private void onBackClick(View view) {
        finish();
    }
    private void onShareClick(View view) {
        List<String> shareInfoList = Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "微博");
        new ChooseCommonShareDialog(this, shareInfoList, this, "");
    }
    private void showShare(SHARE_MEDIA platform, String url) {
        new ShareUtil().shareUrl(this, "示例应用连接分享", mTitle, null, url, null, platform, null);
    }

    /**
     * Needs no Context, so any code can open the page; url and title travel under PAGE_URL and
     * PAGE_TITLE.
     */
    public static void start(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_URL, url);
        bundle.putString(PAGE_TITLE, title);
        ActivityUtils.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    public void ShowShare(String skinname, String type) {
        // Maps the dialog's key to a share target and shares mUrl. An unlisted key is ignored, and
        // a null key throws NullPointerException because a String switch calls hashCode.
        switch (skinname) {
            case "Wechat":
                showShare(SHARE_MEDIA.WEIXIN, mUrl);
                break;
            case "QZone":
                showShare(SHARE_MEDIA.QZONE, mUrl);
                break;
            case "QQ":
                showShare(SHARE_MEDIA.QQ, mUrl);
                break;
            case "WechatMoments":
                showShare(SHARE_MEDIA.WEIXIN_CIRCLE, mUrl);
                break;
            case "SinaWeibo":
                showShare(SHARE_MEDIA.SINA, mUrl);
                break;
        }
    }

    @Override
    protected void initView() {
        mUrl= getIntent().getStringExtra(PAGE_URL);
        mTitle=getIntent().getStringExtra(PAGE_TITLE);

        TextView mTittle=findViewById(R.id.title_text);
        mTittle.setText(mTitle);
        mWebView=findViewById(R.id.webView);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackClick(v));
        ImageView iv_option = findViewById(R.id.iv_option);
        iv_option.setVisibility(View.VISIBLE);
        iv_option.setBackgroundResource(R.drawable.shrer);
        iv_option.setOnClickListener(view -> {
            onShareClick(view);
        });
    }
    public void loadWeb() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置WebView自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mWebView.reload();
        mWebView.setBackgroundColor(0); // 设置背景色
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false); // 禁用水平滚动条
        mWebView.setVerticalScrollBarEnabled(false); // 禁用垂直滚动条

        mWebView.setWebViewClient(new WebViewClient() { //通过WebView本身加载Url
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                // URLs the helper claims are consumed here; every other URL is loaded into this
                // same WebView. Returning true tells the WebView the app has handled the
                // navigation.
                if (WebUrlSchemeUtil.handleSpecialScheme(v.getContext(), url)) {
                    return true;
                }
                v.loadUrl(url);
                return true;
            }
        });
        // Runs after the client is set, so links followed from the first page go through
        // shouldOverrideUrlLoading.
        mWebView.loadUrl(mUrl);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must exist before initView looks up views, and initView must
        // assign mWebView and mUrl before loadWeb uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
        loadWeb();
    }
}
