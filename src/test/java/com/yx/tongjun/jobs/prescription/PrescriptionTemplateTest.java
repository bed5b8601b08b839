/*
 * Runs prescription templates from the list screen, opened directly. Its tv_option button opens
 * the template editor. addHerb drives the editor's letter keyboard and number pad through dialog
 * taps, and press sends hardware keys. The backend's stored prescriptions for the doctor are read
 * through templates() after each step. The tests cover creating, renaming and deleting a template,
 * the editor's validation order, and leaving the editor with and without herbs added.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.PrescriptionTemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Prescription templates as the Mine tab opens them (PrescriptionTemplateActivity): a new one
 * made on NewAddPresriptionTemplateActivity from herbs found by jianpin on its letter keyboard,
 * with doses from its number pad; edited (renamed) and deleted from the list; left with the
 * back key, which asks first once herbs were added.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTemplateTest extends WithBackend {

    private static final String PHONE = "13800001106";

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
    }

    private static Activity openList() {
        // Each call starts a new list activity, which shows the backend's templates as they are at
        // that moment.
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PrescriptionTemplateActivity.class));
    }

    private List<JsonObject> templates() {
        return backend.prescriptions.prescriptionsOf(Rx.doctor(backend, PHONE).uid);
    }

    /** Opens the letter keyboard, types the letters, taps the first herb found and types its dose. */
    private static void addHerb(Activity editor, String letters, String dose) {
        // Tapping the keyword field opens the letter keyboard dialog, and each letter is tapped as
        // a key labelled with that character.
        editor.findViewById(R.id.keyword).performClick();
        for (char c : letters.toCharArray()) {
            Taps.inDialog(String.valueOf(c));
        }
        // The first herb found is taken, and the number pad then takes the dose digits; an empty
        // dose taps no digit.
        Rx.tapRow(Taps.dialog().findViewById(R.id.recyclerView), 0);
        for (char c : dose.toCharArray()) {
            Taps.inDialog(String.valueOf(c));
        }
        Taps.inDialog("完成");
    }

    /** Presses and releases the hardware key on the screen. */
    private static void press(Activity screen, int keyCode) {
        // A down and an up event are sent, and the main looper is then run to idle, so any dialog
        // or finish that follows is already visible.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        AppRun.idle();
    }

    @Test
    public void templateIsCreatedEditedAndDeleted() {
        Activity list = openList();
        list.findViewById(R.id.tv_option).performClick();
        Activity editor = AppRun.awaitNext();
        ((EditText) editor.findViewById(R.id.template_name_et)).setText("补气方");
        ((EditText) editor.findViewById(R.id.template_efficacy_et)).setText("补气健脾");
        addHerb(editor, "HQ", "15");
        addHerb(editor, "DS", "10");
        // The dose digits typed with HQ and DS, 15 and 10, add up to 25.0g.
        assertEquals("共2味药材，总重量25.0g", Taps.text(editor.getWindow().getDecorView(), R.id.tvTotalWeight));
        editor.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("创建成功!");
        assertEquals("补气方", templates().get(0).get("pname").getAsString());
        assertEquals("1003", templates().get(0).getAsJsonArray("cruded_json").get(0).getAsJsonObject().get("no").getAsString());

        Activity again = openList();
        RecyclerView rows = again.findViewById(R.id.xRecleview);
        // Tapping a row opens the editor filled from that template.
        Rx.tapRow(rows, 0);
        Activity edit = AppRun.awaitNext();
        assertEquals("补气方", Taps.text(edit.getWindow().getDecorView(), R.id.template_name_et));
        ((EditText) edit.findViewById(R.id.template_name_et)).setText("四君补气方");
        edit.findViewById(R.id.tv_option).performClick();
        AppRun.await(edit::isFinishing);
        assertEquals("四君补气方", templates().get(0).get("pname").getAsString());
        // Renaming updates the template in place, and no second one is added.
        assertEquals(1, templates().size());

        // The delete button asks for confirmation before the template is removed from the backend.
        Taps.laidOutRow(rows, 0).findViewById(R.id.prescription_delete).performClick();
        Taps.inDialog("确定");
        AppRun.awaitToast("删除成功!");
        assertEquals(0, templates().size());
    }

    @Test
    public void aTemplateNeedsANameHerbsAndDoses() {
        // The variable first holds the list activity and is replaced by the editor it opens.
        Activity editor = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PrescriptionTemplateActivity.class));
        editor.findViewById(R.id.tv_option).performClick();
        editor = AppRun.awaitNext();
        // Save checks the name first, then whether any herb is chosen, then each herb's dose.
        editor.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("请填写处方名称");
        ((EditText) editor.findViewById(R.id.template_name_et)).setText("补气方");
        editor.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("您还未选择药材");
        addHerb(editor, "HQ", "");
        editor.findViewById(R.id.tv_option).performClick();
        // HQ found 黄芪, whose dose was left empty.
        AppRun.awaitToast("黄芪数量不能为空");
        assertEquals(0, templates().size());
    }

    @Test
    public void onlyBackLeavesTheEditorAndItAsksOnceAHerbIsAdded() {
        openList().findViewById(R.id.tv_option).performClick();
        Activity editor = AppRun.awaitNext();
        // A key other than back does not close the editor.
        press(editor, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertFalse(editor.isFinishing());

        addHerb(editor, "HQ", "15");
        // With a herb added, back asks for confirmation instead of finishing at once.
        press(editor, KeyEvent.KEYCODE_BACK);
        assertEquals("确定退出吗?", Taps.text(Taps.dialog(), R.id.content));
        assertFalse(editor.isFinishing());
        // 不保存并退出 finishes the editor without creating a template.
        Taps.inDialog("不保存并退出");
        assertTrue(editor.isFinishing());
        assertEquals(0, templates().size());
    }
}
