/*
 * Sends an organization-information form and uploads image files for a screen behind
 * IPerfectorgtionView, turning each request's outcome into calls on that view. Each operation
 * builds a ResponseObserver whose hooks map start, end, exception, server-side error and success
 * to view methods. It then hands the API observable and that observer to the inherited
 * requestData. The API client is taken from the inherited mApiManager in the constructor, and both
 * methods share it along with the view.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.PerfectorSubmitReqVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.PerfectorSubmitRespVO;

import com.yx.tongjun.mine.view.IPerfectorgtionView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class  PerfectorgtionPresenter extends AbsPresenter {

    HttpApi httpApi;
    IPerfectorgtionView view;
    /**
     * Holds the multipart part of the latest upload; each uploadImage call overwrites it just
     * before sending.
     */
    private MultipartBody.Part mPart;

    public PerfectorgtionPresenter(Context mContext, IPerfectorgtionView view) {
        super(mContext);
        this.httpApi = mApiManager.getHttpApi();
        this.view = view;
    }

    /**
     * 人员资质数据加载
     */
    public void submitDataOne(PerfectorSubmitReqVO perfectorSubmitReqVO) {

        // Both failure paths reach submitFaile with only the message, so the view cannot tell a
        // thrown exception from an error reported in the response.
        ResponseObserver<PerfectorSubmitRespVO> observer = new ResponseObserver<PerfectorSubmitRespVO>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.submitFaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.submitFaile(errorMessage);
            }

            @Override
            public void onRespSuccess(PerfectorSubmitRespVO perfectorSubmitRespVO, boolean isContinue) {
                view.submitSucess(perfectorSubmitRespVO);
            }
        };
        requestData(httpApi.addOrgInfo(perfectorSubmitReqVO), observer);
    }

    /**
     * 上传图片
     *
     * @param iamges_state
     * @param file
     */
    public void uploadImage(File file, String iamges_state) {
        // A null file returns before any request or view callback, so the caller gets no error for
        // it.
        if (file == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The state string travels as a separate plain-text part next to the file, so the server
        // receives the image and its tag in one multipart request.
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), iamges_state);

        // The file is sent under the form field name "uploadedfile" with its own file name;
        // changing either string changes what the server receives.
        mPart = MultipartBody.Part.createFormData("uploadedfile", file.getName(), requestBody);
        ResponseObserver<ImageUploadRespVO> observer = new ResponseObserver<ImageUploadRespVO>(mContext) {

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.setImageUploadError(throwable, errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.setImageUploadError(new Throwable(), errorMessage);
            }

            @Override
            public void onRespSuccess(ImageUploadRespVO result, boolean isContinue) {
                view.getImageUploadData(result);
            }

            // The upload start and end hooks are empty, so no loading indicator is shown for
            // uploads, unlike submitDataOne.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };
        requestData(httpApi.uploadPic(mPart, type), observer);
    }
}
