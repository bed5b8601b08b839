/*
 * Tests the herb editor that a prescription row opens. setUp logs a new doctor in, opens the
 * prescription screen through WritePrescriptionTest.open, and sets the first row to 汤药 代煎 200ml
 * before any test taps it. Herbs are entered through addHerb, which presses key labels in whatever
 * dialog is showing. Saved herbs reach the row only after Taps.returnResult passes the editor's
 * result back to the prescription screen. Both tests reuse that first row, so `screen` and `row`
 * are set anew for each test.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.SelectHerbsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.data.model.CrudedJson;

/**
 * SelectHerbsActivity opened from a prescription row (汤药 代煎 at 同君中药房): herbs found in the
 * local herb database by their jianpin typed on the letter keyboard, doses typed on the number
 * pad, saved back into the row.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectHerbsTest extends WithBackend {

    /**
     * Registered as a new account by Rx.start in setUp; WritePrescriptionTest registers a
     * different number.
     */
    private static final String PHONE = "13800001103";

    /**
     * Set in setUp for each test; `row` is the first child of its row container.
     */
    private ElectronicPrescriptionActivity screen;
    private View row;

    @Before
    public void setUp() throws Exception {
        // Must come first: Rx.start logs in and sets Rx.main before the prescription screen is
        // started.
        Rx.start(backend, PHONE);
        screen = WritePrescriptionTest.open();
        row = WritePrescriptionTest.row(screen, 0);
        // The herb editor is opened only after the row has a dosage form and its type sheets are
        // answered.
        WritePrescriptionTest.chooseForm(row, "汤药", "代煎", "200ml");
    }

    private SelectHerbsActivity openHerbs() {
        row.findViewById(R.id.editor_herbs).performClick();
        // awaitNext returns the activity started by the click; the cast fails if a different
        // screen opened.
        return (SelectHerbsActivity) AppRun.awaitNext();
    }

    /** Types the letters on the letter keyboard, taps the first herb found and types its dose. */
    static void addHerb(Activity herbs, String letters, String dose) {
        // Each letter is pressed as its own key label in the dialog, so "GC" is two taps, "G" then
        // "C".
        for (char c : letters.toCharArray()) {
            Taps.inDialog(String.valueOf(c));
        }
        // tapRow waits for the search results, then picks the first match.
        Rx.tapRow(herbs.findViewById(R.id.recyclerView), 0);
        // An empty dose presses nothing, so only 完成 follows; the refusal test uses this to leave a
        // dose blank.
        for (char c : dose.toCharArray()) {
            Taps.inDialog(String.valueOf(c));
        }
        Taps.inDialog("完成");
    }

    @Test
    public void herbsFoundByJianpinAreSavedIntoTheRow() {
        SelectHerbsActivity herbs = openHerbs();
        addHerb(herbs, "GC", "10");
        addHerb(herbs, "RS", "9");
        // 19.0g is 10 + 9. The yuan sign is replaced by $ before comparing.
        assertEquals("共2味、19.0g、$16.80", Taps.text(herbs.getWindow().getDecorView(), R.id.title_content)
                .replace("￥", "$"));
        herbs.findViewById(R.id.tv_option).performClick();
        assertEquals(500, shadowOf(herbs).getResultCode());
        // Delivers the editor's result to the prescription screen, which fills the row.
        Taps.returnResult(screen, herbs);

        @SuppressWarnings("unchecked")
        List<CrudedJson> chosen = (List<CrudedJson>) ((RecyclerView) row.findViewById(R.id.recycler_view)).getTag();
        assertEquals("甘草 10", chosen.get(0).getName() + " " + chosen.get(0).getWeight());
        assertEquals("人参 9", chosen.get(1).getName() + " " + chosen.get(1).getWeight());
        // The expected text is built with double arithmetic: 19.0 * 7 gives "133.0", so the row
        // must show 共2味药材，总重量133.0g.
        assertEquals("共2味药材，总重量" + 19.0 * 7 + "g", Taps.text(row, R.id.tvTotalWeight));
    }

    @Test
    public void missingHerbsEmptyDosesAndDelistedHerbsAreRefused() {
        SelectHerbsActivity herbs = openHerbs();
        // Saving with no herbs is refused by a toast instead of closing the editor.
        herbs.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("您还未选择药材");
        // Saving closed the letter keyboard; touching the search box opens it again.
        herbs.findViewById(R.id.keyword).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        addHerb(herbs, "RS", "");
        herbs.findViewById(R.id.tv_option).performClick();
        // A herb with no dose is refused, and the toast names that herb.
        AppRun.awaitToast("人参数量不能为空");
        herbs.onBackPressed();
        // Discarding on back finishes the editor with no result intent, so the row is left
        // unchanged.
        Taps.inDialog("不保存并退出");
        assertTrue(herbs.isFinishing());
        assertNull(shadowOf(herbs).getResultIntent());

        // The row's pharmacy (chosen on the prescription screen) lacks 人参 of 四君子汤.
        row.findViewById(R.id.tv_switch_pharmacy).performClick();
        // The pharmacy dialog loads its list asynchronously; the test polls until both the dialog
        // and its list exist.
        AppRun.await(() -> Taps.dialog() != null && Taps.dialog().findViewById(R.id.recycler_view) != null);
        // Row 1 is the second pharmacy. Switching pharmacies asks again for the type and spec,
        // which the next two taps answer.
        Rx.tapRow(Taps.dialog().findViewById(R.id.recycler_view), 1);
        Taps.inDialog("代煎");
        Taps.inDialog("200ml");
        WritePrescriptionTest.takeClassic(screen, row, "四君子");
        // Tapping a row that already holds herbs opens the editor on them, priced at the row's
        // current pharmacy.
        row.findViewById(R.id.prescription_rl).performClick();
        SelectHerbsActivity lacking = (SelectHerbsActivity) AppRun.awaitNext();
        lacking.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("人参,已下架，请重新选择");
    }
}
