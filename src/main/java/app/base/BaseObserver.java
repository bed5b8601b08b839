/*
 * Receives Retrofit Result-wrapped BaseResponseVO emissions and routes them to the overridable
 * onSuccess and onFail hooks. Subscribing shows the activity's loading dialog when that was
 * requested, and completion or error dismisses it. A business failure with code -1 also broadcasts
 * "LoginOut" with the server message, which BaseActivity turns into an offline dialog.
 */
package app.base;

import android.content.Intent;

import app.base.activity.BaseActivity;
import app.data.response.BaseResponseVO;
import app.data.response.RXResponseResults;
import app.util.NetUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import retrofit2.adapter.rxjava3.Result;

public class BaseObserver<T> implements Observer<Result<BaseResponseVO<T>>> {


    private BaseActivity mActivity;
    /**
     * When false, onStart and onEnd never touch the dialog.
     */
    private boolean mShowLoading;

    public BaseObserver(BaseActivity activity) {
        this(activity, false);
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    public void onEnd() {
        if (mShowLoading) {
            //关闭加载框
            if (mActivity != null) {
                mActivity.dismissLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLong("服务器端响应错误，稍后重试");
        // onFail is not called here, so subclasses get no callback for thrown errors, only the
        // toast.
        onEnd();
    }

    public void onStart() {
        if (mShowLoading) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                //弹出加载框
                mActivity.showLoading();
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

        onStart();
    }

    public BaseObserver(BaseActivity activity, boolean showLoading) {
        this.mActivity = activity;
        this.mShowLoading = showLoading;
        // Only warns the user; the request still goes ahead.
        if (!NetUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showLong("当前网络不可用，请检查网络情况");
        }

    }


    @Override
    public void onNext(Result<BaseResponseVO<T>> result) {
        // Checks the transport-level result first; isSuccess below is the server's own verdict
        // inside the body.
        boolean responseSuccess = RXResponseResults.isResponseSuccess(result);
        if (responseSuccess) {
            BaseResponseVO<T> baseResponseVO = RXResponseResults.getResponseBody(result);
            boolean success = baseResponseVO.isSuccess();
            if (success) {
                onSuccess(baseResponseVO);
            } else {
                onFail(baseResponseVO, null);
                // Runs after onFail, so subclasses see the failure before the logout broadcast
                // goes out.
                if (baseResponseVO.getCode() == -1) {
                    //将Token失效状态提示抛出，然后跳LoginActivity
                    Intent intent = new Intent();
                    intent.setAction("LoginOut");
                    intent.putExtra("msg", baseResponseVO.getMessage());
                    mActivity.sendBroadcast(intent);
                }
            }
        } else {
            result.error();

            // Subclasses must allow a null body here.
            onFail(null, null);
        }
    }

    public void onSuccess(BaseResponseVO<T> baseDataResponseVO) {

    }

    /**
     * Default is a no-op; the exception argument is always null from onNext.
     */
    public void onFail(BaseResponseVO<T> baseDataResponseVO, Exception e) {

    }
}
