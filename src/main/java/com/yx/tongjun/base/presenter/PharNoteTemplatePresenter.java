/*
 * Static helpers that send add-or-edit, delete and list requests for note templates through the
 * API returned by createApi(context). Each call subscribes on a new thread and delivers its result
 * to the caller's Observer on the Android main thread. The class keeps no state, so the calls can
 * be made in any order.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.request.BasePageReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PharNoteTemplatePresenter extends AbsPresenter {

    public static void addOreditpNotetemplate(Context context, HashMap<String, Object> params, Observer observer) {
        createApi(context).addOreditpNotetemplate(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void delpharNotetemplate(Context context, String id, Observer listener) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent under the key pnt_id, exactly as the caller passes it.
        params.put("pnt_id", id);
        createApi(context).delpharNotetemplate(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    public static void getpharNotetemplate(Context context, Observer listener) {
        BasePageReqVO vo = new BasePageReqVO();
        // The page size is fixed at 100 and the other BasePageReqVO fields keep their defaults, so
        // the list is requested as one page of 100.
        vo.setPageSize(100);
        createApi(context).getpharNotetemplate(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
