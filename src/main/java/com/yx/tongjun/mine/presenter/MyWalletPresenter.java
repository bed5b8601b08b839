package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.config.ApiBaseConstants;
import app.data.api.HttpApi;
import app.http.HttpProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stands alone without AbsPresenter and keeps its own cached HttpApi.
 */
public class MyWalletPresenter {

    private static HttpApi api;

    private static HttpApi createApi(Context context) {
        // Built lazily once. The first call's context and API_URL are then reused by every later
        // call.
        if (api == null)
            api = HttpProvider.getInstance(context, ApiBaseConstants.API_URL).createApi(HttpApi.class);
        return api;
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
