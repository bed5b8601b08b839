/*
 * Holds two static wrappers: one sends an UpdateReqVO and the other takes no arguments. Both use
 * the HttpApi from createApi, subscribe on a new thread and deliver to the caller's Observer on
 * the main thread.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.UpdateReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainPresenter extends AbsPresenter {
    public static void getNewVersion(Context context, UpdateReqVO updateReqVO, Observer observer) {
        // createApi is a static method of AbsPresenter called for each request, so no presenter
        // instance is needed.
        createApi(context).getNewVersion(updateReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getOnorOff(Context context, Observer observer) {
        createApi(context).getOnorOff()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
