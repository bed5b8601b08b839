/*
 * Runs the pharmacy note and advice screens, which both open from a field of one prescription
 * screen. Each screen returns its text to that field through finishNote. A ticked 保存 keeps the
 * text as a template on the backend. A template list opened with btn_common is changed by
 * editAndDelete, and one tapped row comes back to the note screen. first finds the EditText inside
 * the edit dialog. Both tests expect exactly two kept templates before editAndDelete, which leaves
 * one: the edited one.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The pharmacy note (PharNoteTemplateSetActivity with PharNoteTemplateListActivity) and the advice
 * (YzTmpSetActivity with its chips and YzTmpListActivity) of the prescription screen: texts kept
 * as templates when ticked, listed, edited, deleted and picked, and returned to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteTemplatesTest extends WithBackend {

    private static final String PHONE = "13800001107";

    /**
     * The screen is created once per test in setUp, and every note and advice screen reports back
     * to it.
     */
    private ElectronicPrescriptionActivity screen;

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
        screen = WritePrescriptionTest.open();
    }

    /** Opens the note screen from the prescription screen's field with this id. */
    private Activity openNote(int field) {
        screen.findViewById(field).performClick();
        return AppRun.awaitNext();
    }

    /** Types the text, ticks (or not) 保存, taps 完成 and hands the result to the screen. */
    private void finishNote(Activity note, String remark, boolean keep) {
        // A null remark leaves the text already in the note, such as a template just picked from
        // the list.
        if (remark != null) {
            ((EditText) note.findViewById(R.id.et_remark)).setText(remark);
        }
        ((CheckBox) note.findViewById(R.id.cbSave)).setChecked(keep);
        note.findViewById(R.id.btn_done).performClick();
        // The done tap finishes the note with a result, and returnResult delivers it so the
        // screen's field shows the text.
        Taps.returnResult(screen, note);
    }

    /** In a template list: edits row 1 to this text and deletes row 0; returns the list. */
    private RecyclerView editAndDelete(Activity list, String text) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Exactly two kept templates are expected here. Row 1 is edited before row 0 is deleted,
        // so the edited one is the one left.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 2);
        Taps.laidOutRow(rows, 1).findViewById(R.id.btn_edit).performClick();
        // The edit dialog may show after the tap, so the test waits until it exists and holds an
        // EditText before typing.
        AppRun.await(() -> Taps.dialog() != null && first(Taps.dialog(), EditText.class) != null);
        first(Taps.dialog(), EditText.class).setText(text);
        Taps.inDialog("确定");
        AppRun.awaitToast("保存成功");
        Taps.laidOutRow(rows, 0).findViewById(R.id.btn_delete).performClick();
        Taps.inDialog("确定");
        AppRun.awaitToast("删除成功");
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first, in child order: the root itself if it matches, otherwise the first match
        // among its children, or null when none matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        // The instanceof check is part of the loop condition, so a leaf view that is not a
        // ViewGroup ends the loop without a cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pharmacyNotesAreKeptListedEditedDeletedAndPicked() {
        // Four notes are finished: two kept, one unticked and one empty but ticked. Only the two
        // non-empty ticked ones are stored, as the count of 2 shows.
        finishNote(openNote(R.id.phar_notes_tv), "加急配送", true);
        assertEquals("加急配送", Taps.text(screen.getWindow().getDecorView(), R.id.phar_notes_tv));
        finishNote(openNote(R.id.phar_notes_tv), "请代煎后分袋", true);
        finishNote(openNote(R.id.phar_notes_tv), "只用这一次", false);
        finishNote(openNote(R.id.phar_notes_tv), "", true);
        String uid = Rx.doctor(backend, PHONE).uid;
        assertEquals(2, backend.prescriptions.pharNotesOf(uid).size());

        Activity note = openNote(R.id.phar_notes_tv);
        note.findViewById(R.id.btn_common).performClick();
        Activity list = AppRun.awaitNext();
        RecyclerView rows = editAndDelete(list, "加急配送，周五前送达");
        // After the edit and delete only the edited template is left in row 0, and tapping it
        // returns it to the note screen.
        Rx.tapRow(rows, 0);
        Taps.returnResult(note, list);
        // The picked text is kept and 保存 is unticked, so finishing adds no third template.
        finishNote(note, null, false);
        assertEquals("加急配送，周五前送达", Taps.text(screen.getWindow().getDecorView(), R.id.phar_notes_tv));
        List<JsonObject> kept = backend.prescriptions.pharNotesOf(uid);
        assertEquals(1, kept.size());
        assertEquals("加急配送，周五前送达", kept.get(0).get("content").getAsString());
    }

    @Test
    public void adviceChipsAndRemarkAreJoinedSplitBackAndKept() {
        Activity advice = openNote(R.id.doctor_advice_tv);
        // The chips load after the screen opens, so the test waits until the time group holds 饭后服.
        AppRun.await(() -> Taps.find(advice.findViewById(R.id.cg_time), "饭后服") != null);
        for (String chip : new String[]{"忌辛辣", "忌生冷", "饭后服"}) {
            Taps.find(advice.getWindow().getDecorView(), chip).performClick();
        }
        finishNote(advice, "温水送服", true);
        // The ticked chips come first in tap order and the remark last, all joined by commas.
        assertEquals("忌辛辣,忌生冷,饭后服,温水送服", Taps.text(screen.getWindow().getDecorView(), R.id.doctor_advice_tv));

        // Reopening splits the field's text back: known chip texts tick their chips again and the
        // rest returns as the remark.
        Activity again = openNote(R.id.doctor_advice_tv);
        AppRun.await(() -> Taps.find(again.findViewById(R.id.cg_time), "饭后服") != null);
        assertTrue(((CompoundButton) Taps.find(again.findViewById(R.id.cg_taboo), "忌生冷")).isChecked());
        assertTrue(((CompoundButton) Taps.find(again.findViewById(R.id.cg_time), "饭后服")).isChecked());
        assertEquals("温水送服", Taps.text(again.getWindow().getDecorView(), R.id.et_remark));
        // The new remark is kept too, giving the two templates that editAndDelete expects.
        finishNote(again, "少量多次", true);

        Activity third = openNote(R.id.doctor_advice_tv);
        third.findViewById(R.id.btn_common).performClick();
        Activity list = AppRun.awaitNext();
        RecyclerView rows = editAndDelete(list, "温水送服，早晚各一次");
        Rx.tapRow(rows, 0);
        Taps.returnResult(third, list);
        finishNote(third, null, false);
        // The chips stay ticked and only the remark part is replaced by the picked template.
        assertEquals("忌辛辣,忌生冷,饭后服,温水送服，早晚各一次", Taps.text(screen.getWindow().getDecorView(), R.id.doctor_advice_tv));
        List<JsonObject> kept = backend.prescriptions.advicesOf(Rx.doctor(backend, PHONE).uid);
        assertEquals(1, kept.size());
        assertEquals("温水送服，早晚各一次", kept.get(0).get("tmpcontent").getAsString());
    }
}
