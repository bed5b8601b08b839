/*
 * Drives a clinic order screen through two views. IClinicOrderView handles the weekly patient
 * summary and the loading and saving of configuration. IRefreshAndLoadMoreView handles the paged
 * daily records. Every method builds a ResponseObserver and passes it with an HttpApi observable
 * to requestData. The single-shot calls wrap the request in showLoading/dismissLoading and send
 * failures to showError, while getPatientList picks refresh or load-more callbacks from its
 * isRefresh flag. perferorderdetail reads the configuration from orgConfigInfo, and submitSeting
 * sends an entity of the same type to orgConfig.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.OrderPatientSumEntity;
import app.data.model.PerferorderDetailEntity;
import app.data.request.OrderPatientSumReqVO;
import app.data.request.PerferOrderEveryReqVO;

import com.yx.tongjun.mine.view.IClinicOrderView;

import java.util.List;

public class ClinicOrderPresenter extends AbsPresenter {


    HttpApi httpApi;
    IClinicOrderView clinicView;

    IRefreshAndLoadMoreView listView;


    public ClinicOrderPresenter(Context context, IClinicOrderView clinicView, IRefreshAndLoadMoreView listView) {
        super(context);

        this.clinicView = clinicView;

        httpApi = mApiManager.getHttpApi();

        this.listView = listView;
    }

    /**
     * The state argument is not sent with the request; it is returned unchanged alongside the
     * result list in SumPatientSuccess.
     */
    public void getOrderPatientSum(OrderPatientSumReqVO orderPatientSumReqVO, String state) {
        ResponseObserver<List<OrderPatientSumEntity>> responseObserver = new ResponseObserver<List<OrderPatientSumEntity>>(mContext) {
            @Override
            public void onStart() {

                clinicView.showLoading();
            }

            @Override
            public void onEnd() {
                clinicView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                clinicView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                // A server error message comes with no exception, so a fresh Throwable fills the
                // first argument.
                clinicView.showError(new Throwable(), message);


            }

            @Override
            public void onRespSuccess(List<OrderPatientSumEntity> result, boolean statusChanged) {
                clinicView.SumPatientSuccess(result, state);


            }
        };
        requestData(httpApi.orgWeekOrderStatistics(orderPatientSumReqVO), responseObserver);
    }


    /**
     * When isRefresh is true, the refresh indicator, refresh error and setRefreshData are used;
     * when false, the load-more ones are. The Boolean is unboxed in each callback, so it must not
     * be null.
     */
    public void getPatientList(PerferOrderEveryReqVO perferOrderEveryReqVO, Boolean isRefresh) {
        ResponseObserver<List<MedicalTreatmentEntity>> responseObserver = new ResponseObserver<List<MedicalTreatmentEntity>>(mContext) {
            @Override
            public void onStart() {
                if (isRefresh) {
                    listView.showRefreshLoading();
                } else {
                    listView.showLoadMoreLoading();
                }

            }

            @Override
            public void onEnd() {

                if (isRefresh) {
                    listView.dismissRefreshLoading();
                } else {
                    listView.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable e, String message) {
                // The caught exception is not forwarded; a new Throwable goes to the view with the
                // message, so both error paths look the same to the list.
                if (isRefresh) {
                    listView.showRefreshError(new Throwable(), message);
                } else {
                    listView.showLoadMoreError(new Throwable(), message);
                }

            }

            @Override
            public void onRespErrorMessage(String message) {
                if (isRefresh) {
                    listView.showRefreshError(new Throwable(), message);
                } else {
                    listView.showLoadMoreError(new Throwable(), message);
                }

            }


            @Override
            public void onRespSuccess(List<MedicalTreatmentEntity> result, boolean statusChanged) {
                if (isRefresh) {
                    listView.setRefreshData(result, statusChanged);
                } else {
                    listView.setLoadMoreData(result, statusChanged);
                }

            }
        };
        requestData(httpApi.orgDayOrderRecord(perferOrderEveryReqVO), responseObserver);
    }

    /**
     * Takes no arguments and passes the loaded configuration to perferorderdetailSuccess.
     */
    public void perferorderdetail() {
        ResponseObserver<PerferorderDetailEntity> responseObserver = new ResponseObserver<PerferorderDetailEntity>(mContext) {
            @Override
            public void onStart() {
                clinicView.showLoading();

            }

            @Override
            public void onEnd() {
                clinicView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                clinicView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                clinicView.showError(new Throwable(), message);
            }

            @Override
            public void onRespSuccess(PerferorderDetailEntity result, boolean statusChanged) {
                clinicView.perferorderdetailSuccess(result);

            }
        };
        requestData(httpApi.orgConfigInfo(), responseObserver);


    }

    /**
     * Sends the given configuration entity as the request body to orgConfig. On success, the
     * untyped response goes to submitSetingSuccess.
     */
    public void submitSeting(PerferorderDetailEntity perferorderDetailEntity) {

        ResponseObserver<Object> responseObserver = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {

                clinicView.showLoading();
            }

            @Override
            public void onEnd() {

                clinicView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                clinicView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {

                // A server error message comes with no exception, so a fresh Throwable fills the
                // first argument.
                clinicView.showError(new Throwable(), message);
            }

            @Override
            public void onRespSuccess(Object result, boolean statusChanged) {
                clinicView.submitSetingSuccess(result);
            }
        };
        requestData(httpApi.orgConfig(perferorderDetailEntity), responseObserver);
    }
}
