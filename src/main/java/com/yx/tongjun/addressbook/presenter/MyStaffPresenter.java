/*
 * Loads a list of DocInfoEntity from organizationDoctorLists and hands it to the IMyStaffView.
 * Both failure callbacks are reduced to setDoctorlistfaile, which carries only the message.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.DocInfoEntity;

import com.yx.tongjun.addressbook.view.IMyStaffView;

import java.util.List;

public class MyStaffPresenter extends AbsPresenter {
    IMyStaffView myStaffView;
    HttpApi httpApi;
    public MyStaffPresenter(Context mContext, IMyStaffView iMyStaffView) {
        super(mContext);
        this.myStaffView = iMyStaffView;
        httpApi=mApiManager.getHttpApi();
    }

    public void getPerferDoctorList(){
        ResponseObserver<List<DocInfoEntity>> callback=new ResponseObserver<List<DocInfoEntity>>(mContext) {
            @Override
            public void onRespErrorMessage(String msg) {
                myStaffView.setDoctorlistfaile(msg);
            }

            @Override
            public void onRespSuccess(List<DocInfoEntity> data, boolean cache) {
                myStaffView.setDoctorlistSuccess(data);
            }

            // Start and end are left empty, so the view is never told to show a loading state for
            // this request.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                // The throwable is dropped here, so the view gets the same message-only call as
                // for a response error message and cannot tell the two apart.
                myStaffView.setDoctorlistfaile(msg);
            }
        };
        requestData(httpApi.organizationDoctorLists(),callback);
    }
}
