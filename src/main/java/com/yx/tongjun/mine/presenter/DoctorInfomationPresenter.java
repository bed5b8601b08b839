/*
 * Reads and updates a doctor's profile for an IDoctorView: avatar and basic-info changes, the
 * doctor detail, a face image upload and an invitation to join an organization. Every method
 * builds an anonymous ResponseObserver whose callbacks call the matching view methods, and passes
 * it with an HttpApi observable to requestData. Only getDoctorInfo and InivteDoctorJoined show and
 * dismiss the loading indicator; the other requests report only their outcome. In each method,
 * server errors and exceptions send their message to the same failure callback.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.DocDetailEntity;
import app.data.request.DocdetailReqVO;
import app.data.request.DoctorInfoReqVO;
import app.data.request.ModifyHeapicReqVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.InviteDoctorJoinRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IDoctorView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoctorInfomationPresenter extends AbsPresenter {
    HttpApi httpApi;
    HttpApi backupHttpApi;
    String tag = DoctorInfomationPresenter.class.getSimpleName();
    IDoctorView view;

    /**
     * httpApi is filled from the inherited mApiManager after super(context) has run, and every
     * request method below reads it.
     */
    public DoctorInfomationPresenter(Context context, IDoctorView view) {
        super(context);
        this.view = view;
        httpApi = mApiManager.getHttpApi();
        backupHttpApi=mApiManager.getHttpApi();
    }

    /**
     * 更新头像信息
     *
     * @param reqVO
     */
    public void ModifyInfo(ModifyHeapicReqVO reqVO) {
        // ModifyInfo and submitInfo both post to newUpdateUserById; only the request type and the
        // view callbacks differ. Here an exception is logged and reported to the view.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {
            // onStart and onEnd stay empty, so an avatar update shows no loading indicator.
            @Override
            public void onStart() {
            }

            public void onException(Throwable e, String message) {
                view.updateUserHeadfaile(message);
                LogUtils.e("获取最新的地址数据服务器异常了");
            }

            @Override
            public void onRespSuccess(Object mIChildToParent, boolean isLastPage) {
                // The response reaches the view untyped, because this observer is declared over
                // Object.
                view.updateUserHeadSucess(mIChildToParent);
                LogUtils.e("获取最新的地址数据");

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.updateUserHeadfaile(msg);
                LogUtils.e("获取最新的地址数据服务器出错了");
            }

            @Override
            public void onEnd() {

            }

        };
        requestData(httpApi.newUpdateUserById(reqVO), observer);
    }


    /**
     * 更新基本信息
     *
     * @param reqVO
     */
    public void submitInfo(DoctorInfoReqVO reqVO) {
        // Uses the same endpoint as ModifyInfo but reports through updatePersonInfosucess and
        // updatePersonInfofaile. An exception is logged and reported through updatePersonInfofaile.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
            }

            public void onException(Throwable e, String message) {
                view.updatePersonInfofaile(message);
                LogUtils.e("更新用户信息异常了");
            }

            @Override
            public void onRespSuccess(Object mIChildToParent, boolean isLastPage) {
                view.updatePersonInfosucess(mIChildToParent);
                LogUtils.e("更新用户信息成功");

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.updatePersonInfofaile(msg);
                LogUtils.e("更新用户信息失败");
            }

            @Override
            public void onEnd() {

            }

        };
        requestData(httpApi.newUpdateUserById(reqVO), observer);
    }

    /**
     * 获取医生信息
     *
     * @param reqVO
     */
    public void getDoctorInfo(DocdetailReqVO reqVO) {
        // showLoading here is paired with dismissLoading in onEnd. The DocDetailEntity goes to
        // setUserinfosucess, and both failure paths give setUserinfofaile only the message.
        ResponseObserver<DocDetailEntity> observer = new ResponseObserver<DocDetailEntity>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            // The exception itself is dropped, and the view receives just the message string.
            public void onException(Throwable e, String message) {
                view.setUserinfofaile(message);
                LogUtils.e("更新用户信息异常了");
            }

            @Override
            public void onRespSuccess(DocDetailEntity mIChildToParent, boolean isLastPage) {
                view.setUserinfosucess(mIChildToParent);

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.setUserinfofaile(msg);
                LogUtils.e("更新用户信息失败");
            }

            @Override
            public void onEnd() {

                view.dismissLoading();

            }

        };
        requestData(httpApi.getDoctorInfo(reqVO), observer);
    }

    /**
     * Holds the part built by the latest uploadImage call. It is rebuilt on every call before the
     * request is made, so an earlier value is never sent again.
     */
    private MultipartBody.Part mPart;

    /**
     * Follows the same steps as uploadFile in DoctorInfoNextPresenter but posts to getFacepic. A
     * null file returns with no callback to the view; otherwise the file and uploadPicPath go as
     * two parts of one multipart request.
     */
    public void uploadImage(File iFile, String uploadPicPath) {
        if (iFile == null) {
            return;
        }
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), iFile);

        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), uploadPicPath);

        // MultipartBody.Part，字段名为 uploadedfile
        mPart = MultipartBody.Part.createFormData("uploadedfile", iFile.getName(), requestFile);

        // No loading is shown for the upload. A server error reaches setImageUploadError with a
        // new Throwable that has no message, while an exception passes its own Throwable.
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
        requestData(httpApi.getFacepic(mPart, typeRequestBody), observer64);
    }

    /**
     * 邀请入驻
     * @param reqVO
     */
    public void InivteDoctorJoined(DocdetailReqVO reqVO) {

        // Uses the same loading pair as getDoctorInfo. The InviteDoctorJoinRespVO goes to
        // joinedDoctionSucess, and any failure message goes to joinedDoctionfaile.
        ResponseObserver<InviteDoctorJoinRespVO> observer = new ResponseObserver<InviteDoctorJoinRespVO>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            public void onException(Throwable e, String message) {
                view.joinedDoctionfaile(message);
                LogUtils.e("更新用户信息异常了");
            }

            @Override
            public void onRespSuccess(InviteDoctorJoinRespVO inviteDoctorJoinRespVO, boolean isLastPage) {
                view.joinedDoctionSucess(inviteDoctorJoinRespVO);

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.joinedDoctionfaile(msg);
                LogUtils.e("更新用户信息失败");
            }

            @Override
            public void onEnd() {

                view.dismissLoading();

            }

        };
        // The invitation reuses DocdetailReqVO, the same request type that fetches the doctor
        // detail, and is sent through inviteJoinOrganization.
        requestData(httpApi.inviteJoinOrganization(reqVO), observer);
    }
}
