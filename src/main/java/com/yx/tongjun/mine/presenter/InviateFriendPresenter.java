/*
 * Loads the invite-a-friend details and the invitation QR code for an IInviateFriendView. These
 * are two independent requests, each wrapped in its own ResponseObserver and passed to
 * requestData. Neither request shows a loading indicator, and failures in either are only logged
 * under tag, so the view hears only of success.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.InvatiteQrcodeEntity;
import app.data.model.InviateFriendsEntity;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IInviateFriendView;

public class InviateFriendPresenter extends AbsPresenter {

    HttpApi httpApi;
    String tag = InviateFriendPresenter.class.getSimpleName();
    IInviateFriendView view;

    public InviateFriendPresenter(Context context, IInviateFriendView view) {
        super(context);
        this.view = view;
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * The view receives the InviateFriendsEntity through setInviateFriends, and only when the
     * response succeeds.
     */
    public void getInvatiteFriendInfo() {

        ResponseObserver<InviateFriendsEntity> observer = new ResponseObserver<InviateFriendsEntity>(mContext) {
            @Override
            public void onStart() {

            }

            // The exception object is dropped, and only the message is logged.
            public void onException(Throwable e, String message) {
                LogUtils.e(tag, message);
            }

            @Override
            public void onRespSuccess(InviateFriendsEntity mDetail, boolean isLastPage) {
                view.setInviateFriends(mDetail);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                LogUtils.e(tag, msg);
            }

            @Override
            public void onEnd() {

            }

        };
        // inviteWeb takes no request object, so no caller input shapes this request.
        requestData(httpApi.inviteWeb(), observer);

    }

    /**
     * Shares no state with getInvatiteFriendInfo and can be called on its own. Its
     * InvatiteQrcodeEntity goes only to setInviateFriendsQrcode.
     */
    public void getInvatiteQrcode() {
        ResponseObserver<InvatiteQrcodeEntity> observer = new ResponseObserver<InvatiteQrcodeEntity>(mContext) {
            @Override
            public void onStart() {

            }

            public void onException(Throwable e, String message) {
                LogUtils.e(tag, message);
            }

            @Override
            public void onRespSuccess(InvatiteQrcodeEntity mDetail, boolean isLastPage) {
                view.setInviateFriendsQrcode(mDetail);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                LogUtils.e(tag, msg);
            }

            @Override
            public void onEnd() {

            }

        };
        requestData(httpApi.invitePatientQrcode(), observer);

    }
}
