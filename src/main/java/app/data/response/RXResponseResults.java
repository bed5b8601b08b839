package app.data.response;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;

/**
 * Static helpers over RxJava 3 Retrofit Result wrappers; the constructor throws, which blocks any
 * instance.
 */
public final class RXResponseResults {

    private RXResponseResults() {
        throw new AssertionError("No instances.");
    }


    /**
     * Needs a result that holds a response, and body() is null for non-2xx statuses.
     */
    public static <T> T getResponseBody(Result<T> responseResult){
        Response<T> response = responseResult.response();
        return response.body();
    }


    /**
     * 请求无错误且HTTP状态码为2xx时返回true
     * @param responseResult
     * @param <T>
     * @return
     */
    public static <T> boolean isResponseSuccess(Result<T> responseResult){
        // Error results carry no response, so this check must come first.
        if(responseResult.isError()){
            return false;
        }

        Response<T> response = responseResult.response();
        return response.isSuccessful();
    }

}
