/*
 * Sends a message record to the server and loads server-side message lists, reporting results to
 * one IMessageView. Both methods follow the same pattern. Each builds a ResponseObserver that
 * shows the loading indicator on start, hides it on end and sends errors to showError. Each then
 * hands that observer and the API call to the inherited requestData.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MsgListEntity;
import app.data.request.MsgListReqVO;
import app.data.request.MsgReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.addressbook.view.IMessageView;

import java.util.List;

public class MsgPresenter extends AbsPresenter {
    IMessageView messageView;
    HttpApi httpApi;

    public MsgPresenter(Context mContext, IMessageView messageView) {
        super(mContext);
        this.messageView = messageView;
        httpApi = mApiManager.getHttpApi();
    }

    public void UploadMsgToServer(MsgReqVO vo) {
        ResponseObserver<Object> callBack = new ResponseObserver<Object>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                // Only a message is given here, so a new Throwable fills showError's first
                // argument.
                messageView.showError(new Throwable(), msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }

            @Override
            public void onRespSuccess(Object obj, boolean cache) {
                // The upload response is typed as Object, so whatever the API returns is forwarded
                // unchanged to setData.
                messageView.setData(obj);
            }

            @Override
            public void onStart() {
                messageView.showLoading();
            }

            @Override
            public void onEnd() {
                messageView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                messageView.showError(e, msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }
        };
        requestData(httpApi.emSynchroMsg(vo), callBack);
    }

    /**
     * refresh is not sent to the server; the observer captures it and passes it back to the view
     * alongside the returned list.
     */
    public void getMoreServerData(MsgListReqVO vo, boolean refresh) {
        ResponseObserver<List<MsgListEntity>> callback = new ResponseObserver<List<MsgListEntity>>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                messageView.showError(new Throwable(), msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }

            @Override
            public void onRespSuccess(List<MsgListEntity> list, boolean cache) {
                // The list and the refresh flag reach the view together, so the view decides how
                // the list is applied.
                messageView.setMsgListData(list, refresh);
            }

            @Override
            public void onStart() {
                messageView.showLoading();
            }

            @Override
            public void onEnd() {
                messageView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                messageView.showError(e, msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }
        };
        requestData(httpApi.getEmMessageList(vo), callback);
    }

}
