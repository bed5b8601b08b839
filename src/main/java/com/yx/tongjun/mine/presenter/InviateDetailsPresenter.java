/*
 * Pages through the list of invited friends for any IRefreshAndLoadMoreView, using refresh or
 * load-more callbacks according to the isRefresh flag. Each call builds one anonymous
 * ResponseObserver and hands it with the inviteList request to requestData.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.InviateFriendsEntity;
import app.data.request.InviateFriendsDetailsReqVO;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class InviateDetailsPresenter extends AbsPresenter {

    HttpApi httpApi;
    String tag = InviateDetailsPresenter.class.getSimpleName();
    /**
     * Typed as the generic refresh and load-more view interface, so any screen that implements it
     * can host this list.
     */
    IRefreshAndLoadMoreView view;

    public InviateDetailsPresenter(Context context, IRefreshAndLoadMoreView view) {
        super(context);
        this.view = view;
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * isRefresh must not be null, since every callback unboxes it. With true the rows go to
     * setRefreshData, and with false they go to setLoadMoreData, each with isLastPage from the
     * observer.
     */
    public void getInvatiteDetails(InviateFriendsDetailsReqVO reqVO, Boolean isRefresh) {
        ResponseObserver<List<InviateFriendsEntity.InviateFriendBean>> observer = new ResponseObserver<List<InviateFriendsEntity.InviateFriendBean>>(mContext) {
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

            // A failure is only logged under tag and closes the matching loading indicator; no
            // error method of the view is called.
            public void onException(Throwable e, String message) {
                LogUtils.e(tag, message);
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onRespSuccess(List<InviateFriendsEntity.InviateFriendBean> obj, boolean isLastPage) {
                if (isRefresh) {
                    view.setRefreshData(obj, isLastPage);
                } else {
                    view.setLoadMoreData(obj, isLastPage);
                }
            }

            @Override
            public void onRespErrorMessage(String msg) {
                // A server error is handled the same way as an exception: it is logged and the
                // loading indicator is dismissed.
                LogUtils.e(tag, msg);
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }
        };
        requestData(httpApi.inviteList(reqVO), observer);
    }
}
