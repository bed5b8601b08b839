/*
 * Loads one diagnosis detail for an IDiagnosisDetailView. diacrisisInfo builds a ResponseObserver
 * that shows loading at start and hides it at end, then hands the view either the
 * DiagnosisDetailEntity or an error message. The inherited requestData runs the diagnosisApi call
 * with that observer.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.DiagnosisDetailEntity;
import app.data.request.DiagnosisDetialReqVO;

import com.yx.tongjun.base.view.IDiagnosisDetailView;

public class DiagnosisDetailPresenter extends AbsPresenter {
    IDiagnosisDetailView diagnosisView;
    HttpApi diagnosisApi = mApiManager.getHttpApi();


    public DiagnosisDetailPresenter(Context context, IDiagnosisDetailView view) {
        super(context);
        diagnosisView = view;
    }

    public void diacrisisInfo(DiagnosisDetialReqVO requestEntity) {
        ResponseObserver<DiagnosisDetailEntity> responseObserver = new ResponseObserver<DiagnosisDetailEntity>(mContext) {
            @Override
            public void onStart() {
                diagnosisView.showLoading();
            }

            @Override
            public void onEnd() {
                diagnosisView.dismissLoading();
            }

            // An exception and a server error reach the same getDiagnosisDetailError callback with
            // only the message, so the view cannot tell them apart.
            @Override
            public void onException(Throwable e, String msg) {
                 diagnosisView.getDiagnosisDetailError(msg);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                diagnosisView.getDiagnosisDetailError(msg);
            }

            @Override
            public void onRespSuccess(DiagnosisDetailEntity entity, boolean hasNextPageData) {
                diagnosisView.getDiagnosisDetailSucess(entity);
            }
        };
        requestData(diagnosisApi.diacrisisInfo(requestEntity), responseObserver);
    }

}
