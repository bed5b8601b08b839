/*
 * Searches for doctors on an invitation screen and passes the SearchDoctorRespVO to the
 * IInviteDoctorView. The observer drives the view's loading indicator, calling showLoading in
 * onStart and dismissLoading in onEnd, and it sends both failure callbacks to showError with the
 * message.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.SearchDoctorReqVO;
import app.data.response.SearchDoctorRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.addressbook.view.IInviteDoctorView;

public class InviteDoctorPresenter extends AbsPresenter {
    IInviteDoctorView inviteDoctorView;
    HttpApi httpApi;

    public InviteDoctorPresenter(Context mContext, IInviteDoctorView iInviteDoctorView) {
        super(mContext);
        this.inviteDoctorView = iInviteDoctorView;
        httpApi = mApiManager.getHttpApi();
    }


    public void searctDoctor(SearchDoctorReqVO vo) {
        ResponseObserver<SearchDoctorRespVO> callback = new ResponseObserver<SearchDoctorRespVO>(mContext) {

            @Override
            public void onEnd() {
                // Pairs with showLoading in onStart, so the indicator is removed when the request
                // ends.
                inviteDoctorView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                inviteDoctorView.showError(e, msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                // No throwable exists for this case, so null is passed, and the view's showError
                // must accept a null first argument.
                inviteDoctorView.showError(null, msg);
                LogUtils.e("addressbookpresenter:" + msg);
            }

            @Override
            public void onStart() {
                inviteDoctorView.showLoading();
            }

            @Override
            public void onRespSuccess(SearchDoctorRespVO searchDoctorRespVO, boolean cache) {
                inviteDoctorView.setrespdata(searchDoctorRespVO);
            }
        };
        requestData(httpApi.searchDoctor(vo), callback);
    }
}
