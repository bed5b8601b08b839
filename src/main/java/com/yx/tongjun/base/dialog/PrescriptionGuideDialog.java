/*
 * Shows a web page in a bottom sheet that takes 85% of the screen height, then scrolls to an
 * element given by the URL fragment. The constructor splits the input into the page URL and the
 * anchor id. builder() must run before show(), because it creates the WebView and the dialog.
 * After each finished page load, injected script polls for the anchor element. Closing the dialog
 * destroys the WebView.
 */
package com.yx.tongjun.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.activity.BaseActivity;
import app.util.WebUrlSchemeUtil;

import com.yx.tongjun.base.R;

import org.json.JSONObject;

/**
 * 开方指南底部弹窗：展示指定 URL，加载完成后自动滚动到锚点 id
 */
public class PrescriptionGuideDialog {

    private final BaseActivity activity;
    private Dialog dialog;
    private WebView mWebView;
    private final String url;
    private final String anchor;

    /**
     * Splits at the first '#' only: "a/b#c#d" gives url "a/b" and anchor "c#d". Null input becomes
     * "", which leaves both parts empty.
     */
    public PrescriptionGuideDialog(BaseActivity activity, String urlWithAnchor) {
        this.activity = activity;
        String raw = urlWithAnchor == null ? "" : urlWithAnchor;
        String[] parts = raw.split("#", 2);
        this.url = parts[0];
        this.anchor = parts.length > 1 ? parts[1] : "";
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onDialogDismiss(DialogInterface dialog) {
        releaseWebView();
    }

    /**
     * Hides, empties and destroys the WebView, then clears the field, so scrollToAnchor does
     * nothing afterwards.
     */
    private void releaseWebView() {
        if (mWebView == null) {
            return;
        }
        mWebView.setVisibility(View.GONE);
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
    }

    /**
     * The page may build the element after load, so the script checks every 150 ms and stops when
     * it finds the element or after 21 tries (about 3 s). JSONObject.quote turns the anchor into
     * an escaped, quoted JS string.
     */
    private void scrollToAnchor() {
        if (mWebView == null || TextUtils.isEmpty(anchor)) {
            return;
        }
        // 锚点作为 JS 字符串字面量转义后再拼接
        String js = "(function(){var n=0;var t=setInterval(function(){var el=document.getElementById("
                + JSONObject.quote(anchor)
                + ");if(el){el.scrollIntoView({block:'start'});clearInterval(t);}if(++n>20){clearInterval(t);}},150);})()";
        mWebView.evaluateJavascript(js, null);
    }

    /**
     * One-call helper that builds and shows a new instance.
     */
    public static void show(BaseActivity activity, String urlWithAnchor) {
        new PrescriptionGuideDialog(activity, urlWithAnchor).builder().show();
    }

    public PrescriptionGuideDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prescription_guide, null);

        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        mWebView = view.findViewById(R.id.web_view);
        mWebView.setBackgroundColor(Color.WHITE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Runs on every finished load, including pages reached through links, so the scroll is
            // tried again each time.
            @Override
            public void onPageFinished(WebView v, String loadedUrl) {
                scrollToAnchor();
            }

            // Returning true stops the WebView from loading the URL itself; a false result from
            // the helper lets the normal load go on.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                return WebUrlSchemeUtil.handleSpecialScheme(view.getContext(), requestUrl);
            }
        });

        // The fragment is added back so the page's own anchor handling also sees it; an empty
        // anchor loads the bare URL.
        String loadUrl = TextUtils.isEmpty(anchor) ? url : (url + "#" + anchor);
        mWebView.loadUrl(loadUrl);

        dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDisplayMetrics().widthPixels;
            // Height is 85% of the screen height, e.g. 2000 px gives 1700 px.
            params.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85f);
            window.setAttributes(params);
        }

        // The WebView is destroyed however the dialog closes: close button, back key or outside
        // touch.
        dialog.setOnDismissListener(this::onDialogDismiss);

        return this;
    }

    /**
     * Only dismisses a dialog that is showing, so this does nothing before builder() or after the
     * dialog has closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Skips showing when the activity is finishing or destroyed, or when builder() has not
        // run.
        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }
}
