/*
 * Static helpers for fetching prescription data without any presenter instance. Each one builds a
 * request through createApi(context), runs it on a new thread and delivers the result on the
 * Android main thread to the RxJava Observer the caller supplies. No state is kept between calls,
 * and error handling is left to the caller.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.GetPrescriptionsInfoReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class EditorElectronicPriscriptionPresenter extends AbsPresenter {

    //获取增量接口
    public static void getIncrementPre(Context context,int version,Observer request) {
        // The version int is autoboxed into the map under the key "ver", which is the only request
        // field sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ver",version);
        createApi(context)
                .getIncrementPre(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }

    //获取处方分类列表
    public static void getPreClassList(Context context,Observer requst){
        // Takes no request body; only the caller's Observer decides what happens with the result
        // or an error.
        createApi(context)
                .getPreClassList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requst);
    }


    public static void getPrescriptionsInfo_v2(Context context,GetPrescriptionsInfoReqVO vo,Observer request) {
        createApi(context)
                .getPrescriptionsInfo_v2(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }
}
