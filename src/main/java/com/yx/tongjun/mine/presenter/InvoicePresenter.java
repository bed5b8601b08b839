/*
 * Fetches pages of invoicing orders for a list that supports pull-to-refresh and load-more.
 * getKpOrderList wraps the request in an observer built for that call. In each callback, isRefresh
 * picks either the refresh or the load-more indicator and setter. A first page therefore replaces
 * the data, while later pages are appended along with the server's hasMore flag. Errors from the
 * transport or from the response are logged under the class name and only hide the spinner.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.InvoiceEntity;
import app.data.request.InvoiceReqVO;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class InvoicePresenter extends AbsPresenter {

    String tag = InvoicePresenter.class.getSimpleName();

    /**
     * Initialized after the AbsPresenter constructor has run, since field initializers follow
     * super(context).
     */
    HttpApi api = mApiManager.getHttpApi();

    IRefreshAndLoadMoreView view;

    public InvoicePresenter(Context context, IRefreshAndLoadMoreView view) {
        super(context);
        this.view = view;
    }

    /**
     * vo and isRefresh are fixed for the lifetime of this request; a second call gets its own
     * observer and does not share its mode with the first.
     */
    public void getKpOrderList(final InvoiceReqVO vo, final boolean isRefresh) {
        ResponseObserver observer = new ResponseObserver<List<InvoiceEntity>>(mContext) {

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
            public void onRespSuccess(List<InvoiceEntity> model, boolean hasMore) {
                if (isRefresh) {
                    view.setRefreshData(model, hasMore);

                } else {
                    view.setLoadMoreData(model, hasMore);
                }
            }
        };
        requestData(api.getKpOrderList(vo), observer);
    }
}
