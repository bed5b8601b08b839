/*
 * Presenter base that runs API observables on a background thread. It gives subclasses an
 * ApiManager taken from the BaseApplication reached through the context passed to the constructor.
 * A single HttpApi built from ApiBaseConstants.API_URL is also cached statically and shared by
 * every caller of createApi until resetApi clears it.
 */
package app.base.presenter;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import app.base.BaseApplication;
import app.base.config.ApiBaseConstants;
import app.base.fragment.BaseFragment;
import app.data.ResponseObserver;
import app.data.api.ApiManager;
import app.data.api.HttpApi;
import app.http.HttpProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class AbsPresenter extends BaseFragment implements IPresenter {
    public ApiManager mApiManager;
    public Context mContext;
    private static HttpApi api;

    public AbsPresenter() {
    }


    /**
     * The HttpApi is built on the first call only, and later calls return the cached instance
     * whatever context they pass.
     */
    public static HttpApi createApi(Context context) {
        if (api == null) {
            api = HttpProvider.getInstance(context, ApiBaseConstants.API_URL)
                    .createApi(HttpApi.class);
        }
        return api;
    }


    /**
     * Work runs on an io thread and results reach responseObserver on the main thread, so its
     * callbacks may touch views.
     */
    public void requestData(Observable observable, ResponseObserver responseObserver) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    /**
     * 清空缓存的 HttpApi 实例
     */
    public static void resetApi() {
        api = null;
    }

    public AbsPresenter(Context context) {
        mContext = context;
        // Any other context type leaves mApiManager null. The application must be a
        // BaseApplication, or the cast throws ClassCastException.
        if (context instanceof Activity) {
            initApiManager((BaseApplication) ((Activity) context).getApplication());
        } else if (context instanceof Service) {
            initApiManager((BaseApplication) ((Service) context).getApplication());
        } else if (context instanceof Application) {
            initApiManager((BaseApplication) context);
        }
    }

    private void initApiManager(BaseApplication application) {
        mApiManager = application.getApiManager();
    }

}
