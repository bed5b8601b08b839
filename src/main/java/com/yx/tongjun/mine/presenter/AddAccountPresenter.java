/*
 * Loads the list of account types for an add-account screen and offers a static call that submits
 * a new account. getAccountType hands an HttpApi observable and a ResponseObserver to
 * AbsPresenter.requestData. The observer shows loading on start, hides it on end, routes both
 * error kinds to showError, and passes the untyped result to setAccountType.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.AccountTypeEntity;
import app.data.request.AddAmountReqVO;

import com.yx.tongjun.mine.view.IaddAcountView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AddAccountPresenter extends AbsPresenter {

    HttpApi httpApi;

    IaddAcountView accountView;

    List<AccountTypeEntity> accountTypes;

    public AddAccountPresenter(Context context, IaddAcountView accountView) {
        super(context);

        httpApi = mApiManager.getHttpApi();

        this.accountView=accountView;

    }
    /**
     * Static, so it needs no presenter. It builds the API from the context, runs the call on a new
     * thread and delivers every result to the caller's observer on the main thread.
     */
    public static void addAccount(Context context, AddAmountReqVO addAmountReqVO, Observer observer){
        createApi(context).addAccount(addAmountReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getAccountType() {
        ResponseObserver<Object> responseObserver = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
                accountView.showLoading();
            }

            @Override
            public void onEnd() {
                accountView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
            accountView.showError(e,message);
            }

            @Override
            public void onRespErrorMessage(String message) {
            // A server error message comes with no exception, so a fresh Throwable fills the first
            // argument.
            accountView.showError(new Throwable(),message);

            }

            @Override
            public void onRespSuccess(Object result, boolean statusChanged) {
                accountView.setAccountType(result);

            }
        };
        requestData(httpApi.getAccountType(), responseObserver);
    }

}
