/*
 * Fetches organisation patient statistics for an IInstitutionalManager view in one request. A
 * ResponseObserver shows loading at the start, hides it at the end and sends the response object
 * to setrespdata.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.response.InstitutionalManagerRespVO;

import com.yx.tongjun.mine.view.IInstitutionalManager;

public class InstitutionalManagerPresenter extends AbsPresenter {
    HttpApi httpApi;
    IInstitutionalManager view;

    public InstitutionalManagerPresenter(Context context, IInstitutionalManager view) {
        super(context);
        httpApi = mApiManager.getHttpApi();
        this.view = view;

    }

    /**
     * Takes no parameters, so the caller cannot shape this request.
     */
    public void getPatientflow() {

        ResponseObserver<InstitutionalManagerRespVO> observer = new ResponseObserver<InstitutionalManagerRespVO>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            public void onException(Throwable e, String message) {
                view.showError(e, message);
            }

            @Override
            public void onRespSuccess(InstitutionalManagerRespVO institutionalManagerRespVO, boolean isLastPage) {
                view.setrespdata(institutionalManagerRespVO);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                // Server errors go to the same showError as exceptions, with a new Throwable that
                // has no message and the server text in msg.
                view.showError(new Throwable(), msg);
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

        };
        requestData(httpApi.orgPatStatistics(), observer);
    }
}
