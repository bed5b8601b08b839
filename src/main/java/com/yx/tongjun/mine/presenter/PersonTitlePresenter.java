/*
 * Saves and reads an app title setting for the IPersonTitleView screen. SubmitPersonTitle posts
 * the edited value through setAppTitle, and getPersonTitle loads the current one through
 * getAppSetting; both responses are typed PersontitleGetRespVO. Each method builds a
 * ResponseObserver that toggles the loading indicator and routes success and failure to view
 * methods, then passes it to requestData.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.PersontitltSubmitReqVO;
import app.data.response.PersontitleGetRespVO;

import com.yx.tongjun.mine.view.IPersonTitleView;

public class PersonTitlePresenter extends AbsPresenter {
    HttpApi httpApi;
    IPersonTitleView view;
    public PersonTitlePresenter(Context mContext,IPersonTitleView view) {
        super(mContext);
        httpApi=mApiManager.getHttpApi();
        this.view=view;
    }
    /**
    *提交页面加载
     */
    public  void SubmitPersonTitle(PersontitltSubmitReqVO persontitltSubmitReqVO, String id){
        // The id argument is not sent to the server; the anonymous observer captures it and hands
        // it back alongside the result in setSubmitPersonTitle.
        ResponseObserver<PersontitleGetRespVO> observer=new ResponseObserver<PersontitleGetRespVO>(mContext){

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
                // Submit failures go to setSubmitFaile, while load failures in getPersonTitle go
                // to showError, so the view can present the two paths differently.
                view.setSubmitFaile(throwable,errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                // A server-side error carries no exception, so a new empty Throwable is created to
                // match setSubmitFaile's two-argument form.
                view.setSubmitFaile(new Throwable(),errorMessage);
            }

            @Override
            public void onRespSuccess(PersontitleGetRespVO result, boolean isContinue) {
                view.setSubmitPersonTitle(result,id);
            }
        };
        requestData(httpApi.setAppTitle(persontitltSubmitReqVO),observer);
    }

    /**
     * 个信标题数据加载
     *
     */
    public void getPersonTitle() {

        // No arguments are sent with getAppSetting, and the result goes straight to
        // setPersonTitle.
        ResponseObserver<PersontitleGetRespVO> observer = new ResponseObserver<PersontitleGetRespVO>(mContext) {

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
                view.showError(throwable, errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(),errorMessage);
            }

            @Override
            public void onRespSuccess(PersontitleGetRespVO persontitleGetRespVO, boolean isContinue) {
                view.setPersonTitle(persontitleGetRespVO);
            }
        };
        requestData(httpApi.getAppSetting(), observer);
    }
}
