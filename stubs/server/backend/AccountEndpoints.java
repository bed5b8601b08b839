package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Accounts: the secret-key exchange, SMS codes, phone checks, registration, login and logout,
 * the doctor's own profile and the password reset by SMS code.
 */
final class AccountEndpoints {

    /** The phone-number rule the app checks against (getTelCheckRegular) and the server applies. */
    static final String TEL_REGULAR = "^1[3-9]\\d{9}$";
    private static final int SMS_REGISTER = 1;
    private static final int SMS_RESET_PASSWORD = 2;
    private static final int DOCTOR_TYPE = 2;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Backend b;
    private final Store store;

    AccountEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    void register() {
        b.post("getSecretKey", this::getSecretKey);
        b.post("getTelCheckRegular", this::getTelCheckRegular);
        b.post("seachTel", this::seachTel);
        b.post("seachTel_v2", this::seachTelV2);
        b.post("getSendNum", this::getSendNum);
        b.post("newRegist", this::newRegist);
        b.post("newLogin", this::newLogin);
        b.post("logout", this::logout);
        b.post("getDoctorUserInfo", this::getDoctorUserInfo);
        b.post("updatePassBycode", this::updatePassBycode);
    }

    /** {publicKey} -> {symmetricKey}: a new 3DES key for this client, RSA-encrypted. */
    private Object getSecretKey(Call call) {
        String publicKey = call.str("publicKey");
        if (publicKey == null || publicKey.isEmpty()) {
            throw Backend.fail(1, "公钥不能为空");
        }
        Map<String, String> data = new HashMap<>();
        data.put("symmetricKey", SecretKeys.issue(store, call.header("DeviceIdentifier"), publicKey));
        return data;
    }

    private Object getTelCheckRegular(Call call) {
        Map<String, String> data = new HashMap<>();
        data.put("regular", TEL_REGULAR);
        return data;
    }

    /** {tel} -> {isHas}: whether a doctor account has this number. */
    private Object seachTel(Call call) {
        Map<String, Boolean> data = new HashMap<>();
        data.put("isHas", store.accountsByTel.containsKey(call.str("tel")));
        return data;
    }

    /** {tel} -> outcome in the code: 2 a doctor account has it, 4 no account has it. */
    private Object seachTelV2(Call call) {
        String tel = checkedTel(call.str("tel"));
        if (store.accountsByTel.containsKey(tel)) {
            return Backend.ok(2, "该手机号已注册", null);
        }
        return Backend.ok(4, "该手机号尚未注册，请先注册", null);
    }

    /**
     * {secretPar: 3DES of {mobile, type}}: sends a 6-digit code to the phone (1 register, 2 reset,
     * 4 withdrawal: WalletEndpoints.withdrawCash checks it).
     */
    private Object getSendNum(Call call) {
        JsonObject par = b.decrypt(call, "secretPar");
        String tel = checkedTel(par.has("mobile") ? par.get("mobile").getAsString() : null);
        int type = par.has("type") ? par.get("type").getAsInt() : 0;
        boolean registered = store.accountsByTel.containsKey(tel);
        if (type == SMS_REGISTER && registered) {
            throw Backend.fail(1, "该手机号已注册，请直接登录");
        }
        if ((type == SMS_RESET_PASSWORD || type == WalletEndpoints.SMS_WITHDRAW) && !registered) {
            throw Backend.fail(1, "该手机号尚未注册");
        }
        if (type != SMS_REGISTER && type != SMS_RESET_PASSWORD && type != WalletEndpoints.SMS_WITHDRAW) {
            throw Backend.fail(1, "验证码类型不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.smsCodes.put(tel, new Store.Sms(code, type));
        return Backend.ok(0, "验证码已发送", null);
    }

    /** {tel, pass, idCode, type, invite}: a new doctor account, once the SMS code matches. */
    private Object newRegist(Call call) {
        String tel = checkedTel(call.str("tel"));
        if (store.accountsByTel.containsKey(tel)) {
            throw Backend.fail(1, "该手机号已注册，请直接登录");
        }
        useSmsCode(tel, call.str("idCode"), SMS_REGISTER);
        String pass = checkedPassword(call.str("pass"));
        String inviterUid = null;
        String invite = call.str("invite");
        if (invite != null && !invite.trim().isEmpty()) {
            for (Account a : store.accountsByTel.values()) {
                if (invite.trim().equalsIgnoreCase(a.info.get("invite").getAsString())) {
                    inviterUid = a.uid;
                }
            }
            if (inviterUid == null) {
                throw Backend.fail(1, "邀请码不存在");
            }
        }
        Account account = new Account(String.valueOf(store.nextId("uid")), tel, pass);
        account.invitedBy = inviterUid;
        account.info.addProperty("type", String.valueOf(call.integer("type", DOCTOR_TYPE)));
        account.info.addProperty("state", "0");
        account.info.addProperty("invite", "YQ" + account.uid);
        account.info.addProperty("registerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ProfileEndpoints.blankProfile(account.info);
        store.addAccount(account);
        return Backend.ok(0, "注册成功", null);
    }

    /** {secretUser: 3DES of {tel, password}} -> the profile with a new token. */
    private Object newLogin(Call call) {
        JsonObject user = b.decrypt(call, "secretUser");
        String tel = user.has("tel") ? user.get("tel").getAsString() : null;
        String password = user.has("password") ? user.get("password").getAsString() : null;
        Account account = store.accountsByTel.get(tel);
        if (account == null) {
            throw Backend.fail(1, "该手机号尚未注册");
        }
        if (!account.pass.equals(password)) {
            throw Backend.fail(1, "密码错误");
        }
        JsonObject data = account.info.deepCopy();
        data.addProperty("token", store.issueToken(account));
        return Backend.ok(0, "登录成功", data);
    }

    private Object logout(Call call) {
        Account me = b.requireDoctor(call);
        store.tokens.values().remove(me.uid);
        return Backend.ok(0, "已退出登录", null);
    }

    private Object getDoctorUserInfo(Call call) {
        return b.requireDoctor(call).info.deepCopy();
    }

    /** {tel, pass, idCode}: a new password, once the reset code matches. */
    private Object updatePassBycode(Call call) {
        String tel = checkedTel(call.str("tel"));
        Account account = store.accountsByTel.get(tel);
        if (account == null) {
            throw Backend.fail(1, "该手机号尚未注册");
        }
        useSmsCode(tel, call.str("idCode"), SMS_RESET_PASSWORD);
        account.pass = checkedPassword(call.str("pass"));
        return Backend.ok(0, "密码已重置", null);
    }

    private static String checkedTel(String tel) {
        if (tel == null || !Pattern.matches(TEL_REGULAR, tel.trim())) {
            throw Backend.fail(1, "手机号格式不正确");
        }
        return tel.trim();
    }

    static String checkedPassword(String pass) {
        if (pass == null || pass.length() < 6) {
            throw Backend.fail(1, "密码不能少于6位");
        }
        return pass;
    }

    /** Checks the code against the one last sent to the phone for this purpose, then spends it. */
    private void useSmsCode(String tel, String code, int type) {
        Store.Sms sms = store.smsCodes.get(tel);
        if (sms == null || sms.type != type || !sms.code.equals(code == null ? null : code.trim())) {
            throw Backend.fail(1, "验证码不正确,请重新输入!");
        }
        store.smsCodes.remove(tel);
    }
}
