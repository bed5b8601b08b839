/*
 * Persists login-related values in the default SPUtils store: the user entity as Gson JSON, and
 * the phone number and symmetric key as strings. The getters read back what the savers wrote.
 * clearUser blanks both the user and the header token.
 */
package app.data;

import android.text.TextUtils;

import app.data.model.UserInfoEntity;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class UserManager {
    /**
     * 版本号
     */
    public final static String K_I_VERSION_CODE = "k_i_version_code";
    public final static String K_I_TJ_ON_OR_OFF = "k_i_tj_on_or_off";

    public static final String K_I_EASE_ON = "k_i_ease_on";
    public static final String PHONE_NUMBER = "Phone";
    public static final String SECRET_KEY = "SymmetricKey";
    public static final String KEY_USER = "User";

    /**
     * 保存用户的对称秘钥
     */
    public static void saveSecretKey(String secretKey) {
        SPUtils.getInstance().put(SECRET_KEY, secretKey);
    }

    /**
     * 获取用户的对称秘钥
     */
    public static String getSecretKey() {
        return SPUtils.getInstance().getString(SECRET_KEY);
    }

    /**
     * 保存用户信息
     */
    public static void saveUser(UserInfoEntity userInfoEntity) {
        SPUtils.getInstance().put(KEY_USER, GsonUtils.toJson(userInfoEntity));
    }

    /**
     * 获取用户信息
     */
    public static UserInfoEntity getUser() {
        // Starts from an empty entity, so callers get a blank UserInfoEntity rather than null when
        // nothing is stored or after clearUser has emptied the JSON.
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        String userJson = SPUtils.getInstance().getString(KEY_USER);
        if (!TextUtils.isEmpty(userJson)) {
            userInfoEntity = GsonUtils.fromJson(userJson, UserInfoEntity.class);
        }
        return userInfoEntity;
    }


    /**
     * 保存电话号码
     */
    public static void savePhoneNumber(String phoneNumber) {
        SPUtils.getInstance().put(PHONE_NUMBER, phoneNumber);
    }

    /**
     * 获取电话号码
     */
    public static String getPhoneNumber() {
        return SPUtils.getInstance().getString(PHONE_NUMBER, "");
    }

    /**
     * 清空用户数据
     */
    public static void clearUser() {
        SPUtils.getInstance().put(KEY_USER, "");
        // Both values are overwritten with empty text, not removed; getUser treats the empty
        // string as absent.
        HeaderConfig.saveToken("");
    }
}
