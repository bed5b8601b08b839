/*
 * Backs the new prescription template screen with two requests: creating a prescription through
 * addPrescription_v2, and fetching the base herb library for a given database version through
 * getNewDrugno. Each request wraps its result in a ResponseObserver that shows the view's loading
 * indicator on start and hides it on end, forwards success and errors to its own view callbacks,
 * and logs each outcome.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.BaseHerbsEntity;
import app.data.request.CreatePrescriptionReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.base.view.INewAddPresriptionTemplateView;

import java.util.HashMap;

public class NewAddPresriptionTemplatePresenter extends AbsPresenter {
    INewAddPresriptionTemplateView view;
    private HttpApi mApi;

    public NewAddPresriptionTemplatePresenter(Context context, INewAddPresriptionTemplateView view) {
        super(context);
        this.mApi = mApiManager.getHttpApi();
        this.view = view;
    }

    /**
     * 创建处方信息
     *
     * @param createHerbsPrescriptionReqVO 创建信息
     */
    public void createPrescription(CreatePrescriptionReqVO createHerbsPrescriptionReqVO) {
        // On success the server's String reply goes to setData; a server error message and an
        // exception both end up in showError.
        ResponseObserver<String> observer = new ResponseObserver<String>(mContext) {
            @Override
            public void onRespSuccess(String data, boolean isFromCache) {
                view.setData(data);
                LogUtils.d("创建处方接口服务器响应成功");

            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(), errorMessage);
                LogUtils.d("创建处方接口服务器响应失败");

            }

            @Override
            public void onException(Throwable e, String message) {
                view.showError(e, message);
                LogUtils.d("创建处方接口出现异常");

            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }
        };

        requestData(mApi.addPrescription_v2(createHerbsPrescriptionReqVO), observer);
    }


    /**
     * 获得基础药材数据库数据接口
     * @param dbVersion 版本号
     */
    public void getNewDrugno(int dbVersion) {
        HashMap<String, Object> map = new HashMap<>();
        // The version is sent as an Integer under the key ver, so a dbVersion of 12 gives the map
        // {ver=12}.
        map.put("ver", dbVersion);
        // Herb library results have their own callbacks, getHerbsLibraryData and
        // setHerbsLibraryError, but use the same showLoading and dismissLoading as
        // createPrescription.
        ResponseObserver<BaseHerbsEntity> baseHerbs = new ResponseObserver<BaseHerbsEntity>(mContext) {
            @Override
            public void onRespSuccess(BaseHerbsEntity data, boolean isFromCache) {
                view.getHerbsLibraryData(data);
                LogUtils.d("获得基础药材数据库数据接口服务器响应成功");
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.setHerbsLibraryError(new Throwable(), errorMessage);
                LogUtils.d("获得基础药材数据库数据接口服务器响应失败");

            }

            @Override
            public void onException(Throwable e, String message) {
                view.setHerbsLibraryError(e, message);
                LogUtils.d("获得基础药材数据库数据接口出现异常");

            }

            @Override
            public void onStart() {
                view.showLoading();

            }

            @Override
            public void onEnd() {
                view.dismissLoading();

            }
        };
        requestData(mApi.getNewDrugno(map), baseHerbs);
    }

}
