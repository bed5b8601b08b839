/*
 * Requests user information for a conversation and forwards the returned UserRespVO to the
 * IConversationView, or reports failures through its showError. The observer's start and end
 * callbacks are empty, so the view is never told to show a loading state.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.UserReqVO;
import app.data.response.UserRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.addressbook.view.IConversationView;

public class IConversationPresenter extends AbsPresenter {
    IConversationView conversationView;
    HttpApi httpApi;

    public IConversationPresenter(Context context, IConversationView conversationView) {
        super(context);
        this.conversationView = conversationView;
        // Relies on the AbsPresenter constructor having already set mApiManager.
        httpApi = mApiManager.getHttpApi();
    }

    public void getUserinfo(UserReqVO vo) {
        ResponseObserver<UserRespVO> callback = new ResponseObserver<UserRespVO>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                // Only a message is available here, so a new Throwable fills showError's first
                // argument.
                conversationView.showError(new Throwable(), msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }

            @Override
            public void onRespSuccess(UserRespVO userRespVO, boolean cache) {
                conversationView.setDataSucess(userRespVO);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onException(Throwable e, String msg) {
                conversationView.showError(e, msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }
        };
        requestData(httpApi.getUserInfo(vo), callback);
    }

}
