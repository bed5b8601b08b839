/*
 * Checks the service settings screen against the backend. Each test registers one doctor, opens
 * the screen from the Mine tab, and reads the results from the doctor's info JsonObject,
 * UserManager and PrescriptionConfig. The first test saves the consultation limit and the price
 * share, reopening the screen after each save to see the stored values read back, then flips the
 * conversion switch. The second test picks a preset default dose, then shows that rejected custom
 * input leaves it unchanged.
 */
package com.yx.tongjun.jobs.institutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.ServiceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.base.config.PrescriptionConfig;
import app.data.UserManager;

/**
 * Services on ServiceSettingActivity (the Mine tab's 服务设置): the most
 * consultations, the share added to or taken off prescriptions' prices, the new-standard
 * conversion switch, and the default number of doses kept on the phone. (The departments of
 * HospitalServiceActivity are picked in InstitutionsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends WithBackend {

    /**
     * Both tests register this one phone anew.
     */
    private static final String PHONE = "13800001431";

    /**
     * Row 6 of the Mine tab. The class check fails at once if that row opens another screen.
     */
    private Activity open() {
        Activity settings = AppRun.openMineRow(AppRun.logInToMineTab(PHONE), 6);
        assertEquals(ServiceSettingActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void consultationsShareAndConversion() {
        // info is the registered doctor's JsonObject, and the saved fields are read from it.
        JsonObject info = AppRun.registerDoctor(backend, PHONE, "李明", "主治医师").info;
        Activity settings = open();
        // The screen counts as loaded when relativeLayout is visible and the fee field shows its
        // starting "0".
        AppRun.await(() -> settings.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE
                && "0".equals(Taps.text(settings, R.id.et_fees)));
        assertEquals("处方加价或减价后，患者端显示的药价随之变动", Taps.text(settings, R.id.tv_title));
        assertEquals(List.of("减少", "0"), List.of(Taps.text(settings, R.id.tv_state), Taps.text(settings, R.id.et_doc)));

        ((EditText) settings.findViewById(R.id.et_fees)).setText("30");
        settings.findViewById(R.id.tv_state).performClick();
        Taps.inDialog("增加");
        ((EditText) settings.findViewById(R.id.et_doc)).setText("15");
        // The percentage is stored as a signed fraction: 增加 with 15 gives "0.15". The save also
        // updates the logged-in user's max_consultation, and the screen finishes after the toast.
        settings.findViewById(R.id.save).performClick();
        AppRun.awaitToast("设置成功");
        assertTrue(settings.isFinishing());
        assertEquals(List.of("30", "0.15"), List.of(info.get("max_consultation").getAsString(),
                info.get("doctor_increase_ratio").getAsString()));
        assertEquals("30", UserManager.getUser().getMax_consultation());

        Activity again = open();
        AppRun.await(() -> "30".equals(Taps.text(again, R.id.et_fees)));
        // Reopened, "0.15" is shown again as the direction 增加 and the number 15.
        assertEquals(List.of("增加", "15"), List.of(Taps.text(again, R.id.tv_state), Taps.text(again, R.id.et_doc)));
        again.findViewById(R.id.tv_state).performClick();
        Taps.inDialog("减少");
        ((EditText) again.findViewById(R.id.et_doc)).setText("10");
        again.findViewById(R.id.save).performClick();
        AppRun.await(again::isFinishing);
        // 减少 with 10 is stored as a negative fraction, "-0.1".
        assertEquals("-0.1", info.get("doctor_increase_ratio").getAsString());

        // Only a tap on the switch sends it.
        Activity third = open();
        CheckBox convert = third.findViewById(R.id.is_convert);
        AppRun.await(() -> "10".equals(Taps.text(third, R.id.et_doc)));
        // a tap needs the switch's state from the server; while off, its arrival shows nothing
        AppRun.await(() -> ReflectionHelpers.getField(third, "convertTypeEntity") != null);
        // Pressed and then clicked, as a finger does. The toast and is_convert "1" show that the
        // change was sent.
        convert.setPressed(true);
        convert.performClick();
        AppRun.awaitToast("已开启新标换算");
        assertEquals("1", info.get("is_convert").getAsString());
        Activity fourth = open();
        CheckBox shown = fourth.findViewById(R.id.is_convert);
        // A fresh screen shows the switch checked from the stored value.
        AppRun.await(shown::isChecked);

        // a share of 29 percent comes back as 29, not 28
        ((EditText) fourth.findViewById(R.id.et_doc)).setText("29");
        fourth.findViewById(R.id.save).performClick();
        AppRun.await(fourth::isFinishing);
        // The direction is still 减少 from the earlier save, hence the minus sign.
        assertEquals("-0.29", info.get("doctor_increase_ratio").getAsString());
        Activity fifth = open();
        AppRun.await(() -> "29".equals(Taps.text(fifth, R.id.et_doc)));
    }

    @Test
    public void defaultDosesStayBetweenOneAnd999() {
        AppRun.registerDoctor(backend, PHONE, "李明", "主治医师");
        Activity settings = open();
        settings.findViewById(R.id.rl_default_dose).performClick();
        // A preset takes effect in PrescriptionConfig at once, and the row's text updates.
        Taps.inDialog("14 剂");
        AppRun.awaitToast("默认剂数已设为 14 剂，立即生效");
        assertEquals(14, PrescriptionConfig.getDefaultDose());
        assertEquals("14 剂", Taps.text(settings, R.id.tv_default_dose));

        // Each pair is an input and its expected toast. Zero is below the 1~999 range, and empty
        // input asks for a number.
        for (String[] input : new String[][]{{"0", "默认剂数范围：1~999 剂"}, {"", "请输入默认剂数"}}) {
            settings.findViewById(R.id.rl_default_dose).performClick();
            Taps.inDialog("自定义剂数");
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((EditText) Taps.find(dialog.getWindow().getDecorView(), "14")).setText(input[0]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.awaitToast(input[1]);
        }
        // Neither rejected input changes the stored default.
        assertEquals(14, PrescriptionConfig.getDefaultDose());
    }
}
