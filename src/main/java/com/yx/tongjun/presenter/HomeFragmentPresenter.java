/*
 * Issues five separate home-screen requests: share info, banner pictures, app settings, user state
 * and the index menu. Each has its own ResponseObserver that forwards results to
 * IHomefragmentView. None of the requests reads another's result, so they can be made in any
 * order. Only requestFunctionData drives the view's loading indicator; the others leave onStart
 * and onEnd empty. Error routing differs per call: share info and banner report through
 * showAutoScrollPicError, settings and menu through showError, and user state reports only server
 * errors.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.FunctionEntity;
import app.data.model.PictureEntity;
import app.data.model.ShareInfoEntity;
import app.data.response.PersontitleGetRespVO;
import app.data.response.UserStateRespVO;

import com.yx.tongjun.view.IHomefragmentView;

import java.util.List;

public class HomeFragmentPresenter extends AbsPresenter {

    private IHomefragmentView mView;
    private HttpApi mApi;
    private final HttpApi HttpApi;
    /**
     * This hides the inherited mContext. The observers below receive this field, which holds the
     * same context passed to super.
     */
    private Context mContext;

    /**
     * mApiManager is read only after super(context) has run, so the base class has finished
     * constructing before the API is fetched.
     */
    public HomeFragmentPresenter(Context context, IHomefragmentView view) {
        super(context);
        this.mView = view;
        this.mApi = mApiManager.getHttpApi();
        this.HttpApi = mApiManager.getHttpApi();
        this.mContext = context;
    }
    /**
     * Share-info failures reuse the banner's showAutoScrollPicError, so the callback alone cannot
     * tell the view which of the two requests failed.
     */
    public void GetShareInfo() {
        ResponseObserver<ShareInfoEntity> responseObserver = new ResponseObserver<ShareInfoEntity>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String message) {
                mView.showAutoScrollPicError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                // No exception exists on the server-error path, so a new empty Throwable is paired
                // with the message.
                mView.showAutoScrollPicError(new Throwable(), message);
            }

            @Override
            public void onRespSuccess(ShareInfoEntity entity, boolean result) {
                mView.setShareInfoData(entity);
            }
        };
        requestData(mApi.shareInfo(), responseObserver);
    }

    /**
     * Banner pictures go to setAutoScrollPicData; the result flag is ignored.
     */
    public void getBanner() {
        ResponseObserver<List<PictureEntity>> responseObserver = new ResponseObserver<List<PictureEntity>>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String message) {
                mView.showAutoScrollPicError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                mView.showAutoScrollPicError(new Throwable(), message);
            }

            @Override
            public void onRespSuccess(List<PictureEntity> entity, boolean result) {
                mView.setAutoScrollPicData(entity);
            }
        };
        requestData(mApi.getBanner(), responseObserver);
    }

    /**
     * The title comes from the getAppSetting endpoint, and errors use the general showError.
     */
    public void getPersonTitle() {
        ResponseObserver<PersontitleGetRespVO> responseObserver = new ResponseObserver<PersontitleGetRespVO>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String message) {
                mView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                mView.showError(new Throwable(), message);
            }

            @Override
            public void onRespSuccess(PersontitleGetRespVO vo, boolean result) {
                mView.setPersonTitle(vo);
            }
        };
        requestData(mApi.getAppSetting(), responseObserver);
    }

    public void getUserState() {
        ResponseObserver<UserStateRespVO> responseObserver = new ResponseObserver<UserStateRespVO>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            // Exceptions are dropped here, so the view hears only about server-side errors,
            // through setDocStateFail.
            @Override
            public void onException(Throwable e, String message) {

            }

            @Override
            public void onRespErrorMessage(String message) {
                mView.setDocStateFail(message);
            }

            @Override
            public void onRespSuccess(UserStateRespVO vo, boolean result) {
                mView.setDocStateSuccess(vo);
            }
        };
        requestData(mApi.getState(), responseObserver);
    }

    /**
     * The only request here that shows the view's loading indicator in onStart and hides it in
     * onEnd.
     */
    public void requestFunctionData() {
        ResponseObserver<List<FunctionEntity>> responseObserver = new ResponseObserver<List<FunctionEntity>>(mContext) {
            @Override
            public void onStart() {
                mView.showLoading();
            }

            @Override
            public void onEnd() {
                mView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                mView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                mView.showError(new Throwable(), message);
            }

            // hasNext is ignored; the whole menu list is set in one call.
            @Override
            public void onRespSuccess(List<FunctionEntity> results, boolean hasNext) {
                mView.setData(results);
            }
        };
        requestData(mApi.getIndexMenu(), responseObserver);
    }
}
