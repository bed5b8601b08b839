/*
 * Drives the certification step for an IDoctorInfoNextView: loading the doctor's profile,
 * uploading a certificate image and submitting the certification form. Each instance method builds
 * an anonymous ResponseObserver that maps success, server error and exception onto view callbacks,
 * then hands it with the HttpApi observable to requestData. getZsSeachUrl is static and needs no
 * presenter: it builds its own API through createApi and subscribes the caller's observer
 * directly.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.UserInfoEntity;
import app.data.request.DoctorInfoNextReqVO;
import app.data.response.ImageUploadRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IDoctorInfoNextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoctorInfoNextPresenter extends AbsPresenter {

    HttpApi httpApi;
    String tag = DoctorInfoNextPresenter.class.getSimpleName();
    IDoctorInfoNextView view;

    public DoctorInfoNextPresenter(Context context, IDoctorInfoNextView view) {
        super(context);
        this.view = view;
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * Unlike the other methods, this skips requestData and ResponseObserver. The request runs on a
     * new RxJava thread, and the caller's Observer receives the raw onSubscribe, onNext, onError
     * and onComplete events on the Android main thread.
     */
    public static void getZsSeachUrl(Context mContext, Observer observer) {
        HttpApi httpApi = createApi(mContext);
        httpApi.getZsSeachUrl()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 认证信息插入接口
     *
     * @param reqVO
     */
    public void certification(DoctorInfoNextReqVO reqVO) {

        // showLoading in onStart is paired with dismissLoading in onEnd. A failure, whether an
        // exception or a server message, goes to submitfaile with only the message text.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            public void onException(Throwable e, String message) {
                view.submitfaile(message);
                LogUtils.e("认证证件提交失败");
            }

            @Override
            public void onRespSuccess(Object mIChildToParent, boolean isLastPage) {
                view.submitSucess(mIChildToParent);
                LogUtils.e("认证证件提交成功");
            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.submitfaile(msg);
                LogUtils.e("认证证件提交失败");
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

        };
        requestData(httpApi.certification(reqVO), observer);
    }

    /**
     * Uses the same loading pair as certification. The profile entity goes to getDocinfoSucess,
     * and both failure paths end in getDocinfofaile.
     */
    public void getDoctorUserInfo() {
        ResponseObserver<UserInfoEntity> observer = new ResponseObserver<UserInfoEntity>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onRespSuccess(UserInfoEntity mIChildToParent, boolean isLastPage) {
                view.getDocinfoSucess(mIChildToParent);
            }

            public void onException(Throwable e, String message) {
                view.getDocinfofaile(message);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.getDocinfofaile(msg);
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }
        };
        requestData(httpApi.getDoctorUserInfo(), observer);
    }

    private MultipartBody.Part mPart;

    public void uploadFile(File iFile, String uploadPicPath) {
        // A null file returns at once, before any request or observer is created, so the view gets
        // neither a result nor an error callback.
        if (iFile == null) {
            return;
        }
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), iFile);

        // uploadPicPath is sent as a second, plain-text part alongside the file, and
        // newsgetRenZhengpic receives both parts together.
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), uploadPicPath);

        // MultipartBody.Part，字段名为 uploadedfile
        mPart = MultipartBody.Part.createFormData("uploadedfile", iFile.getName(), requestFile);

        // No loading state is shown for the upload. Success passes the whole ImageUploadRespVO to
        // getImageUploadData, and a server error reaches setImageUploadError with a new Throwable
        // that has no message.
        ResponseObserver<ImageUploadRespVO> observer64 = new ResponseObserver<ImageUploadRespVO>(mContext) {
            @Override
            public void onStart() {

            }

            public void onException(Throwable e, String message) {
                view.setImageUploadError(e, message);
            }

            @Override
            public void onRespSuccess(ImageUploadRespVO imageUploadRespVO, boolean isLastPage) {
                view.getImageUploadData(imageUploadRespVO);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.setImageUploadError(new Throwable(), msg);
            }

            @Override
            public void onEnd() {

            }

        };
        requestData(httpApi.newsgetRenZhengpic(mPart, typeRequestBody), observer64);
    }

    public void SubmitImg() {
    }

}
