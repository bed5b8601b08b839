/*
 * Loads a paged list of SeatDetailsEntity items for any IRefreshAndLoadMoreView through the
 * myInOrgScheduling API. The anonymous observer captures the isRefresh flag passed to
 * getSeatdetailList. In every callback, that flag decides whether the refresh or the load-more
 * variant of the view method is called. A pull-to-refresh and a next-page request therefore drive
 * separate indicators and separate data setters.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.SeatDetailsEntity;
import app.data.request.SeatDetailsReqVO;

import java.util.List;

public class SeatDetailsPresenter extends AbsPresenter {
    HttpApi httpApi;
    IRefreshAndLoadMoreView view;

    public SeatDetailsPresenter(Context mContext, IRefreshAndLoadMoreView view) {
        super(mContext);
        this.view = view;
        httpApi= mApiManager.getHttpApi();
    }

    /**
     * 获取列表数据
     * @param seatDetailsReqVO
     * @param isRefresh
     */
    public void getSeatdetailList(SeatDetailsReqVO seatDetailsReqVO,boolean isRefresh) {
        // isRefresh is read inside the anonymous class, so it must stay effectively final. The
        // caller sets which page to fetch in seatDetailsReqVO; it is not chosen here.
        ResponseObserver<List<SeatDetailsEntity>> observer = new ResponseObserver<List<SeatDetailsEntity>>(mContext) {

            @Override
            public void onStart() {
                if (isRefresh) {
                    view.showRefreshLoading();
                } else {
                    view.showLoadMoreLoading();
                }
            }

            @Override
            public void onEnd() {
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                if (isRefresh) {
                    // The caught throwable is not passed on; the view receives a new empty
                    // Throwable with the message, the same as for server errors below.
                    view.showRefreshError(new Throwable(), errorMsg);
                } else {
                    view.showLoadMoreError(new Throwable(), errorMsg);
                }
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                if (isRefresh) {
                    view.showRefreshError(new Throwable(), errorMessage);
                } else {
                    view.showLoadMoreError(new Throwable(), errorMessage);
                }
            }

            @Override
            public void onRespSuccess(List<SeatDetailsEntity> seatDetailsEntities, boolean isContinue) {
                // isContinue from the observer is forwarded unchanged with the list to the setter
                // that matches isRefresh; this presenter keeps no page state of its own.
                if (isRefresh) {
                    view.setRefreshData(seatDetailsEntities, isContinue);
                } else {
                    view.setLoadMoreData(seatDetailsEntities, isContinue);
                }
            }
        };
        requestData(httpApi.myInOrgScheduling(seatDetailsReqVO), observer);
    }


}
