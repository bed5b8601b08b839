/*
 * Submits an invoice: the static addInvoice builds the API from the context, runs the call on a
 * new thread and delivers results to the caller's observer on the main thread; the constructor
 * only forwards the context.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.BillReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BillPresenter extends AbsPresenter {

    public BillPresenter(Context context) {
        super(context);

    }

    public static void addInvoice(Context context, BillReqVO addAmountReqVO, Observer observer){
        createApi(context).addInvoice(addAmountReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
