package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.net.URISyntaxException;
import java.util.Locale;

/**
 * <pre>
 *     desc  : WebView 中特殊 scheme 链接的处理
 * </pre>
 * Used from WebViewClient.shouldOverrideUrlLoading. Links the WebView can load itself (http,
 * https, file, about, data, javascript, blob) are not handled. Any other scheme (tel:, mailto:,
 * sms:, weixin://, alipays://, intent://...) would make the WebView show an "unknown URL scheme"
 * error page, so it is handed to the system as an ACTION_VIEW intent instead; when no app can
 * open it a toast says so. Either way such a link counts as handled.
 */
public class WebUrlSchemeUtil {

    /**
     * @return true 链接已在这里处理（WebView 不应再加载）；false 交给 WebView 正常加载
     */
    public static boolean handleSpecialScheme(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        switch (scheme) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return false;
            default:
                break;
        }

        Intent intent;
        if ("intent".equals(scheme)) {
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                LogUtils.e("无法解析链接：" + url);
                return true;
            }
            // Only activities that accept browsable links may be started from a page.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtils.e("没有可以打开该链接的应用：" + url);
            ToastUtils.showLong("未安装可以打开该链接的应用");
        }
        return true;
    }
}
