/*
 * Loads wallet transaction details for a list with separate refresh and load-more paths. Both
 * public methods send the same getWalletDetail request with the caller's MoneyDetailReqVO. They
 * differ only in which half of IRefreshAndLoadMoreView their observer drives. Because the caller
 * picks the method, the caller also decides whether results replace the list or are appended.
 * Failures are logged under the class name and then reported to the matching error method.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MoneyEntity;
import app.data.request.MoneyDetailReqVO;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class MoneyDetailsPresenter extends AbsPresenter {
    /**
     * Kept alongside the base class's mContext; the observers here use mContext.
     */
    Context context;
    IRefreshAndLoadMoreView view;

    String tag = MoneyDetailsPresenter.class.getSimpleName();
    HttpApi api ;
    public MoneyDetailsPresenter(Context context, IRefreshAndLoadMoreView view) {
        super(context);
        this.view = view;
        this.context = context;
        api = mApiManager.getHttpApi();
    }

    /**
     * Load-more path: shows and hides the load-more indicator and appends results through
     * setLoadMoreData with the server's hasMore flag.
     */
    public void getMoneyDetailsData(MoneyDetailReqVO vo) {
        ResponseObserver observer = new ResponseObserver<List<MoneyEntity>>(mContext) {

            @Override
            public void onEnd() {
                view.dismissLoadMoreLoading();
            }

            @Override
            public void onException(Throwable throwable, String msg) {
                LogUtils.e(tag, msg);
                view.showLoadMoreError(throwable, msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.e(tag, errorMessage);
                // A server error has no exception, so an empty Throwable fills the parameter and
                // errorMessage carries the text.
                view.showLoadMoreError(new Throwable(), errorMessage);
            }

            @Override
            public void onStart() {
                view.showLoadMoreLoading();
            }

            @Override
            public void onRespSuccess(List<MoneyEntity> model, boolean hasMore) {
                view.setLoadMoreData(model, hasMore);
            }
        };
        requestData(api.getWalletDetail(vo), observer);
    }

    /**
     * Refresh path: same request as getMoneyDetailsData, but the results replace the list through
     * setRefreshData and errors go to showRefreshError.
     */
    public void getMoneyRefreashDetailsData(MoneyDetailReqVO vo) {
        ResponseObserver observer = new ResponseObserver<List<MoneyEntity>>(mContext) {

            @Override
            public void onEnd() {
                view.dismissRefreshLoading();
            }

            @Override
            public void onException(Throwable throwable, String msg) {
                LogUtils.e(tag, msg);
                view.showRefreshError(throwable, msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.e(tag, errorMessage);
                view.showRefreshError(new Throwable(), errorMessage);
            }

            @Override
            public void onStart() {
                view.showRefreshLoading();
            }

            @Override
            public void onRespSuccess(List<MoneyEntity> model, boolean hasMore) {
                view.setRefreshData(model, hasMore);
            }
        };
        requestData(api.getWalletDetail(vo), observer);
    }
}
