/*
 * Loads the organizations the user has joined and reports them to IMyjoinedInstitutionaView.
 * showLoading and dismissLoading frame the request, and success goes to setResDataSucess. Both
 * kinds of failure, a transport exception and a server error message, end in setResDatafaile with
 * only the message text.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.OrganizationEntity;

import com.yx.tongjun.mine.view.IMyjoinedInstitutionaView;

import java.util.List;

public class MyjoinedInstitutionaPresenter extends AbsPresenter {



    IMyjoinedInstitutionaView view;
    HttpApi api;
    public MyjoinedInstitutionaPresenter(Context context, IMyjoinedInstitutionaView view) {
        super(context);
        this.view = view;
        // Read in the constructor after super(context), so the base class sets up mApiManager
        // first.
        api = mApiManager.getHttpApi();
    }


    public void getJoinedPerfer(){

        ResponseObserver<List<OrganizationEntity>> observer = new ResponseObserver<List<OrganizationEntity>>(mContext) {
            @Override
            public void onEnd() {
              view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String s) {
                // The throwable is dropped; the view gets the same String-only callback as for a
                // server error.
                view.setResDatafaile(s);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.setResDatafaile(errorMessage);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }


            @Override
            public void onRespSuccess(List<OrganizationEntity> model, boolean hasMore) {
               view.setResDataSucess(model);
            }
        };

        requestData(api.myJionOrg(),observer);

    }
}
