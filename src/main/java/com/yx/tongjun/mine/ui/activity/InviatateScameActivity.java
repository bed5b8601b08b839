/*
 * Shows the invitation activity rules page in a WebView and lets the user share a link to that
 * page to social platforms through the UMeng share SDK. initView first writes an app logo PNG to
 * the app's external pictures folder, which showShare attaches to each share; it then may request
 * storage permission and loads the page. The share icon builds a five-entry option dialog with
 * this activity as its callback, and ShowShare maps the chosen platform key to a SHARE_MEDIA value
 * before sharing. Share outcomes come back through shareListener as toasts, which needs
 * onActivityResult to forward results to UMShareAPI.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.ShareUtil;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.dialog.ChooseCommonShareDialog;
import app.util.Utils;
import app.util.WebUrlSchemeUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yx.tongjun.mine.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InviatateScameActivity extends BaseActivity implements ChooseCommonShareDialog.IpopInterface,View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private ImageView iv_share;

    private WebView wv_webview;


    /**
     * Request code passed with the storage permission request.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void GeneralYSQcode() {
        //医生获取专属二维码

    }

    @Override
    public void GeneralHZQcode() {
        //患者获取专属二维码

    }

    /**
     * 动态申请WRITE_EXTERNAL_STORAGE权限
     */
    private void requestAlertWindowPermission(){
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);

    }

    //调用UMShare的方法传递参数
    private void showShare(SHARE_MEDIA share_media,String url,String content){

        // Builds a ShareUtil per call and shares the rules page with fixed title and description
        // text plus the logo at filename. saveShareLogo must have written that file earlier, which
        // initView does.
        ShareUtil shareUtil = new ShareUtil();
        shareUtil.shareUrl(InviatateScameActivity.this,"邀请活动规则","点击查看详情",null,url,shareListener,share_media,filename);

    }
    //自定义listener监听用户的分享
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.d(share_media,"SUCCESS");
            // Each outcome posts its toast through runOnUiThread, so the toast is shown on the
            // main thread whichever thread delivers the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("分享成功");
                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Logs the error message. Every share failure is reported to the user as the
            // missing-app toast.
            LogUtils.e(share_media,throwable.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("您没有安装相关的应用");
                }
            });

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong("取消分享");
                }
            });

        }
    };
    /**
     * Absolute path of the logo PNG, set in initView before saveShareLogo and read by showShare.
     */
    private String filename;//分享logo
    @Override
    public void ShowShare(String item, String url) {
        //判断分享对象并进行分享
        String shareurl = ApiBaseConstants.PAGE_ACTIVITY_RULES;
        // The shared link is always the rules page, and the url argument only reaches showShare as
        // its content parameter. Keys are compared exactly, so a key outside these five does
        // nothing.
        if (item.equals("WechatMoments")){
            //朋友圈
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE,shareurl,url);
        }else if (item.equals("Wechat")){
            //微信
            showShare(SHARE_MEDIA.WEIXIN,shareurl,url);
        }else if (item.equals("QQ")){
            //qq
            showShare(SHARE_MEDIA.QQ,shareurl,url);
        }else if (item.equals("QZone")){
            showShare(SHARE_MEDIA.QZONE,shareurl,url);
        }else if (item.equals("SinaWeibo")){
            showShare(SHARE_MEDIA.SINA,shareurl,url);
        }

    }


    protected void saveShareLogo() {
        //这里我的logo是在drawable 里面  所以就从drawable里面拿了
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.push);
        // Without external storage, a toast is shown and no file is written.
        if (Utils.hasSdcard()) {
            File file = new File(filename);
            // An existing file is kept as is, so the logo is written only once unless the file is
            // removed.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 50 has no effect on the output.
                    logo.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showLong("sd卡不存在，请检查您的sd卡");
        }
    }

    private List<String> list;//分享选项

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.back_button);
        tv_title = findViewById(R.id.title_text);
        iv_share = findViewById(R.id.iv_option);

        tv_title.setVisibility(View.VISIBLE);

        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.share_gray);
        iv_share.setOnClickListener(this);

        iv_back.setOnClickListener(this);

        wv_webview = findViewById(R.id.wv_webview);

        // Set before saveShareLogo, which reads it right after.
        filename = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/maidongshare_logo.png";
        saveShareLogo();
        // Runtime permission checks apply from API 23. Older versions grant the permission at
        // install.
        if (Build.VERSION.SDK_INT>=23){
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkSelfPermission!= PackageManager.PERMISSION_GRANTED){
                requestAlertWindowPermission();
            }
        }

        tv_title.setText(getText(R.string.activityscheme));
        //处理WebView
        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setUseWideViewPort(true);               //设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);          //设置此属性，可任意比例缩放
        webSettings.setJavaScriptEnabled(true);  //支持js

        wv_webview.getSettings().setDefaultTextEncodingName("UTF-8");

        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 特殊 scheme 链接交给 WebUrlSchemeUtil 处理
                if (WebUrlSchemeUtil.handleSpecialScheme(view.getContext(), url)) {
                    // Returning true stops the WebView from loading links the helper handled.
                    // Other links return false and load in place.
                    return true;
                }
                return false;
            }
        });

        wv_webview.loadUrl(ApiBaseConstants.PAGE_ACTIVITY_RULES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the results of the platform apps it opened in order to fire
        // shareListener.
        UMShareAPI.get(InviatateScameActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back_button){
            finish();
        }else if (v.getId()==R.id.iv_option){
            list = new ArrayList<>();
            list.add("微信");
            list.add("朋友圈");
            list.add("QQ");
            list.add("QQ空间");
            list.add("微博");
            // The activity itself is the dialog's IpopInterface, so a pick comes back through
            // ShowShare or the QR code callbacks.
            ChooseCommonShareDialog shareDialog = new ChooseCommonShareDialog(this,list,this,"");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviatate_scame);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }
}
