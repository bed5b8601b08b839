/*
 * Shared constants: broadcast action names, intent and preset keys, and a fixed map from courier
 * codes to display names. EXIT_APP_ACTION is the action every BaseActivity listens for to finish
 * itself.
 */
package app.base;

import java.util.HashMap;
import java.util.Map;

public class CommunalFlag {

    public static final String ACTION_START_OPEN = "action_start_open";

    public static final String EXIT_APP_ACTION = "com.yx.tongjun.exit_app";

    /**
     * 支付完成 action
     */
    public static final String PAY_ACTION = "com.yx.tongjun.payfinish";

    public static final String PRESCRIPTION_TYPE = "prescription_type";

    /**
     * 预设场景标志
     */
    public static final String PRESET_PATIENT_VISIBLE = "preset_patient_visible";
    public static final String PRESET_FYMX_ISSHOW = "preset_fymx_isshow";
    public static final String PRESET_CFJSF = "preset_cfjsf";
    public static final String PRESET_NUM_ISSHOW = "preset_num_isshow";

    /**
     * 快递
     */
    public static final Map<Integer, String> EXPRESS_MAP = new HashMap<Integer, String>() {
        {
            // Only these two codes are mapped; get returns null for any other code.
            put(1, "顺丰");
            put(4, "UU");
        }
    };


}
