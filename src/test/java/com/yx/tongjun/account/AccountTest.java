/*
 * Each test gets a Backend from WithBackend and drives the app through AppRun helpers. It then
 * checks the screen opened next, the toasts shown, the token held by HeaderConfig and the
 * backend's own records. The user-info call is made directly through LoginPresenter, with a
 * BaseObserver bound to the current BaseActivity.
 */
package com.yx.tongjun.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.presenter.LoginPresenter;
import com.yx.tongjun.ui.activity.LoginActivity;
import com.yx.tongjun.ui.activity.MainActivity;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.UserInfoEntity;
import app.data.response.BaseResponseVO;
import app.http.HeaderConfig;

/**
 * Accounts through the app's screens against the backend: register with the SMS code (the app
 * then logs in), log in again on LoginActivity; a wrong SMS code and a wrong password are refused
 * with the server's message; an unknown token (code -1) ends at LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends WithBackend {

    private static final String PHONE = "13800000001";

    @Test
    public void registerThenLogIn() {
        assertEquals(MainActivity.class, AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD).getClass());
        // The token from the login that follows registration is kept so that the second login can
        // be shown to hand out a different one.
        String firstToken = HeaderConfig.getToken();

        AppRun.logIn(PHONE, AppRun.PASSWORD);
        BaseActivity main = (BaseActivity) AppRun.awaitNext();
        assertEquals(MainActivity.class, main.getClass());
        assertNotEquals(firstToken, HeaderConfig.getToken());

        // getDoctorUserInfo answers through the observer, not as a return value, so the data is
        // passed out through an AtomicReference and awaited. The tel it carries shows that the
        // token now sent belongs to this phone.
        AtomicReference<UserInfoEntity> user = new AtomicReference<>();
        LoginPresenter.getDoctorUserInfo(main, new BaseObserver<UserInfoEntity>(main) {
            @Override
            public void onSuccess(BaseResponseVO<UserInfoEntity> resp) {
                user.set(resp.getData());
            }
        });
        AppRun.await(() -> user.get() != null);
        assertEquals(PHONE, user.get().getTel());
    }

    @Test
    public void wrongSmsCodeAndWrongPasswordAreRefused() {
        Activity register = AppRun.registerScreen(backend, PHONE);
        String code = backend.smsCodeFor(PHONE);
        // Builds a different code from the real one by dropping its first digit and appending a
        // changed copy of it. For example, "123456" gives "234562", and a leading '9' becomes '0'
        // so the code stays all digits.
        String wrong = code.substring(1) + (code.charAt(0) == '9' ? '0' : (char) (code.charAt(0) + 1));
        AppRun.submitRegistration(register, wrong, AppRun.PASSWORD);
        AppRun.awaitToast("验证码不正确,请重新输入!");
        // Nothing is started after a refused code, so the same RegisterActivity is reused below
        // with the right code.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppRun.submitRegistration(register, code, AppRun.PASSWORD);
        assertEquals(MainActivity.class, AppRun.awaitNext().getClass());

        AppRun.logIn(PHONE, "abc1234");
        AppRun.awaitToast("密码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownTokenEndsAtLogin() {
        // The token is saved before MainActivity starts, so the user-info request goes out with
        // it. The plain BaseObserver adds no handling of its own, so the dialog and the move to
        // LoginActivity come from its default reaction to the server's refusal.
        HeaderConfig.saveToken("no-such-token");
        BaseActivity main = (BaseActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LoginPresenter.getDoctorUserInfo(main, new BaseObserver<UserInfoEntity>(main));

        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof IKnowCommonDialog);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) offline.findViewById(R.id.content)).getText().toString());
        offline.findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class, AppRun.awaitNext().getClass());
    }
}
