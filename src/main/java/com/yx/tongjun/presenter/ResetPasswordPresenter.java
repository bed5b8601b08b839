/*
 * Sends a password-reset request through an API client built from the context, running it on a new
 * background thread and delivering results to the caller's observer on the Android main thread, so
 * that observer may update views.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.ResetPasswordReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResetPasswordPresenter extends AbsPresenter {
    /**
     * 重置密码
     */
    public static void updatePassBycode(final Context context, ResetPasswordReqVO vo, Observer observer) {
        createApi(context).updatePassBycode(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
