/*
 * Adapts an RxJava observer of Retrofit Result-wrapped BaseResponseVO bodies to the
 * OnResponseCallback hooks that a concrete subclass implements. onNext sorts each result into
 * success data, a server error message or an exception. onComplete or onError then finishes with
 * onEnd.
 */
package app.data;

import android.content.Context;
import android.content.Intent;

import app.data.response.BaseResponseVO;
import app.data.response.RXResponseResults;
import app.util.NetUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import retrofit2.adapter.rxjava3.Result;

/**
 * 功能描述：泛型返回结果封装，回调返回给调用方
 */
public abstract class ResponseObserver<T> implements Observer<Result<BaseResponseVO<T>>>, OnResponseCallback<T> {
    /**
     * Used for the network check and for the logout broadcast, so it must not be null.
     */
    private final Context mContext;

    /**
     * onStart runs once per request, in onSubscribe. With no network, the user only gets a toast
     * and the request is not stopped.
     */
    public ResponseObserver(Context context) {
        super();
        mContext = context;
        if (!NetUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showLong("当前网络不可用，请检查网络情况");
        }
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    @Override
    public void onError(Throwable e) {
        onException(e, "服务器端响应错误，稍后重试");
        // RxJava delivers either onError or onComplete, not both, so onEnd runs once when the
        // stream terminates.
        onEnd();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onStart();
    }

    @Override
    public void onNext(Result<BaseResponseVO<T>> responseVOResult) {
        if (RXResponseResults.isResponseSuccess(responseVOResult)) {
            BaseResponseVO<T> bodyResponseVO = RXResponseResults.getResponseBody(responseVOResult);
            if (bodyResponseVO.isSuccess()) {
                onRespSuccess(bodyResponseVO.getData(), bodyResponseVO.isHasNext());
            } else {
                onRespErrorMessage(bodyResponseVO.getMessage());
                // A failed body always reaches onRespErrorMessage first. Only code -1 also sends
                // the LoginOut broadcast, with the same message in the msg extra.
                if (bodyResponseVO.getCode() == -1) {
                    // 通知退出登录
                    Intent intent = new Intent();
                    intent.setAction("LoginOut");
                    intent.putExtra("msg", bodyResponseVO.getMessage());
                    mContext.sendBroadcast(intent);
                }
            }
        } else {
            // Reading the error can itself throw, for example when error() returns null; the catch
            // reports such cases with the generic network message.
            try {
                Throwable t = responseVOResult.error();
                onException(t, t.getMessage() == null ? "" : t.getMessage());
            } catch (Exception e) {
                onException(e, "当前网络不可用，请检查网络情况");
            }
        }
    }
}
