/*
 * Loads, edits and submits organization qualification data for the IQualificationVerifyView
 * screen, including image uploads. getPerfectorgtion fetches existing data through
 * organizationInfo, uploadImage sends a file with a state tag through uploadPic, and submitTwoData
 * posts the form through addOrgInfo. Each method wraps its call in a ResponseObserver that maps
 * start, end, exception, server error and success to view methods, then hands both to the
 * inherited requestData. The constructor sets the API client and view, and all three methods share
 * them.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.PerfectorgtionEntity;
import app.data.request.PerfectorSubmitReqVO;
import app.data.request.PerfectorgtionReqVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.PerfectorSubmitRespVO;

import com.yx.tongjun.mine.view.IQualificationVerifyView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class   QualificationVerifyPresenter extends AbsPresenter {
    HttpApi  httpApi;
    IQualificationVerifyView view;

    public QualificationVerifyPresenter(Context mContext,IQualificationVerifyView view) {
        super(mContext);
        this.httpApi = mApiManager.getHttpApi();
        this.view=view;
    }

    /**
     * Uses the same request and callback mapping as PerferDetailsPresenter.getPerferdetail. The
     * entity goes to setPerfectorgtion, and both failure kinds go to showPerfectorerror, with a
     * new empty Throwable created for server-reported errors.
     */
    public void getPerfectorgtion(PerfectorgtionReqVO perfectorgtionReqVO) {
        ResponseObserver<PerfectorgtionEntity> observer = new ResponseObserver<PerfectorgtionEntity>(mContext) {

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
                view.showPerfectorerror(throwable, errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showPerfectorerror(new Throwable(),errorMessage);
            }

            @Override
            public void onRespSuccess(PerfectorgtionEntity entity, boolean isContinue) {
                view.setPerfectorgtion(entity);
            }
        };
        requestData(httpApi.organizationInfo(perfectorgtionReqVO), observer);
    }
    /**
     * 提交页面加载
     */
    public void submitTwoData(PerfectorSubmitReqVO perfectorSubmitReqVO) {

        // Uses the same addOrgInfo endpoint and request type as
        // PerfectorgtionPresenter.submitDataOne.
        ResponseObserver<PerfectorSubmitRespVO> observer=new ResponseObserver<PerfectorSubmitRespVO>(mContext){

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
                // Only the message reaches submitFaile and the Throwable is dropped, so exceptions
                // and server errors look alike to the view.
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
     * uploadImage sets this just before each request, and nothing else in this class reads it.
     */
    private MultipartBody.Part mPart;

    /**
     * 上传图片
     *
     * @param file
     */
    public void uploadImage(File file,  String iamges_state) {
        // With no file, the method returns before building any part, so neither loading nor error
        // callbacks fire.
        if (file == null) {
            return;
        }
        // The file part is labelled multipart/form-data and the state string plain text. Both go
        // in one multipart request, with the file under the field "uploadedfile" and its own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), iamges_state);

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

            // The start and end hooks are empty, so an upload shows no loading indicator, while
            // getPerfectorgtion and submitTwoData do show one.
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
