/*
 * Handles coupon redemption and the paged coupon list for an ICouponView. Each method builds an
 * anonymous ResponseObserver that turns its callbacks into view calls, then passes the HttpApi
 * observable and that observer to requestData from AbsPresenter. The view and the API are set once
 * in the constructor and shared by both requests, and no other state is kept between calls.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.CouponReqVO;
import app.data.request.exchangeCouponReqVO;
import app.data.response.CouponListRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.ICouponView;

public class CouponPresenter extends AbsPresenter {
    ICouponView view;
    app.data.api.HttpApi httpApi;

    /**
     * httpApi is read from the inherited mApiManager after super(context) has run, and every
     * request reuses it.
     */
    public CouponPresenter(Context context, ICouponView view) {
        super(context);
        this.view = view;
        httpApi = mApiManager.getHttpApi();

    }

    /**
     * Redeems a coupon code. A server-reported error reaches the view through submitCodeError. A
     * thrown exception is logged and also reaches the view through submitCodeError.
     */
    public void SubmitCode(exchangeCouponReqVO exchangeCouponReqVO) {
        // onStart and onEnd are left empty, so the view gets no loading indicator during a
        // redemption and learns the outcome only through SubmitCodeResult or submitCodeError.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {

            }

            public void onException(Throwable e, String message) {
                LogUtils.e("getMedicalCaseShareCode:" + message);
                view.submitCodeError(message);
            }

            @Override
            public void onRespSuccess(Object obj, boolean isLastPage) {
                view.SubmitCodeResult(obj);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.submitCodeError(msg);
                LogUtils.e("getMedicalCaseShareCode:" + msg);
            }

            @Override
            public void onEnd() {

            }
        };
        requestData(httpApi.exchangeCoupon(exchangeCouponReqVO), observer);
    }

    /**
     * isRefresh picks the callbacks used at every stage: true gives showRefreshLoading,
     * setRefreshData and dismissRefreshLoading, and false gives the load-more counterparts. It
     * must not be null, since each callback unboxes it.
     */
    public void getCouponListNew(CouponReqVO reqVO, Boolean isRefresh) {
        ResponseObserver<CouponListRespVO> observer = new ResponseObserver<CouponListRespVO>(mContext) {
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

            public void onException(Throwable e, String message) {
                LogUtils.e("getMedicalCaseShareCode:" + message);
                if (isRefresh) {
                    view.showRefreshError(e, message);
                } else {
                    view.showLoadMoreError(e, message);
                }
            }

            @Override
            public void onRespSuccess(CouponListRespVO couponListRespVO, boolean isLastPage) {
                if (isRefresh) {
                    // Only the list inside the response reaches the view, and isLastPage is passed
                    // on unchanged from the observer.
                    view.setRefreshData(couponListRespVO.getList(), isLastPage);
                } else {
                    view.setLoadMoreData(couponListRespVO.getList(), isLastPage);
                }
            }

            @Override
            public void onRespErrorMessage(String msg) {
                LogUtils.e("getMedicalCaseShareCode:" + msg);
                if (isRefresh) {
                    // A server error carries no exception, so a new Throwable without a message is
                    // passed and msg holds the text.
                    view.showRefreshError(new Throwable(), msg);
                } else {
                    view.showLoadMoreError(new Throwable(), msg);
                }
            }

        };
        requestData(httpApi.getCouponList(reqVO), observer);
    }
}
