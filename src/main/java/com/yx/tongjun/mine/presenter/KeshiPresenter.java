/*
 * Loads the list of technical offices once and passes it straight to the view's setData. No
 * loading indicator is shown or hidden. Both failure callbacks only write the message to the log,
 * so on error the view receives nothing.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IBaseView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.KeshiEntity;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class KeshiPresenter extends AbsPresenter {

    String tag = KeshiPresenter.class.getSimpleName();
    HttpApi api;
    IBaseView<List<KeshiEntity>> view;
    
    public KeshiPresenter(Context context, IBaseView<List<KeshiEntity>> view) {
        super(context);
        this.view = view;
        // Obtained in the constructor after super(context), so mApiManager is read once the base
        // class has been set up.
        api = mApiManager.getHttpApi();
    }

    public void getKeshi() {

        ResponseObserver observer = new ResponseObserver<List<KeshiEntity>>(mContext) {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable throwable, String msg) {
                LogUtils.e(tag, msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.e(tag, errorMessage);
            }

            @Override
            public void onRespSuccess(List<KeshiEntity> model, boolean hasMore) {
                view.setData(model);
            }
        };
        requestData(api.getTechnicalOffices(), observer);
    }

}
