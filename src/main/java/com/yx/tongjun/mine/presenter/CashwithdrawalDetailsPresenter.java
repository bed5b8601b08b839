/*
 * Loads pages of withdrawal detail records for a list that supports pull-to-refresh and load-more.
 * getCashcashDetailsData sends the request object to httpApi.withdrawNew through requestData. Its
 * isRefresh flag decides which indicator the observer shows and dismisses, and which list setter
 * receives the records.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.CashwithdrawaldetailEntity;
import app.data.request.CashCashDetailReqVO;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class CashwithdrawalDetailsPresenter extends AbsPresenter {

    IRefreshAndLoadMoreView refreshAndLoadMoreView;

    HttpApi httpApi;

    /**
     * Log tag taken from the class's simple name.
     */
    String logTag = CashwithdrawalDetailsPresenter.class.getSimpleName();

    Context context;
    public CashwithdrawalDetailsPresenter(Context context, IRefreshAndLoadMoreView refreshAndLoadMoreView) {
        super(context);

        this.refreshAndLoadMoreView=refreshAndLoadMoreView;
        this.context=context;

        httpApi = mApiManager.getHttpApi();

    }

    /**
     * When isRefresh is true, the refresh indicator and setRefreshData are used; when false, the
     * load-more ones are. The Boolean is unboxed in every callback, so it must not be null.
     */
    public void getCashcashDetailsData(CashCashDetailReqVO cashDetailReqVO, Boolean isRefresh) {
        ResponseObserver<List<CashwithdrawaldetailEntity>> responseObserver =
                new ResponseObserver<List<CashwithdrawaldetailEntity>>(mContext) {
            @Override
            public void onStart() {

                if (isRefresh) {
                    refreshAndLoadMoreView.showRefreshLoading();
                } else {
                    refreshAndLoadMoreView.showLoadMoreLoading();
                }
            }

            @Override
            public void onEnd() {
                if (isRefresh) {
                    refreshAndLoadMoreView.dismissRefreshLoading();
                } else {
                    refreshAndLoadMoreView.dismissLoadMoreLoading();
                }

            }


            @Override
            public void onRespErrorMessage(String message) {
                // Failures are only logged, and the matching indicator is dismissed; no error
                // method on the view is called.
                LogUtils.e(logTag, message);

                if (isRefresh) {
                    refreshAndLoadMoreView.dismissRefreshLoading();
                } else {
                    refreshAndLoadMoreView.dismissLoadMoreLoading();
                }

            }

            @Override
            public void onException(Throwable e, String message) {
                LogUtils.e(logTag, message);

                if (isRefresh) {
                    refreshAndLoadMoreView.dismissRefreshLoading();
                } else {
                    refreshAndLoadMoreView.dismissLoadMoreLoading();
                }


            }

            @Override
            public void onRespSuccess(List<CashwithdrawaldetailEntity> result, boolean statusChanged) {
                if(isRefresh){
                    refreshAndLoadMoreView.setRefreshData(result,statusChanged);
                }
                else{
                    refreshAndLoadMoreView.setLoadMoreData(result,statusChanged);

                }


            }
        };
        // The same request object carries the paging fields for both refresh and load-more; this
        // method does not change it.
        requestData(httpApi.withdrawNew(cashDetailReqVO), responseObserver);
    }
}
