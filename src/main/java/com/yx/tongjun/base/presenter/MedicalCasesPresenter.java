package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.config.ApiBaseConstants;
import app.data.api.HttpApi;
import app.data.request.GetNewHerbsinfoReqVO;
import app.http.HttpProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MedicalCasesPresenter {


    private static HttpApi api;

    /**
     * The first call builds the API for ApiBaseConstants.API_URL and keeps it in a static field.
     * Later calls reuse it and ignore their own context.
     */
    private static HttpApi createApi(Context context) {
        if (api == null) {
            HttpProvider provider = HttpProvider.getInstance(context, ApiBaseConstants.API_URL);
            api = provider.createApi(HttpApi.class);
        }
        return api;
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
