/*
 * Loads patient details for a chat screen and also offers a static way to request the communal
 * ratio without a presenter instance. getPatientInfo wraps a uid in a request map, sends it
 * through the inherited requestData and reports either the entity or an error back to the
 * IChatView.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.PatientInformationEntity;

import com.yx.tongjun.addressbook.view.IChatView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ChatPresenter extends AbsPresenter {

    IChatView chatView;
    public ChatPresenter(Context mContext, IChatView chatView) {
        super(mContext);
        this.chatView = chatView;
    }

    /**
     * Field initializers run after super(mContext) returns, so the AbsPresenter constructor must
     * have set mApiManager by then.
     */
    private HttpApi  mApi = mApiManager.getHttpApi();

    public static void getCommunalRatio(Context mContext, Observer observer) {
        // Runs the request on a new thread and delivers results to the caller's observer on the
        // Android main thread; no presenter instance or view is involved.
        createApi(mContext).getCommunalRatio().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }




    public void getPatientInfo(String uid) {
        ResponseObserver<PatientInformationEntity> callBack=new ResponseObserver<PatientInformationEntity>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                chatView.showPatInfoError(new Throwable(),msg);

            }

            @Override
            public void onRespSuccess(PatientInformationEntity entity, boolean cache) {
                chatView.getPatInfoData(entity);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                chatView.showPatInfoError(e,msg);

            }
        };
        HashMap<String,Object>map=new HashMap<>();
        map.put("p_uid",uid);

        requestData(mApi.getNewSuffererInfo(map),callBack);
    }
}
