package app.http.interceptor;

import android.content.Context;

import app.util.NetUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : 自定义缓存拦截
 * </pre>
 */
public class CacheInterceptor implements Interceptor {

    private final Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // FORCE_CACHE makes OkHttp answer only from the cache; with no cached entry it returns a
        // 504 instead of going to the network.
        if (!NetUtils.isNetworkAvailable(context)) {
            //没网络的时候强制使用缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response originalResponse = chain.proceed(request);
        Response.Builder response = originalResponse.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control");
        // Connectivity is checked again after the call, so the result can differ from the check
        // made before it.
        if (NetUtils.isNetworkAvailable(context)) {
            //有网络的时候拉取最新数据
            //参数1分钟有效，
            int maxAge = 60;
            response.addHeader("Cache-Control", "public, max-age=" + maxAge);
        } else {
            //没网络的时候使用上次缓存的数据,信任缓存的数据28天
            int maxTrustTime = 60 * 60 * 24 * 28;
            response.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxTrustTime);
        }
        return response.build();
    }

}
