/*
 * Loads order records from doctorOrgOrderRecord page by page for a refresh-and-load-more list. In
 * every callback, getOrderdetail's isRefresh decides whether the refresh or the load-more half of
 * the view is used: its indicator, its error display and its data setter. Failures are not logged
 * here; they go straight to the view.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MedicalTreatmentEntity;
import app.data.request.SeatDetailsReqVO;

import java.util.List;

public class OrderDetailsPresenter extends AbsPresenter {
    /**
     * Initialized after super(context), because field initializers run once the superclass
     * constructor returns.
     */
    HttpApi api = mApiManager.getHttpApi();
    IRefreshAndLoadMoreView view;

    public OrderDetailsPresenter(Context context, IRefreshAndLoadMoreView view) {
        super(context);
        this.view = view;
    }

    /**
     * isRefresh is a Boolean unboxed in each callback, so a null value throws
     * NullPointerException.
     */
    public void getOrderdetail(SeatDetailsReqVO vo, final Boolean isRefresh) {
        ResponseObserver<List<MedicalTreatmentEntity>> observer = new ResponseObserver<List<MedicalTreatmentEntity>>(mContext) {
            @Override
            public void onEnd() {
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable throwable, String s) {
                if (isRefresh){
                    // A new Throwable replaces the one received, so the view gets the message s
                    // but not the original exception.
                    view.showRefreshError(new Throwable(),s);
                }else {
                    view.showLoadMoreError(new Throwable(),s);
                }
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                if (isRefresh){
                    view.showRefreshError(new Throwable(),errorMessage);
                }else {
                    view.showLoadMoreError(new Throwable(),errorMessage);
                }
            }

            @Override
            public void onStart() {
                if (isRefresh) {
                    view.showRefreshLoading();
                } else {
                    view.showLoadMoreLoading();
                }
            }


            @Override
            public void onRespSuccess(List<MedicalTreatmentEntity> model, boolean hasMore) {
                if (isRefresh) {
                    view.setRefreshData(model, hasMore);

                } else {
                    view.setLoadMoreData(model, hasMore);
                }
            }
        };
        requestData(api.doctorOrgOrderRecord(vo), observer);
    }
}
