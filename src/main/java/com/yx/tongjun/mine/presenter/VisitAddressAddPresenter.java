/*
 * Sends a new visit address to the server through addVisitAddressByUid and passes the server's
 * reply to IVisiteAddressAddView. Only success reaches the view; error messages and exceptions are
 * written to the log under the class's simple name. The loading hooks do nothing, so the view gets
 * no progress or failure callback.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.VisiteAddressAddReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IVisiteAddressAddView;

public class VisitAddressAddPresenter extends AbsPresenter {

    String tag= VisitAddressAddPresenter.class.getSimpleName();
    IVisiteAddressAddView view;
    HttpApi httpApi;
    Context context;
    public VisitAddressAddPresenter(Context context, IVisiteAddressAddView view) {
        super(context);
        this.view = view;
        this.context = context;
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * The result arrives later through the view callback, not as a return value.
     */
    public void VisiteAddressAdd( VisiteAddressAddReqVO visiteAddressAddReqVO){
        ResponseObserver<Object>object=new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onRespSuccess(Object data, boolean isHasNext) {

                // The reply is passed untyped as Object; any casting is left to the view.
                view.AddVisiteAddress(data);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                LogUtils.e(tag,errorMsg);

            }

            @Override
            public void onException(Throwable e, String tipMsg) {
                LogUtils.e(tag,tipMsg);
            }
        };
        requestData(httpApi.addVisitAddressByUid(visiteAddressAddReqVO),object);

    }
}
