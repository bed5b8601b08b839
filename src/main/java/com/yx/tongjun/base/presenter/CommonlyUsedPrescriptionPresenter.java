/*
 * Loads the commonly used prescription list for a paged view and fetches single prescription
 * details, reporting each result to the IPrescriptionView given at construction. Refresh and
 * load-more both call getPrescriptions_v2 with a NewPrescriptionReqVO. They differ only in which
 * loading indicators, error callbacks and data callbacks they drive, and both pass the isCache
 * flag through to the view unchanged. Failures and successes of the two list calls are also
 * written to the debug log.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.PrescriptionsInfo;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.request.NewPrescriptionReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.base.view.IPrescriptionView;

import java.util.List;

/**
 * 常用的处方信息列表P
 */

public class CommonlyUsedPrescriptionPresenter extends AbsPresenter {

    private final static String TAG = CommonlyUsedPrescriptionPresenter.class.getSimpleName();

    IPrescriptionView view;
    HttpApi httpApi;

    public CommonlyUsedPrescriptionPresenter(Context context,IPrescriptionView view) {
        super(context);
        this.view = view;
        // Assigned after super(context) returns, since mApiManager comes from the superclass.
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * 获取常用处方上拉加载更多接口
     */
    public void getPrescriptionLoadMoreData(NewPrescriptionReqVO newPrescriptionReqVO){
        // Every observer method maps one request state onto the load-more indicator, load-more
        // error or setLoadMoreData, keeping this path apart from the refresh callbacks.
        ResponseObserver<List<NewCommonUsePrescriptionEntity>> responseObserver = new ResponseObserver<List<NewCommonUsePrescriptionEntity>>(mContext){

            @Override
            public void onStart() {
                view.showLoadMoreLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoadMoreLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.showLoadMoreError(throwable,errorMsg);
                LogUtils.d("常用处方信息列表获取更多接口出现异常!");
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                // A server error message has no exception, so a new Throwable fills the view's
                // throwable argument.
                view.showLoadMoreError(new Throwable(),errorMsg);
                LogUtils.d("常用处方信息列表获取更多接口错误!");
            }

            @Override
            public void onRespSuccess(List<NewCommonUsePrescriptionEntity> respVO, boolean isCache) {
                view.setLoadMoreData(respVO,isCache);
                LogUtils.d("常用处方信息列表接口获取更多成功");
            }
        };

        requestData(httpApi.getPrescriptions_v2(newPrescriptionReqVO),responseObserver);

    }


    /**
     * 获得处方详细信息
     *
     */
    public void getChufangDetail(GetPrescriptionsInfoReqVO reqVO){

        // Detail requests show no loading indicator; only onException, onRespErrorMessage and
        // onRespSuccess reach the view.
        ResponseObserver<PrescriptionsInfo> responseObserver = new ResponseObserver<PrescriptionsInfo>(mContext){
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            // Only the message reaches setPreInfoError; the throwable is not passed on.
            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.setPreInfoError(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setPreInfoError(errorMsg);
            }

            @Override
            public void onRespSuccess(PrescriptionsInfo respVO, boolean isCache) {
                view.setPreInfoDetail(respVO);
            }
        };
        requestData(httpApi.getPrescriptionsInfo_v2(reqVO),responseObserver);
    }


    /**
     * 常用处方下拉刷新接口
     */
    public void getPrescriptionRefreshData(NewPrescriptionReqVO newPrescriptionReqVO){
        // Mirrors the load-more request with the same endpoint and request type, but drives the
        // refresh indicator, showRefreshError and setRefreshData instead.
        ResponseObserver <List<NewCommonUsePrescriptionEntity>> responseObserver = new ResponseObserver<List<NewCommonUsePrescriptionEntity>>(mContext){
            @Override
            public void onStart() {
                view.showRefreshLoading();
            }

            @Override
            public void onEnd() {
                view.dismissRefreshLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.showRefreshError(throwable,errorMsg);
                LogUtils.d("常用处方信息刷新列表接口失出现异常!");
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.showRefreshError(new Throwable(),errorMsg);
                LogUtils.d("常用处方信息刷新列表接口失败!");
            }

            @Override
            public void onRespSuccess(List<NewCommonUsePrescriptionEntity> respVO, boolean isCache) {
                view.setRefreshData(respVO,isCache);
                LogUtils.d("常用处方信息刷新列表接口成功!");
            }
        };

        // The request object is passed as is, so whatever paging values it holds decide which page
        // comes back.
        requestData(httpApi.getPrescriptions_v2(newPrescriptionReqVO),responseObserver);
    }
}
