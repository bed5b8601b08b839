/*
 * Registers and logs in, opens SettingActivity directly and taps exit twice: first answering the
 * confirmation with cancel, then with sure. It checks the backend's live tokens, the token
 * HeaderConfig holds and that LoginActivity opens.
 */
package com.yx.tongjun.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.SettingActivity;
import com.yx.tongjun.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.http.HeaderConfig;

/**
 * Logging out from the settings: after the confirmation the server ends the token, the app forgets
 * it and opens the login screen; cancelling keeps the doctor logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest extends WithBackend {

    private static final String PHONE = "13800000031";

    @Test
    public void logOutFromSettings() {
        AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        // The backend's tokens map holds uids as values, so containsValue(uid) tells whether any
        // token for this account is still live.
        String uid = backend.store.accountsByTel.get(PHONE).uid;
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        settings.findViewById(R.id.butt_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick();
        // Cancelling only closes the dialog, and the server still holds a token for the account.
        assertFalse(confirm.isShowing());
        assertTrue(backend.store.tokens.containsValue(uid));

        settings.findViewById(R.id.butt_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(LoginActivity.class, AppRun.awaitNext().getClass());
        // After logout the app's saved token is expected to be the empty string, no token for the
        // uid is left on the server, and the settings screen is finishing.
        assertEquals("", HeaderConfig.getToken());
        assertFalse(backend.store.tokens.containsValue(uid));
        assertTrue(settings.isFinishing());
    }
}
