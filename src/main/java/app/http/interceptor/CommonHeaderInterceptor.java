/*
 * Adds client headers to every request: platform, app version code, saved user ID, token and a
 * device ID. The first request that finds no device ID creates a random UUID and saves it, and
 * later requests reuse it.
 */
package app.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import app.http.HeaderConfig;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : Common header
 * </pre>
 */
public class CommonHeaderInterceptor implements Interceptor {

    private final Context context;

    public CommonHeaderInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        String userId = HeaderConfig.getUserId();
        int versionCode = AppUtils.getAppVersionCode();
        String token = HeaderConfig.getToken();
        String deviceId;
        // Locking on the class stops concurrent first requests from each creating and saving a
        // different ID.
        synchronized (CommonHeaderInterceptor.class) {
            deviceId = HeaderConfig.getDeviceID();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                HeaderConfig.saveDeviceID(deviceId);
            }
        }

        // User ID and token default to "", so these headers are still sent, with empty values,
        // before they are saved.
        Request request = chain.request().newBuilder()
                .addHeader(HeaderConfig.MOBILE, "Android")
                .addHeader(HeaderConfig.VERSION, String.valueOf(versionCode))
                .addHeader(HeaderConfig.UID, userId)
                .addHeader(HeaderConfig.TOKEN, token)
                .addHeader(HeaderConfig.UUID, deviceId)
                .build();
        return chain.proceed(request);
    }
}
