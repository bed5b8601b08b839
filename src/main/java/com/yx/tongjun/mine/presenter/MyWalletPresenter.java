package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.api.HttpApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stands alone without AbsPresenter but uses the HttpApi that AbsPresenter shares.
 */
public class MyWalletPresenter {

    /**
     * The HttpApi that AbsPresenter shares: DevModeActivity's rebuild clears it, so a new base URL
     * reaches these calls too (a copy cached here kept the old server).
     */
    private static HttpApi createApi(Context context) {
        return AbsPresenter.createApi(context);
    }

    /**
     * The network call runs on a new thread, and the observer is called back on the Android main
     * thread.
     */
    public static void getAccountLists(Context context, io.reactivex.rxjava3.core.Observer observer) {
        createApi(context).getAccountLists()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getMoney(Context context, io.reactivex.rxjava3.core.Observer observer) {
        createApi(context).getMoney()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
