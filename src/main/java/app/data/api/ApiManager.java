/*
 * Wraps an HttpProvider obtained for a context and base URL, and hands out HttpApi implementations
 * created by that provider.
 */
package app.data.api;

import android.content.Context;

import app.http.HttpProvider;

public class ApiManager {
    private final HttpProvider mHttpProvider;

    private ApiManager(Context context, String baseUrl) {
        mHttpProvider = HttpProvider.getInstance(context, baseUrl);
    }

    /**
     * Builds a fresh ApiManager on every call; this class caches nothing.
     */
    public static ApiManager getApiManager(Context context, String baseUrl) {
        return new ApiManager(context, baseUrl);
    }

    public HttpApi getHttpApi() {
        return mHttpProvider.createApi(HttpApi.class);
    }

}
