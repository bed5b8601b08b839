/*
 * Before each test, setUp registers PHONE and logs in with abc123. Each test then works on one of
 * two screens: the reset screen reached through LoginActivity's forgot link, or ModifyPwdActivity
 * reached from SettingActivity. Helpers fill a screen's fields and press butt_sure. Tests read the
 * toast for the outcome and the backend store's pass field to see whether the password changed.
 */
package com.yx.tongjun.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.ModifyPwdActivity;
import com.yx.tongjun.mine.ui.activity.SettingActivity;
import com.yx.tongjun.ui.activity.LoginActivity;
import com.yx.tongjun.ui.activity.MainActivity;
import com.yx.tongjun.ui.activity.RegisterActivity;
import com.yx.tongjun.ui.activity.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Passwords: a forgotten one reset with the SMS code from the login screen (the app then logs in
 * with it), and a known one changed on ModifyPwdActivity from the settings; the checks both
 * screens make before asking the server, and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends WithBackend {

    private static final String PHONE = "13800000021";

    @Before
    public void setUp() throws Exception {
        // This runs after WithBackend's startBackend, so backend is already set here.
        assertEquals(MainActivity.class, AppRun.registerAndLogIn(backend, PHONE, "abc123").getClass());
    }

    /** From a fresh login screen with this phone typed, taps 忘记密码; returns the reset screen. */
    private static Activity resetScreen(String phone) {
        // A new LoginActivity is started even though setUp left the app logged in. The phone typed
        // here is expected to carry over into the reset screen's et_tel.
        Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        login.findViewById(R.id.ll_forget_pswd).performClick();
        Activity reset = AppRun.awaitNext();
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        assertEquals(phone, ((TextView) reset.findViewById(R.id.et_tel)).getText().toString());
        return reset;
    }

    private static void submitReset(Activity reset, String code, String password) {
        ((EditText) reset.findViewById(R.id.et_yanzhengma)).setText(code);
        ((EditText) reset.findViewById(R.id.et_pass)).setText(password);
        reset.findViewById(R.id.butt_sure).performClick();
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        Activity reset = resetScreen(PHONE);
        // tb_butt asks the backend to send a code. The success toast is awaited before smsCodeFor
        // reads that code.
        reset.findViewById(R.id.tb_butt).performClick();
        AppRun.awaitToast(reset.getString(R.string.get_code_success));
        submitReset(reset, backend.smsCodeFor(PHONE), "xyz789");
        AppRun.awaitToast("成功找回密码!");
        assertEquals(MainActivity.class, AppRun.awaitNext().getClass());
        assertEquals("xyz789", backend.store.accountsByTel.get(PHONE).pass);

        // After the reset, the old password abc123 must be refused and the new one must log in.
        AppRun.logIn(PHONE, "abc123");
        AppRun.awaitToast("密码错误");
        AppRun.logIn(PHONE, "xyz789");
        assertEquals(MainActivity.class, AppRun.awaitNext().getClass());
    }

    @Test
    public void resetChecksItsFieldsAndSendsUnknownPhonesToRegister() {
        Activity reset = resetScreen(PHONE);
        // The screen's own checks come in this order: empty code, empty password, five characters,
        // a space, Chinese characters. Only the last submission passes them all, and the server
        // refuses its code, so the store still holds abc123.
        submitReset(reset, "", "xyz789");
        AppRun.awaitToast(reset.getString(R.string.input_code));
        submitReset(reset, "123456", "");
        AppRun.awaitToast(reset.getString(R.string.input_password));
        submitReset(reset, "123456", "xyz78");
        AppRun.awaitToast(reset.getString(R.string.password_tip));
        submitReset(reset, "123456", "xyz 789");
        AppRun.awaitToast("密码中不能有空格!");
        submitReset(reset, "123456", "xyz密码789");
        AppRun.awaitToast("密码中不能有中文");
        submitReset(reset, "123456", "xyz789");
        AppRun.awaitToast("验证码不正确,请重新输入!");
        assertEquals("abc123", backend.store.accountsByTel.get(PHONE).pass);

        // For a number never registered, asking for a code brings up a dialog offering 去注册. That
        // opens RegisterActivity with the number filled in, and no SMS code exists for it.
        String unknown = "13800000022";
        Activity other = resetScreen(unknown);
        other.findViewById(R.id.tb_butt).performClick();
        Taps.inDialog("去注册");
        Activity register = AppRun.follow();
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals(unknown, ((TextView) register.findViewById(R.id.et_tel)).getText().toString());
        assertNull(backend.smsCodeFor(unknown));
    }

    /** Opens the settings as the Mine tab does and taps 修改密码. */
    private static Activity modifyScreen() {
        // SettingActivity is started directly here, without going through MainActivity.
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(R.id.ll_editpass).performClick();
        Activity modify = AppRun.follow();
        assertEquals(ModifyPwdActivity.class, modify.getClass());
        return modify;
    }

    private static void submitChange(Activity modify, String old, String pass, String repeat) {
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText(pass);
        ((EditText) modify.findViewById(R.id.et_newrepeat_pwd)).setText(repeat);
        modify.findViewById(R.id.butt_sure).performClick();
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        Activity modify = modifyScreen();
        // The old password matches setUp's and the new one is six characters, repeated the same,
        // so the server accepts it and the screen finishes.
        submitChange(modify, "abc123", "new456", "new456");
        AppRun.awaitToast(modify.getString(R.string.modifysucess));
        assertTrue(modify.isFinishing());
        assertEquals("new456", backend.store.accountsByTel.get(PHONE).pass);

        AppRun.logIn(PHONE, "new456");
        assertEquals(MainActivity.class, AppRun.awaitNext().getClass());
    }

    @Test
    public void changeChecksLengthRepeatAndOldPassword() {
        Activity modify = modifyScreen();
        // "new45" has five characters and is refused before anything else. The screen checks the
        // new password's length and repeat before the empty old password. Only "abc124" reaches
        // the server, which answers 原密码错误 and keeps abc123.
        submitChange(modify, "abc123", "new45", "new45");
        AppRun.awaitToast(modify.getString(R.string.pwdsmallsix));
        submitChange(modify, "abc123", "new456", "new457");
        AppRun.awaitToast(modify.getString(R.string.twopwdnotsame));
        submitChange(modify, "", "new456", "new456");
        AppRun.awaitToast(modify.getString(R.string.inputoldpwd));
        submitChange(modify, "abc124", "new456", "new456");
        AppRun.awaitToast("原密码错误");
        assertFalse(modify.isFinishing());
        assertEquals("abc123", backend.store.accountsByTel.get(PHONE).pass);
    }
}
