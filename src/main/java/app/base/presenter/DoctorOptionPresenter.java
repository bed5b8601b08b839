/*
 * Presenter that fetches invite details through orgInviteInfo and posts a reply through
 * handleOrgInvite, reporting each request's progress and outcome to an IDoctorOptionView. Both
 * requests follow one pattern: loading is shown in onStart and dismissed in onEnd. Errors from
 * exceptions and from error responses both go to the same fail method.
 */
package app.base.presenter;

import android.content.Context;

import app.base.view.IDoctorOptionView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.PerfectorgtionEntity;
import app.data.request.DoctorOptionReqVo;
import app.data.request.HandleInviteReqVO;

public class DoctorOptionPresenter extends AbsPresenter {

    HttpApi api;
    IDoctorOptionView view;
    Context context;

    /**
     * The HttpApi comes from the ApiManager set by the superclass constructor, so context must be
     * an Activity, Service or Application; otherwise mApiManager is null and this line throws.
     */
    public DoctorOptionPresenter(Context context, IDoctorOptionView doctorOptionView) {
        super(context);
        this.context = context;
        this.view = doctorOptionView;
        this.api = mApiManager.getHttpApi();
    }


    /**
     * A result goes to setDataSuccess, while either failure path passes only the message to
     * setDataFail.
     */
    public void getPerferDetail(DoctorOptionReqVo doctorOptionReqVo) {

        ResponseObserver<PerfectorgtionEntity> getPerferDetail = new ResponseObserver<PerfectorgtionEntity>(mContext) {
            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String apiErrorMessage) {
                view.setDataFail(apiErrorMessage);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.setDataFail(errorMsg);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onRespSuccess(PerfectorgtionEntity perfectorgtionEntity, boolean isSuccess) {
                view.setDataSuccess(perfectorgtionEntity);
            }
        };

        requestData(api.orgInviteInfo(doctorOptionReqVo), getPerferDetail);
    }


    /**
     * Follows the same flow as getPerferDetail, but the response body is untyped and results go to
     * submitOptionSuccess or submitOptionFail.
     */
    public void submitOption(HandleInviteReqVO handleInviteReqVO) {
        ResponseObserver<Object> responseObserver = new ResponseObserver<Object>(mContext) {
            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String apiErrorMessage) {
                view.submitOptionFail(apiErrorMessage);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                view.submitOptionFail(errorMsg);
            }


            @Override
            public void onRespSuccess(Object o, boolean isSuccess) {
                view.submitOptionSuccess(o);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }
        };

        requestData(api.handleOrgInvite(handleInviteReqVO), responseObserver);
    }
}
