/*
 * Sends the logout and account-cancellation requests without needing a presenter instance. Each
 * static method builds the HttpApi through createApi and runs the request on a new thread. Results
 * reach the caller's Observer on the Android main thread, so that observer may update views
 * directly.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LogoutPresenter extends AbsPresenter {

    public static void logout(Context context, io.reactivex.rxjava3.core.Observer observer) {
        createApi(context)
                .logout()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void userCancel(Context context, io.reactivex.rxjava3.core.Observer observer) {
        createApi(context)
                .userCancel()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
