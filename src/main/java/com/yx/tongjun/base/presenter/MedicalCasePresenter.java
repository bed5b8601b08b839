/*
 * Drives the medical-case list screen and the actions on its entries: paged loading, deletion,
 * signature lookup, price-limit signing, refund or cancellation, and medication confirmation. Each
 * public method builds a ResponseObserver whose callbacks forward the outcome to the
 * IMedicalCaseListView, then hands that observer and the matching perApi call to the inherited
 * requestData. Several methods take an extra argument that is never sent to the server and is only
 * passed back to the view with the reply, so the view can tell which row or action the reply
 * belongs to. Only the list loader shows and hides loading indicators.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.YiAnDetailEntity;
import app.data.request.MedicalCaseCancelOrderReqVO;
import app.data.request.MedicalCaseDeleteReqVO;
import app.data.request.MedicalCaseReqVO;
import app.data.response.FatherListItemRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.base.view.IMedicalCaseListView;

import java.util.ArrayList;
import java.util.List;

public class MedicalCasePresenter extends AbsPresenter {

    /**
     * Both API fields come from the same mApiManager.getHttpApi() call in the constructor, and
     * every request below goes through perApi.
     */
    private HttpApi HttpApi;
    private HttpApi perApi;
    private IMedicalCaseListView view;

    public MedicalCasePresenter(Context context, IMedicalCaseListView view) {
        super(context);
        this.view = view;
        HttpApi = mApiManager.getHttpApi();
        perApi = mApiManager.getHttpApi();
    }

    /**
     * isRefresh decides which half of the view's paging callbacks gets each event: the refresh
     * callbacks when true, the load-more callbacks when false. Because it is a Boolean that each
     * callback unboxes, it must not be null.
     */
    public void getPersonDetailList(MedicalCaseReqVO vo, Boolean isRefresh) {

        ResponseObserver<List<YiAnDetailEntity>> obser = new ResponseObserver<List<YiAnDetailEntity>>(mContext) {
            @Override
            public void onRespSuccess(List<YiAnDetailEntity> data, boolean isFromCache) {
                LogUtils.d("MedicalCasePresenter", "getPersonDetailList success, data size=" +
                        (data != null ? data.size() : 0));
                // A null list is replaced with an empty one, so the view always gets a non-null
                // list; the log line above reports size 0 in that case.
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (isRefresh) {
                    view.setRefreshData(data, isFromCache);
                } else {
                    view.setLoadMoreData(data, isFromCache);
                }
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                LogUtils.w("MedicalCasePresenter", "getPersonDetailList error message: " + errorMessage);
                if (isRefresh) {
                    // The error text is wrapped in a Throwable, so the view gets it both as the
                    // message argument and as the throwable's message.
                    view.showRefreshError(new Throwable(errorMessage), errorMessage);
                } else {
                    view.showLoadMoreError(new Throwable(errorMessage), errorMessage);
                }
            }

            @Override
            public void onException(Throwable e, String message) {
                LogUtils.e("MedicalCasePresenter", "getPersonDetailList exception: " + message, e);
                if (isRefresh) {
                    view.showRefreshError(e, message);
                } else {
                    view.showLoadMoreError(e, message);
                }
            }

            @Override
            public void onStart() {
                LogUtils.d("MedicalCasePresenter", "getPersonDetailList onStart, isRefresh=" + isRefresh);
                // onStart and onEnd both key on the same isRefresh flag, so each request hides
                // only the indicator it showed.
                if (isRefresh) {
                    view.showRefreshLoading();
                } else {
                    view.showLoadMoreLoading();
                }
            }

            @Override
            public void onEnd() {
                LogUtils.d("MedicalCasePresenter", "getPersonDetailList onEnd");
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }
        };
        requestData(perApi.getMedicalOrderLists(vo), obser);
    }

    /**
     * 删除处方列表
     */
    public void getDeleteMedicalcase(MedicalCaseDeleteReqVO vo, int position) {
        // position is not sent and is handed back with the success data; both failure paths pass
        // only the message, and the exception path also logs the throwable.
        ResponseObserver<Object> getMedical = new ResponseObserver<Object>(mContext) {
            @Override
            public void onRespSuccess(Object data, boolean isFromCache) {
                view.deleteOrderSucess(data, position);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.deleteOrderfaile(errorMessage);
            }

            @Override
            public void onException(Throwable e, String message) {
                view.deleteOrderfaile(message);
                LogUtils.e(e, message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };
        requestData(perApi.orderAppDel(vo), getMedical);
    }

    /**
     * 查询处方签名
     */
    public void getDualSign(String medicationPy_id) {
        // medicationPy_id is not part of the request, since getDualSigna takes no arguments; the
        // id is only passed back to GetSign with the response.
        ResponseObserver<ShowSignRespVO> getMedicalSign = new ResponseObserver<ShowSignRespVO>(mContext) {
            @Override
            public void onRespSuccess(ShowSignRespVO data, boolean isFromCache) {
                view.GetSign(data, medicationPy_id);
            }

            // Errors and exceptions are reported to the view through showError.
            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(), errorMessage);
            }

            @Override
            public void onException(Throwable e, String message) {
                view.showError(e, message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };
        requestData(perApi.getDualSigna(), getMedicalSign);
    }

    public void getDelimitPriceDualsigna(MedicalCaseDeleteReqVO vo, String code) {
        // code is passed back to getImageUploadData with the response and is not part of the
        // request.
        ResponseObserver<ImageUploadRespVO> observer = new ResponseObserver<ImageUploadRespVO>(mContext) {

            @Override
            public void onRespSuccess(ImageUploadRespVO respVO, boolean isFromCache) {
                view.getImageUploadData(respVO, code);
            }


            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(), errorMessage);
            }

            @Override
            public void onException(Throwable e, String message) {
                view.showError(e, message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };

        requestData(perApi.delimitPriceDualSigna(vo), observer);
    }

    public void getRefundOrCancelOrder(MedicalCaseCancelOrderReqVO vo, int i) {
        ResponseObserver<Object> cancelRefund = new ResponseObserver<Object>(mContext) {
            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.CancelRefundViewError(errorMessage);
            }

            @Override
            public void onRespSuccess(Object data, boolean isFromCache) {
                // The status is read from vo when the reply arrives. A value of 8 calls
                // UpdateRefundView(i), 3 calls UpdateCancelOrderView(i), and any other value
                // leaves the view unchanged even though the call succeeded; for example, a vo
                // whose statu is 3 updates entry i through the cancel-order callback.
                if (vo.getStatu() == 8) {
                    view.UpdateRefundView(i);
                } else if (vo.getStatu() == 3) {
                    view.UpdateCancelOrderView(i);
                }
            }

            @Override
            public void onException(Throwable e, String message) {
                view.CancelRefundViewError(message);
                LogUtils.e(e, message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };
        requestData(perApi.cancellationOrder(vo), cancelRefund);
    }

    /**
     * 获取用药确认页面的数据
     */
    public void getMedicationConfir(MedicalCaseDeleteReqVO vo, String refun) {

        // refun is passed straight to view.data together with the confirmation data; both failure
        // paths go to showError.
        ResponseObserver<FatherListItemRespVO> getMedication = new ResponseObserver<FatherListItemRespVO>(mContext) {
            @Override
            public void onRespSuccess(FatherListItemRespVO data, boolean isFromCache) {
                view.data(data, refun);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.showError(new Throwable(), errorMessage);
            }

            @Override
            public void onException(Throwable e, String message) {
                view.showError(e, message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };
        requestData(perApi.medicationConfir(vo), getMedication);
    }
}
