/*
 * Shared constants: preference keys for first start and privacy consent, broadcast action names
 * for incoming messages, the upload job interval, and integer codes for phone verification
 * purposes and account states.
 */
package app.base.config;

public class ConfigConstants {
    public static final boolean DEBUG = false;

    public static final String IS_FIRST_START = "isfirst";

    public static final String K_B_AGREE = "k_b_agree"; // 是否同意过隐私政策
    public static final String ACTION_MESSAGE_GET = "action_message_get";
    public static final String ACTION_MESSAGE_GET_MEDICALCASE = "action_message_get_mymedicalcase";
    public static final String ACTION_MESSAGE_GET_OPEN_DETAILSMEDICALCA = "action_message_get_MedicalCasesDetailActivity";
    public static final String ACTION_MESSAGE_GET_DIALOG = "action_message_get_dialog";  //收到消息打开聊天对话框

    /**
     * 1 * 60 * 1000 = 60000 milliseconds.
     */
    public static final long UPLOAD_JOB_INTERVAL = 1 * 60 * 1000; // 上传任务间隔（1分钟）

    /**
     * The verification type codes here are 1, 2, 4 and 5; no constant uses 3.
     */
    public static final int PHONE_REGIST_TYPE = 1;    // 注册

    public static final int PHONE_RESET_TYPE = 2;    // 重置登录密码
    public static final int PHONE_WITHDRAW_TYPE = 4;   //提现

    public static final int PHONE_BINDINGS_WX_TYPE = 5; //绑定微信

    // 账号状态分类
    public static final int ACCOUNT_STATUS_NOT_EXIST = 4;   //未注册
    /**
     * With ACCOUNT_STATUS_NOT_EXIST as 4, the account states use codes 1 to 4, not in declaration
     * order.
     */
    public static final int ACCOUNT_STATUS_CANCELLED = 1;   //已注销
    public static final int ACCOUNT_STATUS_DOCTOR = 2;   //医生账户
    public static final int ACCOUNT_STATUS_PATIENT = 3;   //病患账户

}
