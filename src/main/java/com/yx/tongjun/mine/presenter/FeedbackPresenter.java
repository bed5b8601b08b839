/*
 * Loads the feedback list and submits new feedback for an IFeedbackView. Both methods wrap their
 * HttpApi call in an anonymous ResponseObserver and pass it to requestData. They share the view's
 * single loading indicator and showError, so these callbacks do not tell the view which request
 * failed.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.FeedBackModel;
import app.data.request.FeedbackAddReqVO;
import app.data.request.FeedbackReqVO;

import com.yx.tongjun.mine.view.IFeedbackView;

import java.util.List;

public class FeedbackPresenter extends AbsPresenter {

    private HttpApi mApi;
    private IFeedbackView mView;

    public FeedbackPresenter(Context context, IFeedbackView view) {
        super(context);
        this.mApi = mApiManager.getHttpApi();
        this.mView = view;
    }

    public void getFeedbackList(FeedbackReqVO reqVO) {
        // isLastPage is ignored, and the list goes to setData as received.
        ResponseObserver<List<FeedBackModel>> observer = new ResponseObserver<List<FeedBackModel>>(mContext) {
            @Override
            public void onStart() {
                mView.showLoading();
            }

            @Override
            public void onEnd() {
                mView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                mView.showError(e, message);
            }

            @Override
            public void onRespSuccess(List<FeedBackModel> list, boolean isLastPage) {
                mView.setData(list);
            }

            @Override
            public void onRespErrorMessage(String msg) {
                // A server error has no exception, so a new Throwable without a message goes to
                // showError and msg carries the text.
                mView.showError(new Throwable(), msg);
            }
        };
        requestData(mApi.getFeedBack(reqVO), observer);

    }

    public void addFeedBack(FeedbackAddReqVO reqVO) {
        ResponseObserver<Object> observer = new ResponseObserver<Object>(mContext) {
            @Override
            public void onStart() {
                mView.showLoading();
            }

            @Override
            public void onEnd() {
                mView.dismissLoading();
            }

            @Override
            public void onException(Throwable e, String message) {
                mView.showError(e, message);
            }

            // The response body is not read; setSubmitFeedBack only signals that the submission
            // succeeded.
            @Override
            public void onRespSuccess(Object list, boolean isLastPage) {
                mView.setSubmitFeedBack();
            }

            @Override
            public void onRespErrorMessage(String msg) {
                mView.showError(new Throwable(), msg);
            }
        };
        requestData(mApi.addFeedBack(reqVO), observer);

    }

}
