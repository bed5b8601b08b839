/*
 * Loads one organization's details for the IPerferDetailsView screen. getPerferdetail pairs the
 * organizationInfo API call with a ResponseObserver that shows loading on start and hides it on
 * end. Its success hook passes the returned PerfectorgtionEntity to setPerfectorgtion, and both
 * exception and server-error outcomes go to showPerfectorerror.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.PerfectorgtionEntity;
import app.data.request.PerfectorgtionReqVO;

import com.yx.tongjun.mine.view.IPerferDetailsView;

public class PerferDetailsPresenter extends AbsPresenter {
    HttpApi httpApi;
    IPerferDetailsView view;

    public PerferDetailsPresenter(Context mContext, IPerferDetailsView view) {
        super(mContext);
        this.view = view;
        httpApi= mApiManager.getHttpApi();
    }

    /**
     * 获取详情
     * @param perfectorgtionReqVO
     */
    public void getPerferdetail(PerfectorgtionReqVO perfectorgtionReqVO) {
        ResponseObserver<PerfectorgtionEntity> observer = new ResponseObserver<PerfectorgtionEntity>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.showPerfectorerror(throwable, errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                // A server-reported error has no exception of its own, so an empty Throwable is
                // created to fit the two-argument error method shared with the exception path.
                view.showPerfectorerror(new Throwable(),errorMessage);
            }

            @Override
            public void onRespSuccess(PerfectorgtionEntity entity, boolean isContinue) {
                view.setPerfectorgtion(entity);
            }
        };
        // The request object goes to the API unchanged;
        // QualificationVerifyPresenter.getPerfectorgtion makes the same call with the same
        // callback mapping.
        requestData(httpApi.organizationInfo(perfectorgtionReqVO), observer);
    }
}
