/*
 * Builds one Retrofit instance and shares it across callers for a given base URL. The constructor
 * sets up an OkHttpClient with 60-second timeouts, CacheInterceptor, CommonHeaderInterceptor,
 * optional body logging and a 10 MB disk cache. It then wraps that client in Retrofit with Gson
 * conversion and RxJava3 call adapters. getInstance returns the stored instance while the base URL
 * matches. reset clears it, so the next getInstance call builds a new client and reads the log
 * flag again.
 */
package app.http;

import android.content.Context;
import android.os.Environment;

import app.http.interceptor.CacheInterceptor;
import app.http.interceptor.CommonHeaderInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <pre>
 *     desc  : http请求的设置
 * </pre>
 */
public class HttpProvider {

    //超时时间, 默认60秒
    private int mTimeOut = 60;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;// 缓存文件最大限制大小 10M
    private static final String CACHE_DATA_NAME = "MD";// 设置缓存文件名称、目录
    private static HttpProvider sInstance;
    private static String sBaseUrl;
    private Retrofit mRetrofit;


    private HttpProvider(Context context, String baseUrl) {
        CacheInterceptor cacheInterceptor = new CacheInterceptor(context);
        // CacheInterceptor is added both ways. As an application interceptor it can force offline
        // requests to the cache. As a network interceptor it rewrites Cache-Control on server
        // responses before OkHttp stores them.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mTimeOut, TimeUnit.SECONDS)
                .writeTimeout(mTimeOut, TimeUnit.SECONDS)
                .readTimeout(mTimeOut, TimeUnit.SECONDS)
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(new CommonHeaderInterceptor(context));

        // The flag is read once here. Turning it on or off later does not change this client.
        if (HeaderConfig.isHttpLogEnabled()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        File httpCacheDirectory = getDiskCacheDir(context);
        // When the directory cannot be created, the client runs with no disk cache at all.
        if (httpCacheDirectory != null) {
            builder.cache(new Cache(httpCacheDirectory, CACHE_SIZE));
        }

        OkHttpClient okHttpClient = builder.build();

        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    private File getDiskCacheDir(Context context) {
        String cachePath;
        // The external cache is used when storage is mounted or built in. Internal cache is used
        // when getExternalCacheDir returns null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null
                    ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File httpCacheDirectory = new File(cachePath + File.separator + CACHE_DATA_NAME);
        if (!httpCacheDirectory.exists()) {
            boolean result = httpCacheDirectory.mkdirs();
            if (!result) {
                return null;
            }
        }
        return httpCacheDirectory;
    }

    public static HttpProvider getInstance(Context context, String baseUrl) {
        // A different baseUrl replaces the single shared instance. The earlier client is dropped,
        // not kept for its own URL.
        if (sInstance == null || !baseUrl.equals(sBaseUrl)) {
            sInstance = new HttpProvider(context, baseUrl);
            sBaseUrl = baseUrl;
        }
        return sInstance;
    }

    public static void reset() {
        sInstance = null;
        sBaseUrl = null;
    }

    public <T> T createApi(Class<T> clz) {
        return mRetrofit.create(clz);
    }
}
