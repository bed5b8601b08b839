package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.api.HttpApi;
import app.data.request.GetNewHerbsinfoReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MedicalCasesPresenter {


    /**
     * The HttpApi that AbsPresenter shares: DevModeActivity's rebuild clears it, so a new base URL
     * reaches these calls too (a copy cached here kept the old server).
     */
    private static HttpApi createApi(Context context) {
        return AbsPresenter.createApi(context);
    }
    public static void getNewHerbsinfoLibrary(Context context, int ver, Observer observer) {

        GetNewHerbsinfoReqVO vo = new GetNewHerbsinfoReqVO();
        vo.setVer(ver);

        createApi(context).getIncrementHerbsinfo_v2(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
