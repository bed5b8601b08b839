/*
 * Loads the message-center category data into a view. getMsgCenterType builds a response observer
 * whose callbacks drive the view's loading indicator, error display and data binding, then passes
 * the messageCenterList request to the inherited requestData. The view given to the constructor is
 * kept for the presenter's lifetime and receives every callback.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MsgCenterEntity;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.view.IMessageCenterView;

public class MessageCenterPresenter extends AbsPresenter {
    IMessageCenterView messageCenterView;
    HttpApi httpApi;
    String logTag = MessageCenterPresenter.class.getSimpleName();

    public MessageCenterPresenter(Context context, IMessageCenterView messageCenterView) {
        super(context);
        this.messageCenterView = messageCenterView;
        // The API client is fetched once from the inherited manager, and each later request reuses
        // it.
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * 消息中心分类
     */
    public void getMsgCenterType() {

        ResponseObserver<MsgCenterEntity> observer = new ResponseObserver<MsgCenterEntity>(mContext) {
            @Override
            public void onEnd() {
                messageCenterView.dismissLoading();
            }

            @Override
            public void onException(Throwable t, String message) {
                messageCenterView.showError(t, message);
                LogUtils.i(message);
            }

            @Override
            public void onRespErrorMessage(String message) {
                // A server-reported error has no exception, so an empty Throwable is built only to
                // fit showError's signature.
                messageCenterView.showError(new Throwable(), message);
                LogUtils.i(message);
            }

            @Override
            public void onStart() {
                messageCenterView.showLoading();
            }

            @Override
            public void onRespSuccess(MsgCenterEntity msgCenterEntity, boolean isCache) {
                messageCenterView.setData(msgCenterEntity);
            }
        };
        requestData(httpApi.messageCenterList(), observer);
    }

}
