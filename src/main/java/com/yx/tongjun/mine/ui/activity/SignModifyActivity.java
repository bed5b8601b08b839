/*
 * Lets the user draw a signature, save it as a JPEG in the app's external pictures directory and
 * upload it through SignViewPresenter. onCreate relaxes StrictMode, reads the "isShow" extra,
 * wires the views, and when isShow holds asks the presenter for the stored signature, which comes
 * back in GetSign and is downloaded on a worker thread by getBitmap. Saving goes through a
 * storage-permission request to saveBitmap, which writes the file and, after closing it, uploads
 * it. A successful upload returns result 1001 and finishes; any presenter error clears the pad.
 * initData and saveBitmap both rely on the presenter field that getPresenter assigns.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.presenter.AbsPresenter;
import app.base.view.ISignView;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.presenter.SignViewPresenter;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.SignatureView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class SignModifyActivity extends AbsPresenterActivity implements View.OnClickListener,ISignView {
    private SignatureView mSignaturePad;
    private TextView title;
    private ImageView back;
    /**
     * Taken from the intent with a default of true; when false the stored signature is never
     * requested, so the pad starts blank.
     */
    private boolean isShow;
    /**
     * Assigned only inside getPresenter, so it is null until the base activity has asked for the
     * presenter.
     */
    private SignViewPresenter presenter;

    private void clearSignature(View v) {
        mSignaturePad.clear();
    }

    private void saveSignature(View v) {
        // An empty pad is turned away before any permission request, so no blank image is written
        // or uploaded.
        if (mSignaturePad.isEmpty()) {
            ToastUtils.showLong("你没有签名,不能保存哟~~~");
        } else {
            requestPermissions("保存签名到本地需要存储权限", new BaseActivity.PermissionCallback() {
                @Override
                public void hasPermission() {
                    // 保存图片的地址
                    String filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            + "/sign.jpg";
                    // Passing true makes saveBitmap show its progress toast and upload the file
                    // once it is closed.
                    saveBitmap(mSignaturePad.getSignatureBitmap(), filePath, true);
                }

                @Override
                public void noPermission() {
                    ToastUtils.showLong("保存签名失败，没有数据存储权限。");
                    LogUtils.d("没有存储权限");
                }
            }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    @Override
    public void GetSign(ShowSignRespVO showSignRespVO) {
        // A null response clears the pad instead of keeping whatever was drawn before. The image
        // is downloaded off the main thread and set on the pad once it has arrived.
        if(showSignRespVO!=null){
            new Thread(() -> {
                Bitmap bitmap=getBitmap(showSignRespVO.getSignSrc());
                runOnUiThread(() -> mSignaturePad.setSignatureBitmap(bitmap));
            }).start();
        }else{
            mSignaturePad.clear();
        }
    }

    /**
     * Returns null instead of throwing: a bad URL, a connection that is not HTTP, an I/O error or
     * an undecodable stream all end in the catch or a null decode. It blocks on the network, so
     * GetSign calls it from its own thread.
     */
    public Bitmap getBitmap(String path){
        Bitmap bitmap=null;
        try {
            URL url=new URL(path);
            URLConnection connection= url.openConnection();
            HttpURLConnection httpURLConnection=(HttpURLConnection)connection;
            int length=httpURLConnection.getContentLength();
            connection.connect();
            InputStream is=connection.getInputStream();
            // The buffer is sized to the reported content length; a size of zero or less makes
            // BufferedInputStream throw IllegalArgumentException, which the catch turns into a
            // null result.
            BufferedInputStream bis=new BufferedInputStream(is,length);
            bitmap= BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void getImageUploadData(ImageUploadRespVO imageUploadRespVO) {
        // Result code 1001 with an empty Intent tells the calling screen that the upload finished.
        setResult(1001,new Intent());
        finish();
    }

    @Override
    public void setImageUploadError(Throwable tr, String msg) {
        ToastUtils.showLong("图片上传失败");
    }

    @Override
    public AbsPresenter getPresenter() {
        presenter = new SignViewPresenter(this, this);
        return presenter;
    }

    @Override
    public void showError(Throwable tr, String msg) {
        // Any presenter error, including a failed signature fetch, empties the pad; a null message
        // falls back to a generic text.
        mSignaturePad.clear();
        ToastUtils.showLong(msg==null?"系统开小差了,请稍后重试":msg);
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    protected void initData() {
        presenter.getDualSign();
    }

    @Override
    protected void initView() {
        mSignaturePad = (SignatureView) findViewById(R.id.signview);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("签名");
        back = (ImageView) findViewById(R.id.iv_back);
        Button mClearButton = (Button) findViewById(R.id.butt_del);
        Button mSaveButton = (Button) findViewById(R.id.butt_ok);
        back.setOnClickListener(this);
        mSignaturePad.setOnSignedListener(new SignatureView.OnSignedListener() {

            @Override
            public void onSigned() {
                mClearButton.setEnabled(true);
                mSaveButton.setEnabled(true);
            }

            @Override
            public void onClear() {

            }
        });

        mClearButton.setOnClickListener(this::clearSignature);
        mSaveButton.setOnClickListener(this::saveSignature);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_modify);
        // All thread operations are permitted, so saveBitmap writes the file on the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        isShow=getIntent().getBooleanExtra("isShow",true);
        initView();
        if(isShow){
            initData();
        }
    }

    /**
     * Whatever the request code or grant results, this saves and uploads the pad just as
     * hasPermission does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 保存图片的地址
        String filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                + "/sign.jpg";
        saveBitmap(mSignaturePad.getSignatureBitmap(), filePath, true);
    }

    /**
     * 保存签名到文件
     */
    public void saveBitmap(Bitmap signBitmap, String filePath, boolean isSaveStoryInSdcard) {
        // The flag controls both this toast and the upload after writing; with false the file is
        // only written.
        if (isSaveStoryInSdcard) {
            ToastUtils.showLong("正在保存图片");
        }
        File file = new File(filePath);
        // Missing parent folders are created first so that opening the stream does not fail for
        // lack of a directory.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // 文件流
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // 开始写入，压缩方式指定为JPEG
            signBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            ToastUtils.showLong("图片保存失败");
            e.printStackTrace();
        } finally {
            try {
                // The stream is null only if opening it failed, so a failed open skips the upload;
                // closing before upDualSigna makes sure the whole JPEG is on disk when it is sent.
                if (os != null) {
                    os.flush();
                    os.close();
                    //文件保存成功后，上传文件至server
                    if (isSaveStoryInSdcard){
                        String userId=HeaderConfig.getUserId();
                        // The outcome comes back through getImageUploadData or
                        // setImageUploadError.
                        presenter.upDualSigna(file,userId);
                    }
                }
            } catch (IOException e) {
                ToastUtils.showLong("图片保存失败");
                e.printStackTrace();
            }
        }
    }
}
