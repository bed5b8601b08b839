/*
 * Feeds an IPrescriptionView with the prescription list and with one prescription's details.
 * Refresh and load-more call the same getPrescriptions_v2 endpoint but drive separate loading,
 * error and data callbacks, so the view can tell a reload from an appended page. Both pass
 * hasNextPageData through. The detail fetch goes through getPrescriptionsInfo_v2 and reports
 * failure by message only. All three methods share the view and the prescriptionApi set in the
 * constructor.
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

public class EditortMyPriscriptionPresenter extends AbsPresenter {
    private static final String TAG = CommonlyUsedPrescriptionPresenter.class.getSimpleName();
    IPrescriptionView prescriptionView;
    HttpApi prescriptionApi;

    public EditortMyPriscriptionPresenter(Context context, IPrescriptionView view) {
        super(context);
        this.prescriptionView = view;
        // Fetched after super(context) returns, so it depends on AbsPresenter's constructor having
        // set up mApiManager.
        prescriptionApi = mApiManager.getHttpApi();
    }

    /**
     * 获取更多处方
     */
    public void getPrescriptionLoadMoreData(NewPrescriptionReqVO entity) {
        // Uses the load-more indicator, not the refresh one, so a page append can show its own
        // spinner. An exception passes its real Throwable, while a server error passes a new empty
        // one alongside the message.
        ResponseObserver<List<NewCommonUsePrescriptionEntity>> responseObserver = new ResponseObserver<List<NewCommonUsePrescriptionEntity>>(mContext) {

            @Override
            public void onStart() {
                prescriptionView.showLoadMoreLoading();
            }

            @Override
            public void onEnd() {
                prescriptionView.dismissLoadMoreLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                prescriptionView.showLoadMoreError(e, msg);
                LogUtils.d("常用处方信息列表获取更多接口出现异常!");
            }

            @Override
            public void onRespErrorMessage(String msg) {
                prescriptionView.showLoadMoreError(new Throwable(), msg);
                LogUtils.d("常用处方信息列表获取更多接口错误!");
            }

            @Override
            public void onRespSuccess(List<NewCommonUsePrescriptionEntity> entity, boolean hasNextPageData) {
                // The view receives the page together with hasNextPageData and decides from that
                // flag whether more pages can be requested.
                prescriptionView.setLoadMoreData(entity, hasNextPageData);
                LogUtils.d("常用处方信息列表接口获取更多成功");
            }
        };
        // The request is identical to the refresh request, so the only difference between the two
        // lies in the NewPrescriptionReqVO the caller supplies.
        requestData(prescriptionApi.getPrescriptions_v2(entity), responseObserver);
    }

    /**
     * 刷新处方列表
     */
    public void getPrescriptionRefreshData(NewPrescriptionReqVO entity) {
        // Uses the refresh loading and error callbacks, and setRefreshData, so the view replaces
        // its list instead of appending.
        ResponseObserver<List<NewCommonUsePrescriptionEntity>> responseObserver = new ResponseObserver<List<NewCommonUsePrescriptionEntity>>(mContext) {
            @Override
            public void onStart() {
                prescriptionView.showRefreshLoading();
            }

            @Override
            public void onEnd() {
                prescriptionView.dismissRefreshLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                prescriptionView.showRefreshError(e, msg);
                LogUtils.d("常用处方信息刷新列表接口失出现异常!");
            }

            @Override
            public void onRespErrorMessage(String msg) {
                prescriptionView.showRefreshError(new Throwable(), msg);
                LogUtils.d("常用处方信息刷新列表接口失败!");
            }

            @Override
            public void onRespSuccess(List<NewCommonUsePrescriptionEntity> entity, boolean hasNextPageData) {
                // hasNextPageData is forwarded so that, after a reload, the view knows whether
                // load-more is still possible.
                prescriptionView.setRefreshData(entity, hasNextPageData);
                LogUtils.d("常用处方信息刷新列表接口成功!");
            }
        };
        requestData(prescriptionApi.getPrescriptions_v2(entity), responseObserver);
    }



    /**
     * 获取用药处方详情
     */
    public void getPrescriptionsInfo_v2(GetPrescriptionsInfoReqVO entity) {
        // No loading state is shown for the detail fetch. Only an error, an exception or a success
        // reaches the view here.
        ResponseObserver<PrescriptionsInfo> responseObserver = new ResponseObserver<PrescriptionsInfo>(mContext) {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                // An exception and a server error both end in setPreInfoError with only the
                // message, and the Throwable is dropped.
                prescriptionView.setPreInfoError(msg);

            }

            @Override
            public void onRespErrorMessage(String msg) {
                prescriptionView.setPreInfoError(msg);

            }

            @Override
            public void onRespSuccess(PrescriptionsInfo entity, boolean hasNextPageData) {
                // On success the whole PrescriptionsInfo object is handed to the view.
                prescriptionView.setPreInfoDetail(entity);
            }
        };
        requestData(prescriptionApi.getPrescriptionsInfo_v2(entity), responseObserver);
    }

}
