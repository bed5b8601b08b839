/*
 * Backs a cash withdrawal screen. Two static calls check whether withdrawal is allowed and submit
 * a withdrawal; each runs on a new thread and delivers its result to the caller's observer on the
 * main thread. The two instance calls request an SMS code and load the account. Each uses
 * requestData with a ResponseObserver that shows loading on start, hides it on end, forwards
 * failures to showError and passes the result to the view.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.AccountEntity;
import app.data.request.SendNumReqVO;
import app.data.request.WithdrawCashReqVO;

import com.yx.tongjun.mine.view.ICashvithdrawalView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CashwithdrawalPresenter extends AbsPresenter {


    ICashvithdrawalView withdrawalView;
    HttpApi httpApi;

    public CashwithdrawalPresenter(Context context, ICashvithdrawalView withdrawalView) {
        super(context);

        this.withdrawalView = withdrawalView;
        httpApi = mApiManager.getHttpApi();


    }

    /**
     * Takes no request body; the caller's observer gets the raw response and decides what to do
     * with it.
     */
    public static void isCanWithdraw(Context context, Observer observer) {
        createApi(context).isCanWithdraw()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the withdrawal request object as given; any validation has to happen before this call.
     */
    public static void withdrawCash(Context context, WithdrawCashReqVO withdrawCashReqVO, Observer observer) {
        createApi(context).withdrawCash(withdrawCashReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the phone-number request to getSendNum and hands the untyped response to
     * setSmsCodeResult.
     */
    public void getSmsCode(SendNumReqVO sendNumReqVO) {
        ResponseObserver<Object> responseObserver = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
                withdrawalView.showLoading();
            }

            @Override
            public void onEnd() {
                withdrawalView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                withdrawalView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                // A server error message comes with no exception, so a fresh Throwable fills the
                // first argument.
                withdrawalView.showError(new Throwable(), message);

            }

            @Override
            public void onRespSuccess(Object result, boolean statusChanged) {
                withdrawalView.setSmsCodeResult(result);


            }
        };
        requestData(httpApi.getSendNum(sendNumReqVO), responseObserver);
    }

    /**
     * Loads the account entity from getNewAccount and passes it to DefaultCardSet. It uses the
     * same loading and error calls as getSmsCode.
     */
    public void getNewAccount() {
        ResponseObserver<AccountEntity> accountEntityResponseObserver = new ResponseObserver<AccountEntity>(mContext) {
            @Override
            public void onStart() {
                withdrawalView.showLoading();
            }

            @Override
            public void onEnd() {
                withdrawalView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                withdrawalView.showError(e, message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                withdrawalView.showError(new Throwable(), message);
            }

            @Override
            public void onRespSuccess(AccountEntity result, boolean statusChanged) {
                withdrawalView.DefaultCardSet(result);

            }
        };
        requestData(httpApi.getNewAccount(), accountEntityResponseObserver);
    }

}
