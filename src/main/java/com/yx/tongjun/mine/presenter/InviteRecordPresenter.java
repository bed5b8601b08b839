/*
 * Loads one page of invitation records for a list screen that supports both refresh and load-more.
 * Each call to getInviteRecord builds a fresh ResponseObserver that captures isRefresh. That flag
 * decides which loading indicator the observer shows and hides, and which data setter it calls:
 * refresh replaces the list, load-more appends to it. The request is handed to requestData from
 * AbsPresenter together with that observer.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.InviteRecordEntity;
import app.data.request.InviteRecordReqVO;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class InviteRecordPresenter extends AbsPresenter {

    String tag = InviteRecordPresenter.class.getSimpleName();

    /**
     * Field initializers run after super(context) returns, so mApiManager is read only once the
     * base constructor has run.
     */
    HttpApi api = mApiManager.getHttpApi();

    IRefreshAndLoadMoreView view;

    public InviteRecordPresenter(Context context, IRefreshAndLoadMoreView view) {
        super(context);
        this.view = view;
    }

    /**
     * isRefresh is final because the anonymous observer reads it in every callback.
     */
    public void getInviteRecord(InviteRecordReqVO vo, final boolean isRefresh) {

        ResponseObserver observer = new ResponseObserver<List<InviteRecordEntity>>(mContext) {

            @Override
            public void onEnd() {
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable throwable, String msg) {
                LogUtils.e(tag, msg);
                // Clears the same indicator as onEnd, so the one chosen in onStart is also hidden
                // on this failure path.
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.e(tag, errorMessage);
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onStart() {
                if (isRefresh)
                    view.showRefreshLoading();
                else
                    view.showLoadMoreLoading();
            }

            @Override
            public void onRespSuccess(List<InviteRecordEntity> model, boolean hasMore) {
                if (isRefresh) {
                    view.setRefreshData(model, hasMore);

                } else {
                    view.setLoadMoreData(model, hasMore);
                }
            }
        };
        requestData(api.orgInviteDocList(vo), observer);
    }
}
