/*
 * Fetches the address book list and the unread chat count from the HTTP API and hands each result
 * to the IAddressBookView given at construction. Each public method builds a ResponseObserver
 * whose callbacks send a parsed model to a view setter and send both failure callbacks to
 * showError. It then passes the API call and that observer to the inherited requestData. Both
 * requests share the same view and API instance and do not depend on each other, so they can be
 * called in any order.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.AddressBookModel;
import app.data.model.AddressMsgEntity;
import app.data.request.AddressBookReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.addressbook.view.IAddressBookView;

public class AddressBookPresenter extends AbsPresenter {
    private IAddressBookView mView;
    private HttpApi mApi;

    public AddressBookPresenter(Context context, IAddressBookView view) {
        super(context);
        mView = view;
        // mApiManager comes from AbsPresenter, so the super(context) call above must have set it
        // before this line runs.
        mApi = mApiManager.getHttpApi();
    }

    public void getAddressList(AddressBookReqVO vo) {
        ResponseObserver<AddressBookModel> callback = new ResponseObserver<AddressBookModel>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                // This callback receives only a message, so a new Throwable is created to fill the
                // first argument of showError.
                mView.showError(new Throwable(), msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }

            @Override
            public void onRespSuccess(AddressBookModel model, boolean cache) {
                mView.setData(model);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                mView.showError(e, msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }
        };
        requestData(mApi.getAddressList(vo), callback);
    }

    public void getUnReadCountMsg(){
        ResponseObserver<AddressMsgEntity> callBack=new ResponseObserver<AddressMsgEntity>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                mView.showError(new Throwable(),msg);
                LogUtils.e("addressbookpresentmsg:",msg);
            }

            @Override
            public void onRespSuccess(AddressMsgEntity entity, boolean cache) {
                mView.setUnReadMst(entity);

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                mView.showError(e,msg);
                LogUtils.e("addressbookpresentmsgException:",msg);
            }
        };
        requestData(mApi.getChatNotReadCount(),callBack);
    }
}
