/*
 * Fetches the article class list through the HttpApi and passes it to the title view. The
 * anonymous ResponseObserver given to requestData routes the outcome. Failures are only logged, so
 * the view gets no callback on error.
 */
package com.yx.tongjun.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.ArtClassEntity;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.view.IArtClassTitleView;

import java.util.List;

public class ArtClassTitlePresenter extends AbsPresenter {
    String tag = ArtClassTitlePresenter.class.getSimpleName();
    /**
     * Instance initializers run after the super constructor, so mApiManager is read only after
     * AbsPresenter's constructor has finished.
     */
    HttpApi api = mApiManager.getHttpApi();
    Context context;
    IArtClassTitleView  titleView;

    public ArtClassTitlePresenter(Context context, IArtClassTitleView titleView) {
        super(context);
        this.titleView = titleView;
        this.context = context;
    }
    public void getChineseMedicalTitles() {
        ResponseObserver<List<ArtClassEntity>> responseObserver = new ResponseObserver<List<ArtClassEntity>>(mContext) {
            // The start and end hooks are empty, so this request shows no loading indicator.
            @Override
            public void onStart() {

            }
            @Override
            public void onEnd() {

            }
            @Override
            public void onException(Throwable e, String message) {
                LogUtils.e(tag, message);
            }
            @Override
            public void onRespErrorMessage(String message) {
                LogUtils.e(tag, message);
            }
            @Override
            public void onRespSuccess(List<ArtClassEntity> model, boolean result) {
                // The result flag is ignored; the whole list goes to the view in one call.
                titleView.setTitleData(model);
            }
        };
        requestData(api.getArticleClass(), responseObserver);
    }
}
