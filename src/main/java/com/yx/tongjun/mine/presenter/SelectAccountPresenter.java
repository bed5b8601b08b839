/*
 * Lists and deletes bank accounts for the ISelectAccountView screen. getAccountList loads
 * AccountEntity items through getAccountLists, and DelAccountCard removes one through delAccount.
 * Both show loading on start, hide it on end and send either failure kind to showError. A deletion
 * does not reload the list here; instead, the caller's position is handed back with the response
 * in delAccountResult.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.AccountEntity;
import app.data.request.DelAccountCardReqVO;

import com.yx.tongjun.mine.view.ISelectAccountView;

import java.util.List;

public class SelectAccountPresenter extends AbsPresenter {
    /**
     * Holds the same Context passed to the superclass; the observers in this class use mContext
     * instead.
     */
    Context context;
    HttpApi httpApi;
    ISelectAccountView view;

    public SelectAccountPresenter(Context mContext, ISelectAccountView view) {
        super(mContext);
        this.context = mContext;
        httpApi = mApiManager.getHttpApi();
        this.view = view;
    }

    /**
     * 获取银行账户列表
     */

    public void getAccountList() {
        ResponseObserver<List<AccountEntity>> observer = new ResponseObserver<List<AccountEntity>>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.showError(throwable, errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                // A server error gets a new empty Throwable so it fits the same showError method
                // used for exceptions.
                view.showError(new Throwable(),errorMessage);
            }

            @Override
            public void onRespSuccess(List<AccountEntity> accountEntities, boolean isContinue) {
                view.setAccountResult(accountEntities);
            }
        };
        requestData(httpApi.getAccountLists(), observer);
    }

    /**
     * 删除银行卡
     */
    public void DelAccountCard(DelAccountCardReqVO homeRefreshReqVO, int position) {

        // The anonymous observer captures position and returns it untouched in delAccountResult.
        // It is not sent to the server; only the DelAccountCardReqVO goes in the delAccount
        // request.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.showError(throwable, errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(),errorMessage);
            }

            @Override
            public void onRespSuccess(Object aO, boolean isContinue) {
                view.delAccountResult(aO, position);
            }
        };
        requestData(httpApi.delAccount(homeRefreshReqVO), observer);
    }
}
