/*
 * Drives the add and edit diagnosis screen. Each public method builds one ResponseObserver, pairs
 * it with an HttpApi call and hands both to the inherited requestData; the only exception is
 * uploadImage with a null file, which builds neither. The observer's callbacks then report back to
 * the IAddDiagnosisView given at construction, and exceptions and server error messages reach the
 * same view failure method for a given request. Every request except the image upload wraps itself
 * in showLoading and dismissLoading. The only mutable state shared between calls is mPart, which
 * each upload rewrites.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.DiacrisisConfigEntity;
import app.data.model.DiagnosisDetailEntity;
import app.data.request.AddDiagnosisReqVO;
import app.data.request.DiagnosisDetialReqVO;
import app.data.request.EditDiagnosisReqVO;
import app.data.response.AddDiagnosisRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.TempDiagnosisRespVO;

import com.yx.tongjun.base.view.IAddDiagnosisView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddDiagnosisPresenter extends AbsPresenter {

    /**
     * Field initialisers run after super(context) returns, so this reads mApiManager as the
     * superclass constructor left it.
     */
    HttpApi httpApi = mApiManager.getHttpApi();

    IAddDiagnosisView view;

    /**
     * Holds the multipart file part of the latest upload; each uploadImage call replaces it before
     * sending.
     */
    private MultipartBody.Part mPart;

    public AddDiagnosisPresenter(Context context,IAddDiagnosisView view) {
        super(context);
        this.view = view;

    }

    /**
     * Sends file as a multipart upload together with s as a plain-text type part. A null file
     * returns at once, with no request and no view callback. No loading indicator is shown,
     * because onStart and onEnd are empty.
     */
    public void uploadImage(File file, String s) {
        if (file == null) {
            return;
        }
        RequestBody img = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        RequestBody type = RequestBody.create(MediaType.parse("text/plain"),s);

        // The form field name is uploadedfile, and the filename sent is the file's own name, for
        // example photo.jpg for a file at /sdcard/photo.jpg.
        mPart = MultipartBody.Part.createFormData("uploadedfile", file.getName(), img);
        ResponseObserver<ImageUploadRespVO> observer = new ResponseObserver<ImageUploadRespVO>(mContext){


            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.setImageUploadError(throwable,errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                // A server error message has no exception attached, so a fresh Throwable keeps the
                // view's throwable argument non-null.
                view.setImageUploadError(new Throwable(),errorMsg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onRespSuccess(ImageUploadRespVO respVO, boolean isCache) {
                view.getImageUploadData(respVO);
            }
        };

        requestData(httpApi.uploadPic(mPart,type),observer);

    }

    /**
     * On success the whole entity goes to getDiagnosisDetailSucess. Both failure paths hand only
     * the message string to getDiagnosisDetailError, dropping any throwable.
     */
    public void diacrisisInfo(DiagnosisDetialReqVO reqVO){
        ResponseObserver<DiagnosisDetailEntity> observer = new ResponseObserver<DiagnosisDetailEntity>(mContext){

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
                view.getDiagnosisDetailError(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.getDiagnosisDetailError(errorMsg);
            }

            @Override
            public void onRespSuccess(DiagnosisDetailEntity respVO, boolean isCache) {
                view.getDiagnosisDetailSucess(respVO);
            }
        };

        requestData(httpApi.diacrisisInfo(reqVO),observer);
    }

    /**
     * Takes no request arguments; the config result goes to setDiacrisisConfig, and its error
     * message goes to setDiacrisisConfigfaile.
     */
    public void getDiacrisisConfig(){
        ResponseObserver<DiacrisisConfigEntity> observer = new ResponseObserver<DiacrisisConfigEntity>(mContext){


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
                view.setDiacrisisConfigfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setDiacrisisConfigfaile(errorMsg);
            }

            @Override
            public void onRespSuccess(DiacrisisConfigEntity respVO, boolean isCache) {
                view.setDiacrisisConfig(respVO);
            }
        };

        requestData(httpApi.getDiacrisisConfig(),observer);
    }

    /**
     * The deletTempDiacrisis call receives no arguments from here, so the caller cannot choose a
     * record; the response is forwarded to the view as a plain Object.
     */
    public void deleteDiagnosis(){
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext){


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
                view.getdelfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.getdelfaile(errorMsg);
            }

            @Override
            public void onRespSuccess(Object respVO, boolean isCache) {
                view.getdelsucess(respVO);
            }
        };

        requestData(httpApi.deletTempDiacrisis(),observer);
    }

    /**
     * Requests tempDiacrisisId with no arguments and shows the loading indicator until onEnd.
     */
    public void TempdiacrisisInfo(){
        ResponseObserver<TempDiagnosisRespVO> observer = new ResponseObserver<TempDiagnosisRespVO>(mContext){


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
                view.gettempdiacrisisfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.gettempdiacrisisfaile(errorMsg);
            }

            @Override
            public void onRespSuccess(TempDiagnosisRespVO respVO, boolean isCache) {
                view.gettempdiacrisissucess(respVO);
            }
        };
        requestData(httpApi.tempDiacrisisId(),observer);
    }

    /**
     * Sends an EditDiagnosisReqVO to the same addAndEditDiacrisis endpoint that
     * SubmitaddAndEditDiacrisis uses. It differs by reporting through the setSubitEdit callbacks
     * and by carrying no id.
     */
    public void EditAndEditDiacrisis(EditDiagnosisReqVO reqVO){
        ResponseObserver<AddDiagnosisRespVO> observer = new ResponseObserver<AddDiagnosisRespVO>(mContext){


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
                view.setSubitEditfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setSubitEditfaile(errorMsg);
            }

            @Override
            public void onRespSuccess(AddDiagnosisRespVO respVO, boolean isCache) {
                view.setSubitEditSucess(respVO);
            }
        };

        requestData(httpApi.addAndEditDiacrisis(reqVO),observer);
    }

    /**
     * id is final so the anonymous observer can capture it. It is not sent with reqVO; instead it
     * is echoed unchanged to setSubitAddSucess or setSubitAddfaile, so the view gets back the id
     * it passed in.
     */
    public void SubmitaddAndEditDiacrisis(AddDiagnosisReqVO reqVO,final String id){
        ResponseObserver<AddDiagnosisRespVO> observer = new ResponseObserver<AddDiagnosisRespVO>(mContext){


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
                view.setSubitAddfaile(errorMsg,id);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setSubitAddfaile(errorMsg,id);
            }

            @Override
            public void onRespSuccess(AddDiagnosisRespVO respVO, boolean isCache) {
                view.setSubitAddSucess(respVO,id);
            }
        };

        requestData(httpApi.addAndEditDiacrisis(reqVO),observer);
    }
}
