/*
 * Requests visit records with no parameters and hands the list to SetVisiteInformation. No loading
 * indicator is shown. Both failure callbacks only log under the class name, so on error the view
 * is never called.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.VisiteEntity;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IVisitInfo;

import java.util.List;

public class MyVisitInformationPresenter extends AbsPresenter {

    private final String TAG = MyVisitInformationPresenter.class.getSimpleName();
    /**
     * Stored separately from the base class's mContext, which is the context the observer uses.
     */
    Context context;
    IVisitInfo view;

    HttpApi api ;
    public MyVisitInformationPresenter(Context context, IVisitInfo view) {
        super(context);
        this.view = view;
        this.context = context;
        // Obtained after super(context) has run, so mApiManager is available here.
        api = mApiManager.getHttpApi();
    }

    public void getVisiteInformation() {
        ResponseObserver<List<VisiteEntity>> observer = new ResponseObserver<List<VisiteEntity>>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable throwable, String msg) {
                LogUtils.e(TAG,msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {

                LogUtils.e(TAG,errorMessage);
            }

            @Override
            public void onRespSuccess(List<VisiteEntity> model, boolean hasMore) {
                // Called only on success; the list is passed as received, so an empty list also
                // reaches the view.
                view.SetVisiteInformation(model);
            }
        };
        requestData(api.getVisitByUid(), observer);
    }
}
