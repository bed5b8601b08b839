/*
 * Captures a handwritten signature, writes it as an image under the app's external pictures
 * directory and uploads it through SignViewPresenter. onCreate lifts StrictMode thread checks,
 * then initView wires the pad: signing enables the buttons, confirm runs saveSignature, which
 * passes the bitmap to saveBitmap, and saveBitmap calls the presenter's upDualSigna once the file
 * is closed. The presenter answers through the ISignView callbacks: a successful upload broadcasts
 * the mid extra and closes the screen, while failures only show a toast. getBitmap separately
 * fetches and decodes an image from a URL, returning null on any error.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.base.view.ISignView;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.SignViewPresenter;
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

public class OrderSignActivity extends AbsPresenterActivity implements View.OnClickListener, ISignView {

    /**
     * Created and assigned in getPresenter; saveBitmap calls it for the upload, so it must be set
     * before the user confirms.
     */
    private SignViewPresenter presenter;

    private void saveSignature(SignatureView signatureView, View v) {
        // An untouched pad stops here with a toast, so nothing is written or uploaded.
        if (signatureView.isEmpty()) {
            ToastUtils.showLong("你没有签名,不能保存哟~~~");
            return;
        }

        Bitmap signatureBitmap = signatureView.getSignatureBitmap();
        // Saves to a fixed file name in the app-specific pictures directory, so each save
        // overwrites the previous signature.
        String signatureSavePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/sign.jpg";
        saveBitmap(signatureBitmap, signatureSavePath, true);
    }

    /**
     * The upload flag controls both the progress toast and whether the presenter is asked to
     * upload the written file; with false the bitmap is only stored.
     */
    public void saveBitmap(Bitmap bitmap, String path, boolean upload) {
        if (upload) {
            ToastUtils.showLong("正在保存图片");
        }

        File file = new File(path);
        // Missing parent directories are created first so opening the stream does not fail for a
        // directory that does not exist yet.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            ToastUtils.showLong("图片保存失败");
            e.printStackTrace();
        } finally {

            // the stream is null when the file could not be opened
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The upload starts only after flush and close succeed, so the presenter
                    // receives a complete file; an open failure or a close IOException skips the
                    // upload.
                    if (upload) {
                        String userId = HeaderConfig.getUserId();
                        presenter.upDualSigna(file, userId);
                    }

                } catch (IOException e) {
                    ToastUtils.showLong("图片保存失败");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从网络地址下载图片，返回图片的bitmap
     */
    public Bitmap getBitmap(String netAddress) {


        Bitmap bitmap = null;
        URLConnection connection = null;
        InputStream in = null;
        BufferedInputStream bis = null;
        try {
            URL url = new URL(netAddress);
            connection = url.openConnection();
            // When the server sends no length this is -1, and the default buffer size is used.
            // The catch below turns any failure into a null result.
            int length = ((HttpURLConnection) connection).getContentLength();
            connection.connect();

            // 读取新地址数据,注意文件加载速度

            in = connection.getInputStream();
            // A positive length sizes the buffer to the whole body, e.g. a 20480-byte response
            // gets a 20480-byte buffer.
            bis = length > 0 ? new BufferedInputStream(in, length) : new BufferedInputStream(in);

            // decodeStream returns null when the data is not a decodable image, and that null is
            // returned to the caller.
            bitmap = BitmapFactory.decodeStream(bis);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                ((HttpURLConnection) connection).disconnect();
            }
        }

        return bitmap;
    }


    @Override
    protected void initView() {
        SignatureView signView = (SignatureView) findViewById(R.id.signview);
        signView.clear();
        ((TextView) findViewById(R.id.title_text)).setText("签名");
        Button butt_del = (Button) findViewById(R.id.butt_del);
        Button butt_ok = (Button) findViewById(R.id.butt_ok);
        findViewById(R.id.back_button).setOnClickListener(this);
        // Signing enables delete and confirm; onClear is empty, so clearing the pad does not
        // disable them again.
        signView.setOnSignedListener(new SignatureView.OnSignedListener() {
            @Override
            public void onSigned() {
                butt_del.setEnabled(true);
                butt_ok.setEnabled(true);
            }

            @Override
            public void onClear() {

            }
        });

        butt_ok.setOnClickListener((View v) -> saveSignature(signView, v));

        butt_del.setOnClickListener(v -> signView.clear());

    }


    @Override
    public AbsPresenter getPresenter() {
        // Stores the new presenter in the field that saveBitmap later uses for the upload.
        presenter = new SignViewPresenter(this, this);
        return presenter;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        }
    }


    @Override
    public void showError(Throwable e, String errorMsg) {
        // A null message falls back to a generic retry notice.
        ToastUtils.showLong(errorMsg == null ? "系统开小差了,请稍后重试" : errorMsg);
    }

    @Override
    public void setImageUploadError(Throwable throwable, String response) {
        ToastUtils.showLong("图片上传失败");
    }

    @Override
    public void getImageUploadData(ImageUploadRespVO vo) {
        // The broadcast carries the mid extra this screen was opened with; if the launching intent
        // had none, the extra is null.
        Intent intent = new Intent("action_order_sign");
        intent.putExtra("mid", getIntent().getStringExtra("mid"));
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void GetSign(ShowSignRespVO vo) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sign);
        // permitAll lifts StrictMode thread checks, so disk writes and network calls made on the
        // main thread, such as the file write in saveBitmap, are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        initView();

    }
}
