/*
 * Fetches the organization details shown on the mine screen and reports them to IMineFragmentView.
 * onStart and onEnd wrap the request in a loading indicator. Success and transport failure both go
 * through setPerfectorgtion, the failure case with null. A server-side error goes to
 * showPerfectorerror instead.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.PerfectorgtionEntity;
import app.data.request.PerfectorgtionReqVO;

import com.yx.tongjun.mine.view.IMineFragmentView;

public class MineFragmentPresenter extends AbsPresenter {

    private final String TAG = MineFragmentPresenter.class.getSimpleName();
    private IMineFragmentView view;
    private HttpApi api;

    public MineFragmentPresenter(Context context, IMineFragmentView view) {
        super(context);
        this.view = view;
        api = mApiManager.getHttpApi();
    }

    public void getPerfectorgtion(PerfectorgtionReqVO vo){
        ResponseObserver<PerfectorgtionEntity> observer = new ResponseObserver<PerfectorgtionEntity>(mContext) {
            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String s) {
                // Passes null rather than an error, so setPerfectorgtion must accept a null
                // entity.
                view.setPerfectorgtion(null);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                // The Throwable is newly created and carries no cause; the text to show is in
                // errorMessage.
                view.showPerfectorerror(new Throwable(),errorMessage);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }


            @Override
            public void onRespSuccess(PerfectorgtionEntity model, boolean hasMore) {
                view.setPerfectorgtion(model);
            }
        };
        requestData(api.organizationInfo(vo), observer);
    }


}
