/*
 * Shows the doctor's stored signature image and lets the doctor add or change it. initData asks
 * the presenter for the signature, and GetSign loads the image and sets the button text and isShow
 * flag. The button opens SignModifyActivity with that flag. When it returns result code 1001, the
 * signature is fetched again.
 */
package com.yx.tongjun.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.base.view.ISignView;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.presenter.SignViewPresenter;
import com.yx.tongjun.mine.R;

/**
 * desc： 医生签名展示
 */

public class ShowSignActivity extends AbsPresenterActivity implements View.OnClickListener, ISignView {
    private Button butt_send;
    private TextView title;
    private ImageView image_sign;
    private ImageView back;
    private SignViewPresenter presenter;
    /**
     * True only when the last result had a non-empty signature source; it is passed to the edit
     * screen.
     */
    private boolean isShow = false;

    @Override
    public AbsPresenter getPresenter() {
        // Kept in a field so initData can ask it for the signature.
        presenter = new SignViewPresenter(this, this);
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.getDualSign();
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.tv_title);
        title.setText(R.string.about_sign);
        image_sign = findViewById(R.id.image_sign);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        butt_send = findViewById(R.id.butt_send);
        butt_send.setOnClickListener(this);
    }

    @Override
    public void showError(Throwable t, String errorMsg) {
        // A null message falls back to a generic retry text.
        ToastUtils.showLong(errorMsg == null ? "系统开小差了,请稍后重试" : errorMsg);
    }

    @Override
    public void setData(Object info) {

    }

    @Override
    public void getImageUploadData(ImageUploadRespVO image) {

    }

    @Override
    public void setImageUploadError(Throwable t, String errorMsg) {

    }

    @Override
    public void GetSign(ShowSignRespVO showSignRespVO) {
        // A null result or an empty source sets the button to "+" and the flag to false; an image
        // already shown is not cleared.
        if (showSignRespVO != null) {
            if (!TextUtils.isEmpty(showSignRespVO.getSignSrc())) {
                // Glide loads the signature source into the image view.
                Glide.with(this).load(showSignRespVO.getSignSrc()).into(image_sign);
                isShow = true;
                butt_send.setText("修改签名");
            } else {
                isShow = false;
                butt_send.setText("+");
            }
        } else {
            isShow = false;
            butt_send.setText("+");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sign);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.butt_send) {
            Intent intent = new Intent(this, SignModifyActivity.class);
            intent.putExtra("isShow", isShow);
            // Request code 1000 is matched again in onActivityResult.
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 for request 1000 refetches the signature; other results leave the
        // page unchanged.
        if (requestCode == 1000 && resultCode == 1001) {
            initData();
        }
    }


}
