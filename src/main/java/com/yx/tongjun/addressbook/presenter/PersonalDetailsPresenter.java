/*
 * Sends network requests for a case-order list and for cancelling or refunding an order, and turns
 * each response into calls on an IPersonDetailView. Each request builds a ResponseObserver whose
 * hooks (start, end, exception, error message, success) choose the view method. The HttpApi call
 * and that observer then go to the inherited requestData. Two static helpers bypass the instance
 * and subscribe a caller-supplied Observer directly.
 */
package com.yx.tongjun.addressbook.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.YiAnDetailEntity;
import app.data.request.MedicalCaseReqVO;
import app.data.request.PersonalDetailCancelOrderReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.addressbook.view.IPersonDetailView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PersonalDetailsPresenter extends AbsPresenter {
    private final HttpApi perApi;
    private final IPersonDetailView view;

    public PersonalDetailsPresenter(Context mContext, IPersonDetailView view) {
        super(mContext);
        this.view = view;
        // The API client comes from the inherited mApiManager, so super(mContext) has to run
        // first.
        this.perApi = mApiManager.getHttpApi();
    }

    /**
     * The captured isRefresh sends every stage either to the refresh methods or to the load-more
     * methods. For example, true shows the refresh loading at start and passes the list to
     * setRefreshData. It is unboxed in each hook, so it must be non-null.
     */
    public void getPersonDetailList(MedicalCaseReqVO medicalCaseReqVO, final Boolean isRefresh) {
        ResponseObserver<List<YiAnDetailEntity>> responseObserver = new ResponseObserver<List<YiAnDetailEntity>>(mContext) {

            @Override
            public void onStart() {
                if (isRefresh) {
                    view.showRefreshLoading();

                } else {
                    view.showLoadMoreLoading();
                }
            }

            @Override
            public void onEnd() {
                if (isRefresh) {
                    view.dismissRefreshLoading();
                } else {
                    view.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable e, String errorMsg) {
                if (isRefresh) {
                    view.showRefreshError(e, errorMsg);
                } else {
                    view.showLoadMoreError(e, errorMsg);
                }
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                if (isRefresh) {
                    // The server reported an error without an exception, so an empty Throwable is
                    // created to fit the view's error signature.
                    view.showRefreshError(new Throwable(), errorMsg);
                } else {
                    view.showLoadMoreError(new Throwable(), errorMsg);
                }
            }

            @Override
            public void onRespSuccess(List<YiAnDetailEntity> yiAnDetailEntityList, boolean success) {
                if (isRefresh) {
                    view.setRefreshData(yiAnDetailEntityList, success);

                } else {
                    view.setLoadMoreData(yiAnDetailEntityList, success);

                }
            }
        };
        requestData(perApi.getMedicalOrderLists(medicalCaseReqVO), responseObserver);
    }

    /**
     * psons is not read here. It is handed back unchanged to the view's update method on success.
     */
    public void getRefundOrCancelOrder(final PersonalDetailCancelOrderReqVO personalDetailCancelOrderReqVO, final int psons){
        ResponseObserver<Object> responseObserver=new ResponseObserver<Object>(mContext) {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String errorMsg) {
                view.CancelRefundViewError(errorMsg);
                LogUtils.e(e,errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.CancelRefundViewError(errorMsg);
            }

            @Override
            public void onRespSuccess(Object promotionAwardEntities, boolean success) {
                // The request's own status decides which update runs: 8 calls UpdateRefundView and
                // 3 calls UpdateCancelOrderView. Any other value updates nothing, even though the
                // call succeeded.
                if (personalDetailCancelOrderReqVO.getStatu()==8){
                    view.UpdateRefundView(psons);
                }else if (personalDetailCancelOrderReqVO.getStatu()==3){
                    view.UpdateCancelOrderView(psons);
                }
            }
        };
        requestData(perApi.cancellationOrder(personalDetailCancelOrderReqVO), responseObserver);
    }

    /**
     * Because the method is static, it builds its own API with AbsPresenter.createApi(context)
     * instead of using perApi. The request runs on a new thread, and the Observer receives results
     * on the Android main thread.
     */
    public static void getCommunalRatio(Context context, Observer phoneNumCheckEntityObserver) {
        AbsPresenter.createApi(context).getCommunalRatio()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneNumCheckEntityObserver);
    }

    public static void getOnorOffEmkf(Context context, Observer phoneNumCheckEntityObserver) {
        AbsPresenter.createApi(context).getOnorOffEmkf()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneNumCheckEntityObserver);
    }
}
