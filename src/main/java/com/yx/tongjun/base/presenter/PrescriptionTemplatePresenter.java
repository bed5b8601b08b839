/*
 * Connects the prescription-template screen to HttpApi. Each public method builds a
 * ResponseObserver whose callbacks pass loading state, results or errors to the
 * IPrescriptionTemplateView given at construction, then hands the API call and that observer to
 * the inherited requestData. Refresh and load-more both call getPrescriptions_v2 with the caller's
 * NewPrescriptionReqVO and differ only in which view callbacks they drive, so paging is carried
 * entirely by the request object. Server error messages are wrapped in a new empty Throwable, so
 * the view receives the same arguments for server failures as for exceptions.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.PrescriptionsInfo;
import app.data.request.DeletePrescriptionTemplateReqVO;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.request.NewPrescriptionReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.base.view.IPrescriptionTemplateView;

import java.util.List;

public class PrescriptionTemplatePresenter extends AbsPresenter {

    private static final String TAG = PrescriptionTemplatePresenter.class.getSimpleName();

    /**
     * Fetched once in the constructor from the inherited mApiManager and shared, together with
     * view, by every request method.
     */
    HttpApi httpApi;
    IPrescriptionTemplateView view;

    public PrescriptionTemplatePresenter(Context context, IPrescriptionTemplateView svsView) {
        super(context);
        this.view = svsView;
        httpApi = mApiManager.getHttpApi();
    }

    /**
     * Deletes a template, showing progress on the refresh indicator rather than a separate one. On
     * success the raw, untyped response object is passed to setDeletePrescriptionTemplateData.
     */
    public void deleteTemplateData(DeletePrescriptionTemplateReqVO deletePrescriptionTemplateReqVO) {
        ResponseObserver<Object> responseObserver = new ResponseObserver<Object>(mContext) {
            @Override
            public void onEnd() {
                // Pairs with showRefreshLoading in onStart below, so deletion and list refresh
                // share one indicator.
                view.dismissRefreshLoading();
            }

            @Override
            public void onException(Throwable e, String errorMsg) {
                view.showDeletePrescriptionTemplateError(e, errorMsg);
                LogUtils.d("删除处方模板出现异常!");
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                // A server-reported failure carries no exception, so a new empty Throwable fills
                // the view's two-argument error method; the useful text is in errorMessage.
                view.showDeletePrescriptionTemplateError(new Throwable(), errorMessage);
                LogUtils.d("删除处方模板失败!");
            }

            @Override
            public void onRespSuccess(Object o, boolean isFromCache) {
                view.setDeletePrescriptionTemplateData(o);
                LogUtils.d("删除处方模板成功!");
            }

            @Override
            public void onStart() {
                view.showRefreshLoading();
            }
        };
        // The request runs through the inherited requestData, which takes the delPreTemplate call
        // and the observer built above.
        requestData(httpApi.delPreTemplate(deletePrescriptionTemplateReqVO), responseObserver);
    }

    /**
     * 使用NewPrescriptionReqVO 获取更多常用处方信息列表数据
     * @param newPrescriptionReqVO
     */
    public void  getPrescriptionLoadMoreData(NewPrescriptionReqVO newPrescriptionReqVO){
        ResponseObserver<List<NewCommonUsePrescriptionEntity>> responseObserver = new ResponseObserver<List<NewCommonUsePrescriptionEntity>>(mContext) {
            @Override
            public void onEnd() {
                // Load-more uses its own show, dismiss and error callbacks, so it touches only the
                // view's load-more state and leaves the refresh indicators alone.
                view.dismissLoadMoreLoading();
            }

            @Override
            public void onException(Throwable e, String errorMsg) {
                view.showLoadMoreError(e, errorMsg);
                LogUtils.d("常用处方信息列表获取更多接口出现异常!");
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showLoadMoreError(new Throwable(), errorMessage);
                LogUtils.d("常用处方信息列表获取更多接口错误!");
            }

            @Override
            public void onStart() {
                view.showLoadMoreLoading();
            }

            @Override
            public void onRespSuccess(List<NewCommonUsePrescriptionEntity> newCommonUsePrescriptionEntities, boolean isFromCache) {
                // The page and its isFromCache flag are passed to the view unchanged, to be added
                // to the list rather than replace it.
                view.setLoadMoreData(newCommonUsePrescriptionEntities,isFromCache);
                LogUtils.d("常用处方信息列表接口获取更多成功");
            }
        };
        requestData(httpApi.getPrescriptions_v2(newPrescriptionReqVO), responseObserver);
    }

    /**
     * 使用NewPrescriptionReqVO刷新获取常用处方信息列表数据
     * @param newPrescriptionReqVO
     */
    public void getPrescriptionRefreshData(NewPrescriptionReqVO newPrescriptionReqVO) {
        // This is the same getPrescriptions_v2 request as load-more; only the view callbacks
        // differ. Whatever selects the page must therefore be set in newPrescriptionReqVO by the
        // caller.
        ResponseObserver<List<NewCommonUsePrescriptionEntity>> responseObserver = new ResponseObserver<List<NewCommonUsePrescriptionEntity>>(mContext) {
            @Override
            public void onEnd() {
                view.dismissRefreshLoading();
            }

            @Override
            public void onException(Throwable e, String errorMsg) {
                view.showRefreshError(e, errorMsg);
                LogUtils.d("常用处方信息刷新列表接口失出现异常!");
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showRefreshError(new Throwable(), errorMessage);
                LogUtils.d("常用处方信息刷新列表接口失败!");
            }

            @Override
            public void onRespSuccess(List<NewCommonUsePrescriptionEntity> newCommonUsePrescriptionEntities, boolean isFromCache) {
                view.setRefreshData(newCommonUsePrescriptionEntities,isFromCache);
                LogUtils.d("常用处方信息刷新列表接口成功!");
            }

            @Override
            public void onStart() {
                view.showRefreshLoading();
            }
        };
        requestData(httpApi.getPrescriptions_v2(newPrescriptionReqVO), responseObserver);
    }

    /**
     * 使用GetPrescriptionsInfoReqVO获取处方信息详情
     * @param getPrescriptionsInfoReqVO
     */
    public void getPrescriptionsInfo_v2(GetPrescriptionsInfoReqVO getPrescriptionsInfoReqVO){
        // onStart and onEnd are empty. No loading indicator is shown; server error messages and
        // exception messages both go to setPreInfoError.
        ResponseObserver<PrescriptionsInfo> responseObserver = new ResponseObserver<PrescriptionsInfo>(mContext){

            @Override
            public void onRespSuccess(PrescriptionsInfo o, boolean isFromCache) {
                // Success passes the detail object to the view. Errors of either kind reach
                // setPreInfoError as text only, and the Throwable is not passed on.
                view.setPreInfoDetail(o);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.setPreInfoError(errorMessage);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                view.setPreInfoError(msg);
            }

            @Override
            public void onEnd() {

            }
        };
        requestData(httpApi.getPrescriptionsInfo_v2(getPrescriptionsInfoReqVO),responseObserver);
    }
}
