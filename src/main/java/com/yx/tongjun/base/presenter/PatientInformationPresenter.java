/*
 * Exposes one static call, addMedicalOrder, which sends the patient information request through
 * the inherited createApi on a new thread and delivers the result on the main thread to the
 * caller's Observer.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.PatientInformationReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PatientInformationPresenter extends AbsPresenter {

    /**
     * 新增医疗订单
     *
     * @param patientInformationRec 入参
     */
    public static void addMedicalOrder(Context context, PatientInformationReqVO patientInformationRec, Observer observer) {
        createApi(context).addMedicalOrder(patientInformationRec)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
