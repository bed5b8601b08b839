/*
 * Fetches a ShowSignRespVO and uploads a file through HttpApi taken from the inherited
 * mApiManager, reporting to the ISignView given at construction. getDualSign shows and hides the
 * view's loading indicator around the fetch and passes the result to GetSign. upDualSigna builds a
 * multipart body from a file plus a text field and reports only the result or an error, with no
 * loading state. In both paths, server error messages and exceptions go to the same view error
 * method, with server text wrapped in an empty Throwable.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.ISignView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignViewPresenter extends AbsPresenter {

    private ISignView mView;
    private HttpApi mApi;
    /**
     * Holds the file part built by the most recent upDualSigna call; each upload overwrites it
     * before the request is sent.
     */
    private MultipartBody.Part mPart;

    public SignViewPresenter(Context context, ISignView mView) {
        super(context);
        mApi = mApiManager.getHttpApi();
        this.mView = mView;
    }

    public void getDualSign() {
        ResponseObserver<ShowSignRespVO> responseObserver = new ResponseObserver<ShowSignRespVO>(mContext) {

            @Override
            public void onRespSuccess(ShowSignRespVO showSignRespVOS, boolean isFromCache) {
                mView.GetSign(showSignRespVOS);

            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                mView.showError(new Throwable(), errorMessage);
            }


            @Override
            public void onStart() {
                mView.showLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                mView.showError(e, msg);
            }

            @Override
            public void onEnd() {
                mView.dismissLoading();
            }
        };

        requestData(mApi.getDualSigna(), responseObserver);
    }

    public void upDualSigna(File file, String str) {
        // A null file ends the call silently: no request is sent and the view receives no
        // callback.
        if (file == null) {
            return;
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody requestText = RequestBody.create(MediaType.parse("text/plain"), str);
        mPart =
                MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestFile);
        ResponseObserver<ImageUploadRespVO> responseObserver = new ResponseObserver<ImageUploadRespVO>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                mView.setImageUploadError(e, msg);
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onRespSuccess(ImageUploadRespVO imageUploadRespVO, boolean isFromCache) {
                mView.getImageUploadData(imageUploadRespVO);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                mView.setImageUploadError(new Throwable(), errorMessage);
            }
        };
        requestData(mApi.upDualSigna(mPart, requestText), responseObserver);
    }


}
