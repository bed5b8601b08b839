/*
 * Reads and saves an organization's configuration for the IPerferServiceSettingView screen.
 * perferorderdetail fetches the current settings as a PerferorderDetailEntity through
 * orgConfigInfo. submitSeting sends an entity of the same type back through orgConfig, so the
 * screen can load, edit and resubmit one object. Both methods show loading on start, hide it on
 * end and send both failure kinds to the same showError method.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.PerferorderDetailEntity;

import com.yx.tongjun.mine.view.IPerferServiceSettingView;

public class   PerferServiceSettingPresenter extends AbsPresenter {
  HttpApi  httpApi;
  IPerferServiceSettingView view;

    public PerferServiceSettingPresenter(Context mContext,   IPerferServiceSettingView view) {
        super(mContext);
        this.httpApi = mApiManager.getHttpApi();
        this.view=view;
    }

    /**
     * 获取详情按钮
     */
    public void  perferorderdetail(){
        // Takes no arguments, because the orgConfigInfo call carries no request object, so which
        // organization is read is not chosen here.
        ResponseObserver<PerferorderDetailEntity> observer = new ResponseObserver<PerferorderDetailEntity>(mContext) {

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
            public void onRespSuccess(PerferorderDetailEntity result, boolean isContinue) {
                view.perferorderdetailSuccess(result);
            }
        };
        requestData(httpApi.orgConfigInfo(),observer);
    }


    public void  submitSeting(PerferorderDetailEntity isOnPerformance){
        // The response is typed as Object because only the fact of success is used; whatever
        // arrives is passed untouched to submitSetingSuccess.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {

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
                view.showError(new Throwable(), errorMessage);
            }

            @Override
            public void onRespSuccess(Object result, boolean isContinue) {
                view.submitSetingSuccess(result);
            }
        };
        // The settings entity passed in is sent as the request body without any changes here.
        requestData(httpApi.orgConfig(isOnPerformance),observer);
    }

}
