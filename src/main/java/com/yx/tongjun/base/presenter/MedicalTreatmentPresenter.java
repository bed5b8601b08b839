/*
 * Loads the prescription record list in pages for an IMedicalTreatmentView. getMedicaltreatment
 * sends the request model through doctorOrgOrderRecord, and its single observer routes every
 * callback to either the refresh half or the load-more half of the view, chosen by isRefresh, so
 * one code path serves both pull-to-refresh and paging.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MedicalTreatmentEntity;
import app.data.request.MedicaltreatmentReqVO;

import com.yx.tongjun.base.view.IMedicalTreatmentView;

import java.util.List;

public class MedicalTreatmentPresenter extends AbsPresenter {
    HttpApi api;
    IMedicalTreatmentView view;
    public MedicalTreatmentPresenter(Context context, IMedicalTreatmentView view) {
        super(context);
        api = mApiManager.getHttpApi();
        this.view=view;
    }

    /**
     * 获取处方记录
     * @param isRefresh 是否为刷新，否则为加载更多
     */
    public void getMedicaltreatment(MedicaltreatmentReqVO medicaltreatModel,boolean isRefresh){
        // The data list is forwarded exactly as received, including a null list.
        ResponseObserver<List<MedicalTreatmentEntity>> observer=new ResponseObserver<List<MedicalTreatmentEntity>>(mContext) {
            @Override
            public void onRespSuccess(List<MedicalTreatmentEntity> data, boolean isFromCache) {
                if (isRefresh){
                    view.setRefreshData(data,isFromCache);
                }else {
                    view.setLoadMoreData(data,isFromCache);
                }
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                if (isRefresh){
                    // Server error messages arrive with a new Throwable that carries no message,
                    // so the view gets the text only from errorMessage.
                    view.showRefreshError(new Throwable(),errorMessage);
                }else {
                    view.showLoadMoreError(new Throwable(),errorMessage);
                }
            }

            @Override
            public void onException(Throwable e, String message) {
                if (isRefresh){
                    view.showRefreshError(e,message);
                }else {
                    view.showLoadMoreError(e,message);
                }
            }


            @Override
            public void onStart() {
                // The indicator shown here is the same one onEnd hides, since both use the same
                // isRefresh flag.
                if (isRefresh){
                    view.showRefreshLoading();
                }else {
                    view.showLoadMoreLoading();
                }
            }


            @Override
            public void onEnd() {
                if (isRefresh){
                    view.dismissRefreshLoading();
                }else {
                    view.dismissLoadMoreLoading();
                }
            }
        };
        requestData(api.doctorOrgOrderRecord(medicaltreatModel),observer);
    }
}
