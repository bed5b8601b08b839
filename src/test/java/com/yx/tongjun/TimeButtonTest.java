/*
 * Tests TimeButton's SMS-code countdown by moving Robolectric's clock forward with AppRun.idleFor,
 * on buttons built straight from an attribute set that carries their label. One test follows a
 * single button from 60 seconds down to enabled again. The other destroys a button part way
 * through and expects a button created afterwards to continue from the remaining time.
 * MDApplication.map is static state, so it is nulled after each test.
 */
package com.yx.tongjun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SMS-code button of RegisterActivity and ResetPasswordActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeButtonTest {

    /**
     * The android:text given here is the label the button is expected to show again once the
     * countdown ends.
     */
    private static TimeButton button(String text) {
        return new TimeButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, text).build());
    }

    /**
     * Nulling the static map keeps a countdown left by one test from carrying into the next.
     */
    @After
    public void forgetSavedCountdown() {
        MDApplication.map = null;
    }

    @Test
    public void countsDownSixtySecondsThenAllowsANewCode() {
        TimeButton button = button("发送验证码");
        button.goTime();
        assertFalse(button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());

        // Worked numbers: 1000 ms takes the label from 60 to 59, 58000 ms more brings it to 1 with
        // the button still disabled, and the last 1000 ms completes the 60 seconds and restores
        // the label.
        AppRun.idleFor(1000);
        assertEquals("59秒后重新获取", button.getText().toString());
        AppRun.idleFor(58000);
        assertEquals("1秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        AppRun.idleFor(1000);
        assertTrue(button.isEnabled());
        assertEquals("发送验证码", button.getText().toString());
    }

    @Test
    public void reopenedScreenContinuesTheCountdown() {
        TimeButton first = button("获取验证码");
        first.goTime();
        // With 20 s gone on the first button, the second button's onCreate(null) is expected to
        // resume at 40, and 40 s more ends the countdown.
        AppRun.idleFor(20000);
        first.onDestroy();

        TimeButton second = button("获取验证码");
        second.onCreate(null);
        assertFalse(second.isEnabled());
        assertEquals("40秒后重新获取", second.getText().toString());
        AppRun.idleFor(40000);
        assertTrue(second.isEnabled());
        assertEquals("获取验证码", second.getText().toString());
    }
}
