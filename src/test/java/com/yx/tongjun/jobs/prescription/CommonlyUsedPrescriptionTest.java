/*
 * Runs the commonly used prescription flow against the test backend: a first prescription screen
 * submits a prescription with its save box ticked, and a second entry is saved. A second
 * prescription screen then opens the list from its first row. The list is checked against the
 * backend, narrowed by search to no rows and then to one row, and that row is returned to the
 * prescription row. Each wait on the adapter's count comes before an assertion, because the list
 * loads and filters after the call that starts it.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.CommonlyUsedPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Commonly used prescriptions: one kept when a written prescription is marked 保存为常用处方, one
 * saved as the doctor's own; CommonlyUsedPrescriptionActivity, opened from a prescription row,
 * lists and searches them and puts the one tapped into the row.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonlyUsedPrescriptionTest extends WithBackend {

    private static final String PHONE = "13800001105";

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
    }

    @Test
    public void keptPrescriptionsAreListedSearchedAndTaken() {
        // The first screen only produces the kept entry: ticking the save box with a name makes
        // the submitted prescription a template named 养血调经方.
        ElectronicPrescriptionActivity written = WritePrescriptionTest.open();
        ((EditText) written.findViewById(R.id.diagnosis_et)).setText("血虚");
        View r1 = WritePrescriptionTest.row(written, 0);
        WritePrescriptionTest.chooseForm(r1, "汤药", "自煎");
        WritePrescriptionTest.takeClassic(written, r1, "四物");
        ((CheckBox) r1.findViewById(R.id.save_prescription)).setChecked(true);
        ((EditText) r1.findViewById(R.id.prescription_name)).setText("养血调经方");
        written.findViewById(R.id.create_prescription).performClick();
        // Submitting asks for confirmation, and the next screen is awaited, so the submit has
        // finished before the second entry is saved.
        Taps.inDialog("确定");
        AppRun.awaitNext();
        Rx.saveOwn("健脾方", "健脾益气", "1004:12", "1005:15");

        // A fresh prescription screen is used so the picked entry lands in an empty row whose form
        // is 汤药 代煎 150ml.
        ElectronicPrescriptionActivity screen = WritePrescriptionTest.open();
        View row = WritePrescriptionTest.row(screen, 0);
        WritePrescriptionTest.chooseForm(row, "汤药", "代煎", "150ml");
        row.findViewById(R.id.commonly_used_prescription).performClick();
        CommonlyUsedPrescriptionActivity list = (CommonlyUsedPrescriptionActivity) AppRun.awaitNext();
        RecyclerView rows = list.findViewById(R.id.xRecleview);
        // Both kept entries must have reached the list before the backend's copy is read; the
        // backend lists the kept prescription first, with its four herbs.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 2);
        List<JsonObject> kept = backend.prescriptions.prescriptionsOf(Rx.doctor(backend, PHONE).uid);
        assertEquals("养血调经方", kept.get(0).get("pname").getAsString());
        assertEquals(4, kept.get(0).getAsJsonArray("cruded_json").size());

        ((EditText) list.findViewById(R.id.et_chufang_tel)).setText("没有这个方");
        // A search text that matches no entry empties the list and shows the empty view; 养血
        // afterwards matches only the kept prescription.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_data).getVisibility());
        ((EditText) list.findViewById(R.id.et_chufang_tel)).setText("养血");
        AppRun.await(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping the single row finishes the list with a result, which returnResult hands to the
        // prescription screen so the row takes that entry.
        Rx.tapRow(rows, 0);
        Taps.returnResult(screen, list);
        assertEquals("养血调经方", Taps.text(row, R.id.prescription_name));
        // The expected weight is built as 36.0 * 7 so the text follows Java's double formatting,
        // giving 共4味药材，总重量252.0g.
        assertEquals("共4味药材，总重量" + 36.0 * 7 + "g", Taps.text(row, R.id.tvTotalWeight));
    }
}
