/*
 * Offers static, stateless wrappers for login-related endpoints. Each wrapper builds a request VO
 * from its arguments where needed and gets the HttpApi through createApi. It then runs the call on
 * a new thread and delivers results to the caller's Observer on the Android main thread. Nothing
 * is cached between calls, so every call looks up the API again. Observer is used as a raw type,
 * so the response type is not checked here; the caller must match it to the endpoint.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.api.HttpApi;
import app.data.request.LoginReqVO;
import app.data.request.RegistReqVO;
import app.data.request.SecretKeyReqVO;
import app.data.request.SendNumReqVO;
import app.data.request.TelIsRegisterReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginPresenter {
    /**
     * The HttpApi that AbsPresenter shares: DevModeActivity's rebuild clears it, so a new base URL
     * reaches these calls too (a copy cached here kept the old server).
     */
    private static HttpApi createApi(Context context) {
        return AbsPresenter.createApi(context);
    }
    public static void getTelCheckRegular(Context context, Observer observer) {
        HttpApi api = createApi(context);
        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each subscription.
        // observeOn moves the observer's callbacks to the main thread, so the observer may touch
        // views directly.
        api.getTelCheckRegular()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * params goes into the LoginReqVO's secretUser field unchanged, so any preparation of it must
     * happen in the caller.
     */
    public static void newLogin(Context context, String params, Observer observer) {
        LoginReqVO loginReqVO = new LoginReqVO();
        loginReqVO.setSecretUser(params);
        HttpApi api = createApi(context);
        api.newLogin(loginReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public static void getDoctorUserInfo(Context context, Observer observer) {
        HttpApi api = createApi(context);

        api.getDoctorUserInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * secretPar is wrapped unchanged in a SendNumReqVO.
     */
    public static void getSendNum(Context context, String secretPar, Observer observer) {
        SendNumReqVO reqVO = new SendNumReqVO();
        reqVO.setSecretPar(secretPar);
        HttpApi api = createApi(context);
        api.getSendNum(reqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * The caller's public key is sent in a SecretKeyReqVO, and the endpoint's reply reaches the
     * observer.
     */
    public static void getSecretKey(Context context, String publicKey, Observer observer) {
        SecretKeyReqVO keyReqVO = new SecretKeyReqVO();
        keyReqVO.setPublicKey(publicKey);
        HttpApi api = createApi(context);
        api.getSecretKey(keyReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike the other wrappers, this one takes a ready-built RegistReqVO and passes it straight
     * through.
     */
    public static void newRegist(Context context, RegistReqVO vo, Observer observer) {
        HttpApi api = createApi(context);
        api.newRegist(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The publicKey argument is stored in the etTel field of TelIsRegisterReqVO.
     */
    public static void seachTel(Context context, String publicKey, Observer observer) {
        TelIsRegisterReqVO telIsRegisterReqVO=new TelIsRegisterReqVO();
        telIsRegisterReqVO.setEtTel(publicKey);
        HttpApi api = createApi(context);
        api.seachTel(telIsRegisterReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same TelIsRegisterReqVO as seachTel but calls seachTel_v2 on the API.
     */
    public static void seachTel_v2(Context context, String publicKey, Observer observer) {
        TelIsRegisterReqVO telIsRegisterReqVO=new TelIsRegisterReqVO();
        telIsRegisterReqVO.setEtTel(publicKey);
        HttpApi api = createApi(context);
        api.seachTel_v2(telIsRegisterReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
