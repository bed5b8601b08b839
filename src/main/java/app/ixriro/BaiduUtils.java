package app.ixriro;

import android.text.TextUtils;

import app.base.config.DevModeConfig;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc  : 百度智能云识别：地址识别（粘贴的收货信息拆成姓名、电话、省市区）、手写文字识别（拍照录药方）
 * </pre>
 * Calls Baidu AI Cloud's public HTTP API:
 * <ul>
 * <li>access token: POST oauth/2.0/token, grant_type=client_credentials with the application's
 * API Key and Secret Key; answer {"access_token", "expires_in" (seconds)}. The token is kept in
 * SPUtils until a day before it expires.</li>
 * <li>address: POST rpc/2.0/nlp/v1/address, JSON body {"text": ...}; the answer has the fields of
 * BaiduAddress (person, phonenum, province, province_code, city, ..., detail).</li>
 * <li>handwriting: POST rest/2.0/ocr/v1/handwriting, form field image = Base64 JPEG; the answer
 * is the JSON that BaiduWords reads (words_result[].words).</li>
 * </ul>
 * Errors come back as {"error_code", "error_msg"} (or {"error", "error_description"} from the
 * token endpoint) and are passed to onError. Results and errors arrive on OkHttp's thread, not on
 * the main thread.
 * <p>
 * API_KEY and SECRET_KEY are the application's keys from the Baidu AI console. They are not part
 * of the sources and are sent as they are; a host that doesn't know them refuses the token, and
 * the refusal ends in onError. The host is DevModeConfig's Baidu setting (Baidu's own by default).
 */
public class BaiduUtils {

    private static final String API_KEY = "";
    private static final String SECRET_KEY = "";

    /**
     * Paths under the service's host, DevModeConfig.getBaiduUrl().
     */
    private static final String TOKEN_URL = "oauth/2.0/token";
    private static final String ADDRESS_URL = "rpc/2.0/nlp/v1/address";
    private static final String HANDWRITING_URL = "rest/2.0/ocr/v1/handwriting";

    private static final String SP_ACCESS_TOKEN = "baidu_access_token";
    private static final String SP_EXPIRES_AT = "baidu_access_token_expires_at";
    /**
     * The stored token is renewed once less than a day of its lifetime is left.
     */
    private static final long RENEW_BEFORE_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 地址识别回调
     */
    public abstract static class AddressSubscriber<T> {
        public void onNext(T t) {
            LogUtils.d("百度地址识别结果：" + GsonUtils.toJson(t));
        }

        public abstract void onError(Throwable e);
    }

    /**
     * 手写识别回调，onNext 收到百度返回的原始 JSON
     */
    public abstract static class HandwritingSubscriber<T> {
        public void onNext(T t) {
            LogUtils.d("百度手写识别结果：" + t);
        }

        public abstract void onError(Throwable e);
    }

    private interface TokenCallback {
        void onToken(String token);

        void onError(Throwable e);
    }

    private interface ResultCallback {
        void onResult(String json);

        void onError(Throwable e);
    }

    /**
     * 获取或更新 access token：本地没有或快过期时向百度重新申请，否则什么都不做
     */
    public void getOrUpdateAccessToken() {
        withToken(new TokenCallback() {
            @Override
            public void onToken(String token) {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("获取百度access token失败：" + e.getMessage());
            }
        });
    }

    /**
     * 地址识别，json 为 {"text": "..."}
     */
    public void getAddress(final String json, final AddressSubscriber<BaiduAddress> subscriber) {
        withToken(new TokenCallback() {
            @Override
            public void onToken(String token) {
                HttpUrl url = HttpUrl.get(DevModeConfig.getBaiduUrl() + ADDRESS_URL).newBuilder()
                        .addQueryParameter("charset", "UTF-8")
                        .addQueryParameter("access_token", token)
                        .build();
                post(url, RequestBody.create(JSON, json), new ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        subscriber.onNext(GsonUtils.fromJson(result, BaiduAddress.class));
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * 手写文字识别，imageBase64 为图片的 Base64 文本（不含 "data:image/..." 前缀）
     */
    public void handwriting(final String imageBase64, final HandwritingSubscriber<String> subscriber) {
        if (TextUtils.isEmpty(imageBase64)) {
            subscriber.onError(new IllegalArgumentException("图片读取失败"));
            return;
        }
        withToken(new TokenCallback() {
            @Override
            public void onToken(String token) {
                HttpUrl url = HttpUrl.get(DevModeConfig.getBaiduUrl() + HANDWRITING_URL).newBuilder()
                        .addQueryParameter("access_token", token)
                        .build();
                RequestBody body = new FormBody.Builder().add("image", imageBase64).build();
                post(url, body, new ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        subscriber.onNext(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Hands over the stored token while it is fresh, otherwise asks Baidu for a new one and
     * stores it.
     */
    private void withToken(final TokenCallback callback) {
        String token = SPUtils.getInstance().getString(SP_ACCESS_TOKEN, "");
        long expiresAt = SPUtils.getInstance().getLong(SP_EXPIRES_AT, 0L);
        if (!TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt - RENEW_BEFORE_MILLIS) {
            callback.onToken(token);
            return;
        }
        HttpUrl url = HttpUrl.get(DevModeConfig.getBaiduUrl() + TOKEN_URL).newBuilder()
                .addQueryParameter("grant_type", "client_credentials")
                .addQueryParameter("client_id", API_KEY)
                .addQueryParameter("client_secret", SECRET_KEY)
                .build();
        post(url, RequestBody.create(null, new byte[0]), new ResultCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String accessToken = object.optString("access_token");
                    if (TextUtils.isEmpty(accessToken)) {
                        callback.onError(new IOException("获取百度access token失败：" + object.optString("error_description", json)));
                        return;
                    }
                    long expiresIn = object.optLong("expires_in", 0L);
                    SPUtils.getInstance().put(SP_ACCESS_TOKEN, accessToken);
                    SPUtils.getInstance().put(SP_EXPIRES_AT, System.currentTimeMillis() + expiresIn * 1000L);
                    callback.onToken(accessToken);
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    /**
     * POSTs asynchronously. A reply carrying error_code is turned into onError; an invalid or
     * expired token (codes 110, 111) is dropped so the next call fetches a new one.
     */
    private void post(HttpUrl url, RequestBody body, final ResultCallback callback) {
        Request request = new Request.Builder().url(url).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try (ResponseBody responseBody = response.body()) {
                    json = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    callback.onError(e);
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has("error_code")) {
                        int code = object.optInt("error_code");
                        if (code == 110 || code == 111) {
                            SPUtils.getInstance().remove(SP_ACCESS_TOKEN);
                            SPUtils.getInstance().remove(SP_EXPIRES_AT);
                        }
                        callback.onError(new IOException("识别失败：" + object.optString("error_msg") + "（" + code + "）"));
                        return;
                    }
                } catch (JSONException e) {
                    callback.onError(new IOException("识别服务返回了无法解析的内容"));
                    return;
                }
                callback.onResult(json);
            }
        });
    }
}
