/*
 * Wraps the prescription-editing server requests behind two styles of call. Most methods are
 * static: each builds its query map or request object, gets an HttpApi through the inherited
 * createApi for the given Context, runs the request on a new background thread, and delivers the
 * result on the Android main thread to the caller's own Observer, which must handle every outcome.
 * The one instance method, uploadImage, uses the HttpApi taken at construction instead and reports
 * to the IElectronicPrescriptionView passed in. The static calls read and write no fields.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.request.CreateMorePrescriptionReqVO;
import app.data.response.ImageUploadRespVO;

import com.yx.tongjun.base.view.IElectronicPrescriptionView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ElectronicPrescriptionPresenter extends AbsPresenter {
    /**
     * Taken once from the inherited mApiManager in the constructor and used only by uploadImage;
     * the static methods get their own instance through createApi.
     */
    private final HttpApi mApi;
    /**
     * Receives the upload results; none of the static methods touch it.
     */
    private final IElectronicPrescriptionView mView;

    public ElectronicPrescriptionPresenter(Context context, IElectronicPrescriptionView view) {
        super(context);
        this.mApi = mApiManager.getHttpApi();
        this.mView = view;
    }

    /**
     * Every static request uses the same chain: subscribeOn a new thread keeps network work off
     * the UI thread, and observeOn the main thread lets the Observer update views directly.
     */
    public static void getTypepriceClass(Context context, Observer observer) {
        createApi(context).getTypepriceClass()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getBrandLists(Context context, String pyId, Observer observer) {
        HashMap<String, Object> lq = new HashMap<>();
        // pyId is sent only when it is non-empty, so null or "" yields an empty map while "12"
        // yields {pyId=12}.
        if (TextUtils.isEmpty(pyId) == false) {
            lq.put("pyId", pyId);
        }
        createApi(context).getBrandLists(lq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getNewDrugstoList(Context context, HashMap<String, Object> lq, Observer observer) {
        // A null map is replaced by an empty one, so the API receives a map in every case.
        if (lq == null) {
            lq = new HashMap<>();
        }
        createApi(context).getNewDrugstoList(lq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getNewSuffererInfo(Context context, String pUid, Observer observer) {
        HashMap<String, Object> lq = new HashMap<>();
        // pUid is put as given, so a null id still goes out under the p_uid key.
        lq.put("p_uid", pUid);
        createApi(context).getNewSuffererInfo(lq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getNewPycrudedJsonInfo(Context context, HashMap<String, Object> lq, Observer observer) {
        createApi(context).getNewPycrudedJsonInfo(lq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void addCollMedicalOrder_v2(Context context, CreateMorePrescriptionReqVO reqVO, Observer observer) {
        createApi(context).addCollMedicalOrder_v2(reqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getChildrenOftypeprice(Context context, String py_id, String tc_id, Observer observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("py_id", py_id);
        map.put("tc_id", tc_id);
        createApi(context).getChildrenOftypeprice(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getNewOneDrugsto(Context context, String oldPyId, String tc_id, Observer observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The key here is oldPyId, not py_id; both values are put even when they are null.
        map.put("oldPyId", oldPyId);
        map.put("tc_id", tc_id);
        createApi(context).getNewOneDrugsto(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getConvertType(Context context, Observer observer) {
        createApi(context).getConvertType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取处方详情（电子处方）
     */

    public static void getYiAnDetail1(Context context, String medicalId, Observer observer) {
        HashMap<String, Object> lq = new HashMap<>();
        // medicalId goes under the key mid, and isAdjust is fixed to the string "1" for every call
        // through this method.
        lq.put("mid", medicalId);
        lq.put("isAdjust", "1");
        createApi(context).medicalOrderInfo_v2(lq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getDualSigna(Context context, Observer observer) {
        createApi(context).getDualSigna()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传处方图片
     *
     * @param PrecriptFile1 图片
     * @param orderId       订单号
     */
    public void uploadImage(File PrecriptFile1, String orderId) {
        // Without a file the method returns silently: no request is made and the view gets no
        // callback.
        if (PrecriptFile1 == null) return;
        // The file becomes a part named uploadedfile that carries its own file name, and orderId
        // is sent as a separate text/plain body; getChuFangpic receives both.
        RequestBody Preccrip = RequestBody.create(MediaType.parse("multipart/form-data"), PrecriptFile1);
        RequestBody ordersid = RequestBody.create(MediaType.parse("text/plain"), orderId);
        MultipartBody.Part inspectienp = MultipartBody.Part.createFormData("uploadedfile", PrecriptFile1.getName(), Preccrip);
        // Outcomes go to the view: success through getImageUploadData, server error messages
        // through setImageUploadError with a message-less Throwable, and exceptions with the
        // original Throwable.
        ResponseObserver<ImageUploadRespVO> observer = new ResponseObserver<ImageUploadRespVO>(mContext) {

            @Override
            public void onRespSuccess(ImageUploadRespVO respVO, boolean isFromCache) {
                mView.getImageUploadData(respVO);
            }


            @Override
            public void onRespErrorMessage(String errorMessage) {
                mView.setImageUploadError(new Throwable(), errorMessage);
            }

            @Override
            public void onException(Throwable e, String message) {
                mView.setImageUploadError(e, message);
            }

            // Uploads show no loading indicator, so onStart and onEnd are left empty.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };

        // Hands the upload Observable and its observer to the inherited requestData.
        requestData(mApi.getChuFangpic(inspectienp, ordersid), observer);
    }


}
