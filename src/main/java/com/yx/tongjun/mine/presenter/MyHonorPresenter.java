/*
 * Serves a screen that shows honor information and a paged history of honor distributions through
 * IMyHonorHistoryView. getHonorDisHistoryList picks the refresh or load-more indicator by
 * isRefresh and passes that flag on with the data, leaving the view to decide between replacing
 * and appending. getHonorInfoMation is a single request with no indicator. In both methods,
 * failures are only logged.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.HonorDisHistoryEntity;
import app.data.model.HonorInformationEntity;
import app.data.request.HonorDisHistoryReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IMyHonorHistoryView;

import java.util.List;

public class MyHonorPresenter extends AbsPresenter {
    private final String TAG = MyHonorPresenter.class.getSimpleName();
    HttpApi api = mApiManager.getHttpApi();
    IMyHonorHistoryView view;

    public MyHonorPresenter(Context context, IMyHonorHistoryView view) {
        super(context);
        this.view = view;
    }

    /**
     * isRefresh is a Boolean that each callback unboxes, so passing null throws
     * NullPointerException when the first callback runs.
     */
    public void getHonorDisHistoryList(HonorDisHistoryReqVO vo, final Boolean isRefresh) {
        ResponseObserver<List<HonorDisHistoryEntity>> observer = new ResponseObserver<List<HonorDisHistoryEntity>>(mContext) {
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
                // Does not touch the indicator; hiding it is left to onEnd.
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.e(TAG, errorMessage);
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
            public void onRespSuccess(List<HonorDisHistoryEntity> list, boolean hasMore) {
                // Unlike the loading calls, one setter serves both modes; hasMore tells the view
                // whether another page may follow.
                view.SetHonorDisHistoryData(list, hasMore, isRefresh);
            }

        };

        requestData(api.honorList(vo), observer);
    }

    public void getHonorInfoMation() {
        ResponseObserver<HonorInformationEntity> observer = new ResponseObserver<HonorInformationEntity>(mContext) {
            // Empty, so no loading indicator accompanies the honor information request.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable throwable, String msg) {
                LogUtils.e(TAG, msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.e(TAG, errorMessage);
            }

            @Override
            public void onRespSuccess(HonorInformationEntity model, boolean hasMore) {
                // The entity is passed as received; on failure the view's honor information is
                // never updated, because the error callbacks only log.
                view.SetHonorInformation(model);
            }
        };
        requestData(api.honorInformation(), observer);
    }

}
