/*
 * Submits a password change and reports the result through IBaseView. The call is wrapped in
 * showLoading and dismissLoading. A server error message is shown through showError, while a
 * transport exception is only logged. Any successful payload is handed unchanged to setData.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.base.view.IBaseView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.ModifyPwdReqVO;

import com.blankj.utilcode.util.LogUtils;

public class ModifyPwdPresenter extends AbsPresenter {

    String tag = ModifyPwdPresenter.class.getSimpleName();

    /**
     * Set during field initialization, which runs after super(context), so the base class has
     * already been constructed.
     */
    HttpApi api = mApiManager.getHttpApi();
    IBaseView<Object> view;

    public ModifyPwdPresenter(Context context, IBaseView<Object> view) {
        super(context);
        this.view = view;
    }

    public void ModifyPwd(ModifyPwdReqVO vo) {

        ResponseObserver observer = new ResponseObserver<Object>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String msg) {
                // The view is not told of this failure; only onRespErrorMessage reaches showError.
                LogUtils.e(throwable, msg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(), errorMessage);
            }

            @Override
            public void onRespSuccess(Object model, boolean hasMore) {
                view.setData(model);
            }
        };
        requestData(api.newUpdateUserById(vo), observer);
    }
}
