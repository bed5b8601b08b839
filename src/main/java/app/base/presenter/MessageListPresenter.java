/*
 * Presenter for two paged message lists in which each request is marked as a refresh or a
 * load-more, so the matching loading, error and data callbacks of the view are used. One
 * constructor binds an IMessageListView and the other an IMessageActListView; only the order of
 * the arguments tells them apart. Every request goes through requestData, and each error is logged
 * under the class's simple name before it reaches the view.
 */
package app.base.presenter;

import android.content.Context;

import app.base.view.IMessageActListView;
import app.base.view.IMessageListView;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.MessageActListEntity;
import app.data.model.MessageListEntity;
import app.data.request.MessageListReqVO;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class MessageListPresenter extends AbsPresenter {
    String tag = MessageListPresenter.class.getSimpleName();
    IMessageListView listView;
    IMessageActListView actListView;

    /**
     * Only listView is set, so this instance serves getMessageListSys; calling getMessageActList
     * would reach a null actListView.
     */
    public MessageListPresenter(Context context, IMessageListView messageListView) {
        super(context);
        api = mApiManager.getHttpApi();
        listView = messageListView;
    }

    /**
     * Only actListView is set, so this instance serves getMessageActList alone.
     */
    public MessageListPresenter(IMessageActListView treatmentDetailView, Context context) {
        super(context);
        actListView = treatmentDetailView;
        api = mApiManager.getHttpApi();
    }

    /**
     * Instance HttpApi taken from the ApiManager, separate from the static one cached in
     * AbsPresenter.
     */
    HttpApi api;

    /**
     * isRefresh chooses every branch: true drives the refresh indicator and error, and false
     * drives the load-more ones. A null Boolean throws when it is unboxed.
     */
    public void getMessageActList(MessageListReqVO messageListReqVO, Boolean isRefresh) {

        ResponseObserver<List<MessageActListEntity>> observer = new ResponseObserver<List<MessageActListEntity>>(mContext) {
            @Override
            public void onEnd() {
                if (isRefresh) {
                    actListView.dismissRefreshLoading();
                } else {
                    actListView.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable e, String apiErrorMessage) {
                LogUtils.e(tag, apiErrorMessage);
                if (isRefresh) {
                    // A new, empty Throwable is passed, so the view gets the message but not the
                    // caught exception e.
                    actListView.showRefreshError(new Throwable(), apiErrorMessage);
                } else {
                    actListView.showLoadMoreError(new Throwable(), apiErrorMessage);
                }

            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                LogUtils.e(tag, errorMsg);
                if (isRefresh) {
                    actListView.showRefreshError(new Throwable(), errorMsg);
                } else {
                    actListView.showLoadMoreError(new Throwable(), errorMsg);
                }
            }

            @Override
            public void onStart() {
                if (isRefresh) {
                    actListView.showRefreshLoading();
                } else {
                    actListView.showLoadMoreLoading();
                }
            }

            @Override
            public void onRespSuccess(List<MessageActListEntity> data, boolean isSuccess) {

                // Unlike getMessageListSys, the refresh flag is passed to a single setDataList
                // call, and the view branches on it.
                actListView.setDataList(data, isRefresh, isSuccess);
            }
        };

        requestData(api.getActivityList(messageListReqVO), observer);
    }

    /**
     * Uses the same refresh and load-more split as getMessageActList, but the endpoint depends on
     * event.
     */
    public void getMessageListSys(MessageListReqVO messageListReqVO, String event, Boolean isRefresh) {
        ResponseObserver<List<MessageListEntity>> observer = new ResponseObserver<List<MessageListEntity>>(mContext) {
            @Override
            public void onEnd() {
                if (isRefresh) {
                    listView.dismissRefreshLoading();
                } else {
                    listView.dismissLoadMoreLoading();
                }
            }

            @Override
            public void onException(Throwable e, String apiErrorMessage) {
                LogUtils.e(tag, apiErrorMessage);
                if (isRefresh) {
                    listView.showRefreshError(new Throwable(), apiErrorMessage);
                } else {
                    listView.showLoadMoreError(new Throwable(), apiErrorMessage);
                }

            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                LogUtils.e(tag, errorMsg);
                if (isRefresh) {
                    listView.showRefreshError(new Throwable(), errorMsg);
                } else {
                    listView.showLoadMoreError(new Throwable(), errorMsg);
                }
            }

            @Override
            public void onStart() {
                if (isRefresh) {
                    listView.showRefreshLoading();
                } else {
                    listView.showLoadMoreLoading();
                }
            }

            @Override
            public void onRespSuccess(List<MessageListEntity> data, boolean isSuccess) {
                // Refresh results go to setRefreshData and load-more results go to
                // setLoadMoreData.
                if (isRefresh) {

                    listView.setRefreshData(data, isSuccess);
                } else {

                    listView.setLoadMoreData(data, isSuccess);
                }
            }
        };
        // event chooses the endpoint: "1" fetches getAnnouncementList, "2" and "3" both fetch
        // getMessageList, and any other value sends no request, so no callback fires. A null event
        // throws NullPointerException.
        if (event.equals("1")) {
            requestData(api.getAnnouncementList(messageListReqVO), observer);

        } else if (event.equals("2")) {
            requestData(api.getMessageList(messageListReqVO), observer);
        } else if (event.equals("3")) {
            requestData(api.getMessageList(messageListReqVO), observer);

        }
    }
}
