/*
 * Static request helpers for Yztmp records and yzConfig: add-or-edit, delete, list and a config
 * fetch. Each is made through createApi(context), subscribed on a new thread and delivered to the
 * caller's Observer on the Android main thread. No state is kept between calls.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.BasePageReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class YzTmpPresenter extends AbsPresenter {

    public static void addOreditYztmp(Context context, HashMap<String, Object> params, Observer observer) {
        createApi(context).addOreditYztmp(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void deleteYztmp(Context context, String id, Observer listener) {

        HashMap<String, Object> params = new HashMap<>();
        // The id is sent under the key mot_id, exactly as the caller passes it.
        params.put("mot_id", id);
        createApi(context).deleteYztmp(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * The config request takes no parameters; only the Observer decides how the result is used.
     */
    public static void getyzConfig(Context context, Observer listener) {
        createApi(context).getyzConfig()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    public static void getyzTmplist(Context context, Observer listener) {
        BasePageReqVO vo = new BasePageReqVO();
        // The page size is fixed at 100 and the other BasePageReqVO fields keep their defaults, so
        // only that one page is requested.
        vo.setPageSize(100);
        createApi(context).getyzTmplist(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
