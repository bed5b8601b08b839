/*
 * Manages an organization's doctor scheduling for the ISeatMessageManagerView screen. It adds and
 * deletes schedule entries, sets a weekly schedule, reads a doctor's monthly statistics, lists the
 * organization's doctors and fetches day schedules. Every method follows one pattern: a
 * ResponseObserver shows loading on start and hides it on end. Exception and server-error messages
 * go to one failure method per operation, and the result goes to its matching success method. The
 * API call and observer are then handed to the inherited requestData. The methods share only the
 * API client and view, and none needs another to have run first.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.DocInfoEntity;
import app.data.model.PerferScheduleEntity;
import app.data.request.AddDocSeatReqVO;
import app.data.request.DelDocSeatReqVO;
import app.data.request.EveryWeekReqVO;
import app.data.request.PerferScheduleReqVO;
import app.data.request.doctorMonSchedulReqVO;

import com.yx.tongjun.mine.view.ISeatMessageManagerView;

import java.util.List;

public class   SeatMessageManagerPresenter extends AbsPresenter {
    HttpApi  httpApi;
    ISeatMessageManagerView view;

    public SeatMessageManagerPresenter(Context mContext,   ISeatMessageManagerView view) {
        super(mContext);
        this.httpApi = mApiManager.getHttpApi();
        this.view=view;
    }

    /**
    * 增加点
     */
    public void  AddDocSeat(AddDocSeatReqVO addDocSeatReqVO){
        // Add, delete and weekly-set responses are typed Object because their bodies are only
        // forwarded to the view's success method, not read here.
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
             // Only the message is kept, so a thrown exception and a server-side error both reach
             // AddDocSeatfaile as a plain string.
             view.AddDocSeatfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
               view.AddDocSeatfaile(errorMessage);
            }

            @Override
            public void onRespSuccess(Object o, boolean isContinue) {
                view.AddDocSeatSuccess(o);
            }
        };
        // Adding calls addDoctorScheduling, while setEveryweek below calls
        // addDoctorWeekScheduling. These are separate endpoints with separate request types.
        requestData(httpApi.addDoctorScheduling(addDocSeatReqVO),observer);
    }


    /**
     * 删除点
     */
    public void  deleteDocSeat(DelDocSeatReqVO delDocSeatReqVO){
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.DelDocSeatfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
               view.DelDocSeatfaile(errorMessage);
            }

            @Override
            public void onRespSuccess(Object o, boolean isContinue) {
                view.DelDocSeatSuccess(o);
            }
        };
        // Deletion uses the delDoctorWeekScheduling endpoint with a DelDocSeatReqVO, and the
        // request object is passed on unchanged.
        requestData(httpApi.delDoctorWeekScheduling(delDocSeatReqVO),observer);
    }


    /**
      * 医生的月排班统计
     */
    public  void  getDoctorMonth(doctorMonSchedulReqVO doctorMonSchedulReqVO){
        // The monthly statistics arrive as a plain list of strings, which the presenter passes to
        // setDoctorMonthSuccess without parsing.
        ResponseObserver<List<String >> observer = new ResponseObserver<List<String >>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
                view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.setDoctorMonthfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                     view.setDoctorMonthfaile(errorMessage);
            }

            @Override
            public void onRespSuccess(List<String> result, boolean isContinue) {
                view.setDoctorMonthSuccess(result);
            }
        };
        requestData(httpApi.doctorMonSchedulStatistics(doctorMonSchedulReqVO),observer);
    }
    /**
     *获取机构医生列表
     */
    public void getPerferDoctorList() {
        // Takes no arguments, because organizationDoctorLists carries no request object, so the
        // organization is not chosen here.
        ResponseObserver<List<DocInfoEntity>> observer = new ResponseObserver<List<DocInfoEntity>>(mContext) {

            @Override
            public void onStart() {
             view.showLoading();
            }

            @Override
            public void onEnd() {
                 view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                 view.setDoctorlistfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.setDoctorlistfaile(errorMessage);
            }

            @Override
            public void onRespSuccess(List<DocInfoEntity> result, boolean isContinue) {
                view.setDoctorlistSuccess(result);
            }
        };
        requestData(httpApi.organizationDoctorLists(), observer);
    }


    /**
     * 获取日排班接口
     */
    public  void getPerferScheduleList(PerferScheduleReqVO perferScheduleReqVO){
        // The day schedule comes back as a list of lists of PerferScheduleEntity and is handed
        // over whole; the view handles the inner lists.
        ResponseObserver<List<List<PerferScheduleEntity>>> observer = new ResponseObserver<List<List<PerferScheduleEntity>>>(mContext) {

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onEnd() {
        view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
             view.setPerferSchedulefaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
         view.setPerferSchedulefaile(errorMessage);
            }

            @Override
            public void onRespSuccess(List<List<PerferScheduleEntity>> result, boolean isContinue) {
view.setPerferScheduleSuccess(result);
            }
        };
        requestData(httpApi.doctorDaySchedulingInfo(perferScheduleReqVO),observer);
    }



    /**
     * Sends a weekly schedule through addDoctorWeekScheduling. Like the other methods, it reports
     * failure with only the message and success with the raw response.
     */
    public void  setEveryweek(EveryWeekReqVO everyWeekReqVO){
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {

            @Override
            public void onStart() {
        view.showLoading();
            }

            @Override
            public void onEnd() {
           view.dismissLoading();
            }

            @Override
            public void onException(Throwable throwable, String errorMsg) {
                view.setEveryweekfaile(errorMsg);
            }

            @Override
            public void onRespErrorMessage(String errorMessage) {
                view.setEveryweekfaile(errorMessage);
            }

            @Override
            public void onRespSuccess(Object result, boolean isContinue) {
               view.setEveryweekSucess(result);
            }
        };
        requestData(httpApi.addDoctorWeekScheduling(everyWeekReqVO),observer);
    }


}
