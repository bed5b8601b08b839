/*
 * Fetches bill statistics: getStatistics sends the caller's parameter map to the API, subscribes
 * on a new thread and delivers results to the given observer on the main thread.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class BillStatisticsPresenter extends AbsPresenter {


    public static void getStatistics(Context context, HashMap<String, Object> map, Observer observer){
        createApi(context).getStatistics(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
