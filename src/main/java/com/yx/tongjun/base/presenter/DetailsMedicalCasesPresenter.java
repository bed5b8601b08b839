/*
 * Drives the medical case detail screen by turning HttpApi calls into callbacks on an
 * IDetailsMedicalCasesView. Each instance method builds a ResponseObserver whose start, end,
 * exception, server-error and success hooks forward to the view given at construction, then hands
 * the API call and that observer to the inherited requestData. The static methods bypass the view
 * and ResponseObserver entirely: they take a caller-supplied RxJava Observer, run the request on a
 * new thread and deliver results on the Android main thread. All instance methods share the same
 * view and httpApi fields, so they can be called in any order once the presenter is built.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.AliPayRespVO;
import app.data.model.DetailsMedicalDiscussEntity;
import app.data.model.DetailsMedicalLogisticsEntity;
import app.data.model.WechatPayRespVO;
import app.data.request.AddMedicalCaseReqVO;
import app.data.request.BalancePayReqVO;
import app.data.request.CouponReqVO;
import app.data.request.CreatePrescriptionReqVO;
import app.data.request.DetailsMedicalLogisticsReqVO;
import app.data.request.FreightRulesReqVO;
import app.data.request.GetNotPayOrderReqVO;
import app.data.request.MoneyReqVO;
import app.data.request.PayReqVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.GetNotPayOrderRespVO;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.view.IDetailsMedicalCasesView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class DetailsMedicalCasesPresenter extends AbsPresenter {
    private final String TAG = DetailsMedicalCasesPresenter.class.getSimpleName();
    private Context context;
    /**
     * Field initializers run after the superclass constructor returns, so this reads mApiManager
     * as it stands once AbsPresenter's constructor has finished.
     */
    private HttpApi httpApi = mApiManager.getHttpApi();
    private HttpApi httpApi2 = mApiManager.getHttpApi();

    /**
     * Target of every instance method's callbacks; the static methods never touch it.
     */
    private IDetailsMedicalCasesView view;

    /**
     * The context is handed to AbsPresenter and also kept here, while the observers below are
     * built with the inherited mContext.
     */
    public DetailsMedicalCasesPresenter(Context context, IDetailsMedicalCasesView view) {
        super(context);
        this.context = context;
        this.view = view;
    }


    /**
     * 获取是否有未支付的关联单子
     *
     * @param entity GetNotPayOrderReqVO
     */
    public void getNotPayOrder(GetNotPayOrderReqVO entity) {
        // No loading indicator for this check, and an exception is only logged, so the view hears
        // back only on a server error message or on success.
        ResponseObserver<GetNotPayOrderRespVO> responseObserver = new ResponseObserver<GetNotPayOrderRespVO>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                LogUtils.d("获取有无未支付的关联单子服务器响应出异常了");

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.getNotPayOrderFail(msg);
                LogUtils.d("获取有无未支付的关联单子服务器响应失败");
            }

            @Override
            public void onRespSuccess(GetNotPayOrderRespVO entity, boolean hasNextPageData) {
                view.getNotPayOrder(entity);
                LogUtils.d("获取有无未支付的关联单子服务器响应成功");
            }
        };
        requestData(httpApi.getNotPayOrder(entity), responseObserver);
    }


    /**
     * 保存常用处方信息
     *
     * @param entity CreatePrescriptionReqVO entity
     */
    public void saveCommonPrescription(CreatePrescriptionReqVO entity) {
        // Shows loading in onStart and hides it in onEnd, so the dismissal depends on onEnd
        // firing. An exception is only logged and never reaches the view.
        ResponseObserver<String> responseObserver = new ResponseObserver<String>(mContext) {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                LogUtils.d("保存常用处方接口出现异常");
            }

            @Override
            public void onRespErrorMessage(String msg) {
                // A fresh Throwable is passed because a server error carries only a message, not
                // an exception object.
                view.setCommonFail(new Throwable(), msg);
                LogUtils.d("保存常用处方接口服务器响应失败");
            }

            @Override
            public void onRespSuccess(String entity, boolean hasNextPageData) {
                view.setCommonData(entity);
                LogUtils.d("保存常用处方接口服务器响应成功");
            }
        };
        requestData(httpApi.addPrescription_v2(entity), responseObserver);
    }


    /**
     * 添加医案接口
     *
     * @param entity AddMedicalCaseReqVO
     */
    public void EditMedicalCaseData(AddMedicalCaseReqVO entity) {
        // Both failure hooks call ModifyMedicalCaseError with a new empty Throwable and drop the
        // real exception e. The view therefore cannot tell a network exception from a server
        // rejection except by the message text.
        ResponseObserver<AddMedicalCaseRespVO> responseObserver = new ResponseObserver<AddMedicalCaseRespVO>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                view.ModifyMedicalCaseError(new Throwable(), msg);
                LogUtils.d("添加医案接口服务器响应出异常了");

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.ModifyMedicalCaseError(new Throwable(), msg);
                LogUtils.d("添加医案接口服务器响应失败");
            }

            @Override
            public void onRespSuccess(AddMedicalCaseRespVO entity, boolean hasNextPageData) {
                view.getModifyMedicalCaseData(entity);
                LogUtils.d("添加医案接口服务器响应成功");
            }
        };
        // The request goes through addMedicalOrder, and a success returns an AddMedicalCaseRespVO
        // to the view.
        requestData(httpApi.addMedicalOrder(entity), responseObserver);
    }

    /**
     * 发送到患者端接口
     */
    public void SendToPatInterface(HashMap<String, Object> requestBody) {
        // Unlike most methods here, an exception passes its real Throwable to showError, while a
        // server error gets an empty one. On success a long toast appears before the view is told.
        ResponseObserver<String> responseObserver = new ResponseObserver<String>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                view.showError(e, msg);

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.showError(new Throwable(), msg);
            }

            @Override
            public void onRespSuccess(String entity, boolean hasNextPageData) {
                ToastUtils.showLong("发送成功");
                view.sendToPatInterfaceSuccess();
            }

        };

        requestData(httpApi.sendToPatInterface(requestBody), responseObserver);
    }

    /**
     * 获取评论相关信息
     *
     * @param mid 医案id
     */
    public void getDetailsMedicalDiscuss(String mid) {

        // The request body is a map with the single key "mid" holding the case id as given, null
        // included.
        HashMap<String, Object> spm = new HashMap<String, Object>();
        spm.put("mid", mid);

        // No loading and no failure callback: exceptions and server errors are only logged at
        // error level, so the view changes only when the comment data arrives.
        ResponseObserver<DetailsMedicalDiscussEntity> responseObserver = new ResponseObserver<DetailsMedicalDiscussEntity>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                LogUtils.e("getDetailsMedicalDiscuss:" + msg);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                LogUtils.e("getDetailsMedicalDiscuss:" + msg);
            }

            @Override
            public void onRespSuccess(DetailsMedicalDiscussEntity entity, boolean hasNextPageData) {
                view.setDetailsMedicalCasesDisData(entity);
            }

        };
        requestData(httpApi.getCommentByMid(spm), responseObserver);

    }

    /**
     * 获取物流信息
     */
    public void getLogisticsInformation(DetailsMedicalLogisticsReqVO requestEntity) {
        // No loading is shown; an exception is only logged, while success hands the logistics
        // entity to the view.
        ResponseObserver<DetailsMedicalLogisticsEntity> responseObserver = new ResponseObserver<DetailsMedicalLogisticsEntity>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onException(Throwable e, String msg) {
                LogUtils.e("getLogisticsInformation:" + msg);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.getNotPayOrderFail(msg);
                LogUtils.e("getLogisticsInformation:" + msg);
            }

            @Override
            public void onRespSuccess(DetailsMedicalLogisticsEntity entity, boolean hasNextPageData) {
                view.setDetailsMedicalCasesLogistData(entity);
            }
        };
        requestData(httpApi.getLogisticsNew(requestEntity), responseObserver);
    }

    /**
     * 支付宝下单,返回订单信息
     */
    public void getPayOrderInfo(PayReqVO requestEntity) {
        // Both failure hooks collapse into GetpayError with just the message, and loading wraps
        // the whole call. A successful AliPayRespVO is passed on for the view to start the payment
        // itself.
        ResponseObserver<AliPayRespVO> responseObserver = new ResponseObserver<AliPayRespVO>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                view.GetpayError(msg);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.GetpayError(msg);
            }

            @Override
            public void onRespSuccess(AliPayRespVO aliPayRespVO, boolean hasNextPageData) {

                view.setPayData(aliPayRespVO);
            }
        };
        requestData(httpApi.appPayPlaceAnOrderAlipay(requestEntity), responseObserver);
    }

    public void getPayWeiXinOrderInfo(PayReqVO requestEntity) {
        // Mirrors the Alipay flow for WeChat Pay: loading around the call, WchatPayFaile on either
        // failure, and WchatPaySucess with the payment parameters on success.
        ResponseObserver<WechatPayRespVO> responseObserver = new ResponseObserver<WechatPayRespVO>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String msg) {
                view.WchatPayFaile(msg);

            }

            @Override
            public void onRespErrorMessage(String msg) {
                view.WchatPayFaile(msg);
            }

            @Override
            public void onRespSuccess(WechatPayRespVO weChatPayParams, boolean hasNextPageData) {
                view.WchatPaySucess(weChatPayParams);
            }
        };
        requestData(httpApi.appPayPlaceAnOrderWechat(requestEntity), responseObserver);
    }


    /**
     * 获取可用优惠卷和金额
     */
    public static void getCouponAndMoney(Context context, MoneyReqVO vo, Observer mrequest) {
        // The Observer is a raw type, so the caller must know the response type and handle errors
        // itself. Each call gets a fresh thread from Schedulers.newThread(), and callbacks return
        // on the main thread so the Observer may touch views.
        createApi(context)
                .getCouponAndMoney(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mrequest);
    }

    /**
     * 获取可用用优惠卷
     */
    public static void getUsableCouponList(Context context, CouponReqVO vo, Observer request) {
        createApi(context)
                .getUsableCouponList(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }

    /**
     * 余额支付
     */
    public static void BalancePayment(Context context, BalancePayReqVO requestBody, Observer request) {
        // Same threading as the other static helpers; the BalancePayReqVO is passed to
        // BalancePayment unchanged.
        createApi(context)
                .BalancePayment(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }

    /**
     * The id is wrapped in a map under the key "mid", matching the body built in
     * getDetailsMedicalDiscuss.
     */
    public static void shareMoQrcode(Context context, String mid, Observer shareMoQrcode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mid", mid);
        createApi(context)
                .shareMoQrcode(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareMoQrcode);
    }

        /**
         * The caller builds the map, so the keys the server expects are the caller's
         * responsibility.
         */
        public static void getYiAnDetail2(Context context, HashMap<String, Object> map, Observer request) {
        createApi(context)
                .medicalOrderInfo_v2(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }

      /**
       * Hands the FreightRulesReqVO to getFreightRules, with the same threading as the other
       * static helpers.
       */
      public static void getFreightRules(Context context, FreightRulesReqVO vo, Observer request) {
        createApi(context)
                .getFreightRules(vo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request);
    }

}
