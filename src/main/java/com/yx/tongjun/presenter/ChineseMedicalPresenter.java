/*
 * Loads article entries for a request VO. Every lifecycle step goes to either the refresh half or
 * the load-more half of the view, chosen by the refresh flag captured when the call is made. The
 * exception path and the server-error path both log the message. They then report it through the
 * matching error callback, passing a new Throwable rather than the caught one.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.ChineseMedicalentryBean;
import app.data.request.ChineseMedicalentryReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.view.IChineseMedicalView;

import java.util.List;

public class ChineseMedicalPresenter extends AbsPresenter {
    String tag = ChineseMedicalPresenter.class.getSimpleName();
    HttpApi api = mApiManager.getHttpApi();
    Context context;
    IChineseMedicalView  medicalView;

    public ChineseMedicalPresenter(Context context, IChineseMedicalView medicalView) {
        super(context);
        this.medicalView = medicalView;
        this.context = context;
    }
    /**
     * refresh is final so the anonymous observer can capture it. For example, refresh=false sends
     * onStart to showLoadMoreLoading, success to setLoadMoreData, and onEnd to
     * dismissLoadMoreLoading.
     */
    public void getChineseMedicalData(ChineseMedicalentryReqVO vo, final boolean refresh) {
        ResponseObserver<List<ChineseMedicalentryBean>> responseObserver = new ResponseObserver<List<ChineseMedicalentryBean>>(mContext) {
            @Override
            public void onStart() {
                if(refresh){
                    medicalView.showRefreshLoading();
                }else {
                    medicalView.showLoadMoreLoading();
                }
            }
            @Override
            public void onEnd() {
                if(refresh){
                    medicalView.dismissRefreshLoading();
                }else {
                    medicalView.dismissLoadMoreLoading();
                }
            }
            @Override
            public void onException(Throwable e, String message) {
                LogUtils.e(tag, message);
                if(refresh){

                    // A new empty Throwable is passed, so the view never receives the original
                    // exception e; only the message describes the failure.
                    medicalView.showRefreshError(new Throwable(),message);
                }else {
                    medicalView.showLoadMoreError(new Throwable(),message);
                }
            }
            @Override
            public void onRespErrorMessage(String message) {
                LogUtils.e(tag, message);
                if(refresh){

                    medicalView.showRefreshError(new Throwable(),message);
                }else {
                    medicalView.showLoadMoreError(new Throwable(),message);
                }
            }

            @Override
            public void onRespSuccess(List<ChineseMedicalentryBean> model, boolean result) {
                if (refresh) {
                    // result is forwarded unchanged next to the list, so the view decides what the
                    // flag means.
                    medicalView.setRefreshData(model,result);
                }else {
                    medicalView.setLoadMoreData(model,result);
                }
            }
        };
        // vo is sent unchanged, so the caller must set any paging state it holds before each call.
        requestData(api.getArticleByType(vo), responseObserver);
    }
}
