/*
 * Requests and submits service-setting data and hands the results to the UI. Four static helpers
 * build an API with createApi, subscribe on a new thread and deliver to the caller's raw Observer
 * on the Android main thread, so no view is involved. The two instance methods instead wrap each
 * call in a ResponseObserver that shows the view's loading state on start and hides it on end.
 * That observer passes success data or a failure message back through IServiceSettingView, then
 * the request goes to requestData.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.ConvertTypeEntity;
import app.data.request.ServiceSettingReqVO;
import app.data.response.ServiceSetconRespVo;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IServiceSettingView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ServiceSettingPresenter extends AbsPresenter{

    /**
     * Receives every callback of the two instance methods; it is assigned in the constructor.
     */
    IServiceSettingView view;
    HttpApi httpApi;

    public ServiceSettingPresenter(Context context, IServiceSettingView view) {
        super(context);
        this.view = view;
        // The HttpApi is fetched once here and reused by both instance methods.
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * Static, so callers can use it without a presenter or view; the Observer receives the
     * response on the main thread, so its callbacks may update views directly.
     */
    public static  void getCommunalRatio( Context  context, Observer callback){
        createApi(context)
                .getCommunalRatio()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static  void getConvertType(Context context, Observer callback){
        createApi(context)
                .getConvertType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static  void setConvertType(Context context, ConvertTypeEntity convertTypeEntity, Observer callback){
        createApi(context)
                .setConvertType(convertTypeEntity)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static  void getUserRatio(Context context, Observer callback){
        createApi(context)
                .getUserRatio()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The tag is not sent to the server; it is handed back unchanged with the success data so the
     * view can tell which submission finished. Both a server error message and an exception end in
     * setServiceFailure with a text and are logged.
     */
    public void submitServiceSetting(ServiceSettingReqVO reqVO,String tag){
        ResponseObserver<Object> o = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onRespSuccess(Object data, boolean isHasNext) {
                view.setServiceSuccess(data,tag);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setServiceFailure(errorMsg);
                LogUtils.e(errorMsg);

            }

            @Override
            public void onException(Throwable e, String tipMsg) {
                view.setServiceFailure(tipMsg);
                LogUtils.e(tipMsg);
            }
        };
        requestData(httpApi.setConsultation(reqVO),o);
    }

    /**
     * Loads the current service settings; on success the view gets the typed ServiceSetconRespVo
     * through the single-argument setServiceSuccess overload rather than the tagged one.
     */
    public void getServiceSetcon(){
        ResponseObserver<ServiceSetconRespVo> o = new ResponseObserver<ServiceSetconRespVo>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onRespSuccess(ServiceSetconRespVo data, boolean isHasNext) {
                view.setServiceSuccess(data);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setServiceFailure(errorMsg);
                LogUtils.e(errorMsg);
            }

            @Override
            public void onException(Throwable e, String tipMsg) {
                view.setServiceFailure(tipMsg);
                LogUtils.e(tipMsg);
            }
        };
        requestData(httpApi.getServiceSetcon(),o);
    }

}
