/*
 * Shows the agreement web page with OK and Cancel buttons. Accepting stores the consent flags,
 * initialises the application and opens the login screen. Either button closes this screen. Links
 * tapped inside the page stay in the WebView unless WebUrlSchemeUtil claims them.
 */
package com.yx.tongjun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.util.WebUrlSchemeUtil;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.MDApplication;
import com.yx.tongjun.R;

public class ProtocolDetailsActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_details);
        initView();
        loadWeb();
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        TextView title_text = findViewById(R.id.title_text);
        title_text.setText(getString(R.string.regist_protocol));
        // The title bar's back button is hidden, which leaves the two buttons as the on-screen
        // choices.
        findViewById(R.id.back_button).setVisibility(View.GONE);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

    }

    /**
     * JavaScript is enabled, and wide viewport plus overview mode make the page fit the screen
     * width.
     */
    public void loadWeb() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.reload();
        // 0 is a fully transparent ARGB colour, so the layout behind shows through until the page
        // paints.
        webView.setBackgroundColor(0);
        //滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //取消滚动条
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示

        // Loading starts before the WebViewClient below is attached. The client governs navigation
        // that the page triggers afterwards.
        String url = ApiBaseConstants.AGREEMENT_PAGE;
        webView.loadUrl(url);

        // 设置WebView不跳转系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            // Special schemes go to WebUrlSchemeUtil. Any other URL is loaded into this same
            // WebView. Returning true in both cases keeps the system from handing the link to an
            // external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 尝试处理特殊scheme
                if (WebUrlSchemeUtil.handleSpecialScheme(view.getContext(), url)) {
                    // 特殊scheme已处理，阻止WebView加载
                    return true;
                }
                // 在WebView内加载页面
                view.loadUrl(url);
                // 返回true表示已处理，阻止系统处理
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only btn_ok writes "isfirst" as false and "k_b_agree" as true, initialises MDApplication
        // and opens LoginActivity. btn_cancel falls straight through to finish.
        if (v.getId() == R.id.btn_ok) {
            SPUtils.getInstance().put("isfirst", false);
            SPUtils.getInstance().put("k_b_agree", true);
            MDApplication.init(getApplication());
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
