/*
 * Keeps a per-user default prescription dose in SPUtils preferences, limited to 1 to 999 with 7 as
 * the default. Every read, write and clear builds its key from the current uid at call time, so
 * the stored value follows the logged-in user.
 */
package app.base.config;

import android.text.TextUtils;

import app.data.UserManager;
import app.data.model.UserInfoEntity;

import com.blankj.utilcode.util.SPUtils;

public class PrescriptionConfig {

    private static final String KEY_DEFAULT_DOSE = "prescription_default_dose";
    public static final int DEFAULT_DOSE = 7;
    public static final int MIN_DOSE = 1;
    public static final int MAX_DOSE = 999;

    public static int getDefaultDose() {
        int saved = SPUtils.getInstance().getInt(key(), DEFAULT_DOSE);
        // A stored value outside the range reads back as 7.
        if (saved < MIN_DOSE || saved > MAX_DOSE) return DEFAULT_DOSE;
        return saved;
    }

    // 按用户区分的存储键
    private static String key() {
        String uid = "";
        try {
            UserInfoEntity u = UserManager.getUser();
            // A missing user, an empty uid or an exception leaves uid empty, so all of these cases
            // share the key "prescription_default_dose_".
            if (u != null && !TextUtils.isEmpty(u.getUid())) uid = u.getUid();
        } catch (Exception e) {
        }
        return KEY_DEFAULT_DOSE + "_" + uid;
    }

    public static void setDefaultDose(int doses) {
        // Clamps instead of rejecting: 0 is saved as 1 and 1500 as 999.
        int clamped = doses < MIN_DOSE ? MIN_DOSE : (doses > MAX_DOSE ? MAX_DOSE : doses);
        SPUtils.getInstance().put(key(), clamped);
    }

    public static void clearDefaultDose() {
        SPUtils.getInstance().remove(key());
    }
}
