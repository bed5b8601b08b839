/*
 * Walks the doctor's weekly visit grid, whose cells have ids of the form tv_ followed by day and
 * period digits; tv_32 opens the place picker with vdate "3" and vtime "1". Places are created
 * through the editor and counted in backend.visits.addresses, and the visit saved for a cell in
 * backend.visits.visits. Results on the grid are read from the cell's own text. The second test
 * runs the editor's checks for empty fields and the time range.
 */
package com.yx.tongjun.jobs.institutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.EditorVisitActivity;
import com.yx.tongjun.mine.ui.activity.SelectVisitAddressActivity;
import com.yx.tongjun.mine.ui.activity.VisitInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's own visits (我的坐诊): VisitInformationActivity's week of three
 * periods; a cell opens SelectVisitAddressActivity for its day and period, where places are added
 * and edited (EditorVisitActivity), one is chosen and saved for the cell, or deleted; each change
 * posts "refreshvisit" and the week shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest extends WithBackend {

    /**
     * One phone, registered anew by each test.
     */
    private static final String PHONE = "13800001421";

    @Test
    public void placesOfTheWeek() {
        // The uid is kept to compare with the owner of the stored visit.
        String uid = AppRun.registerDoctor(backend, PHONE, "李明", "主治医师").uid;
        // Row 3 of the Mine tab opens the week. Empty cells show "+", checked at the first and
        // last cells.
        Activity week = AppRun.openMineRow(AppRun.logInToMineTab(PHONE), 3);
        assertEquals(VisitInformationActivity.class, week.getClass());
        AppRun.await(() -> "+".equals(Taps.text(week, R.id.tv_11)) && "+".equals(Taps.text(week, R.id.tv_73)));

        // Wednesday afternoon: two places are added, the second is chosen.
        week.findViewById(R.id.tv_32).performClick();
        Activity select = AppRun.awaitNext();
        assertEquals(SelectVisitAddressActivity.class, select.getClass());
        assertEquals("3", select.getIntent().getStringExtra("vdate"));
        assertEquals("1", select.getIntent().getStringExtra("vtime"));
        // One morning place and one afternoon place, each added through the editor.
        addPlace(select, "同君中医馆", "越秀路1号", "020-88886666", 8, 0, 11, 30);
        addPlace(select, "仁和堂", "中山路8号", "020-66668888", 14, 0, 17, 0);
        RecyclerView places = select.findViewById(R.id.main_recycle);
        AppRun.await(() -> places.getAdapter().getItemCount() == 2);
        assertEquals(2, backend.visits.addresses.size());
        // Row 1 is the second place. After saving, the cell shows the name, a newline, then
        // start~end.
        Taps.laidOutRow(places, 1).findViewById(R.id.select_zuozhen_rl).performClick();
        select.findViewById(R.id.save).performClick();
        AppRun.await(() -> Taps.text(week, R.id.tv_32).equals("仁和堂\n14:00~17:00"));
        assertTrue(select.isFinishing());
        // Exactly one visit exists here, so the first value is that visit. It stores the owner,
        // day and period as strings.
        JsonObject visit = backend.visits.visits.values().iterator().next();
        assertEquals(List.of(uid, "3", "1"), List.of(visit.get("uid").getAsString(),
                visit.get("vdate").getAsString(), visit.get("vtime").getAsString()));

        // The cell's place comes checked; editing it changes the cell.
        week.findViewById(R.id.tv_32).performClick();
        Activity again = AppRun.awaitNext();
        RecyclerView list = again.findViewById(R.id.main_recycle);
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        // Reopened, row 1 is checked because it is the place saved for this cell.
        assertTrue(((RadioButton) Taps.laidOutRow(list, 1).findViewById(R.id.select_zuozhen)).isChecked());
        Taps.laidOutRow(list, 1).findViewById(R.id.tv_edit).performClick();
        Activity edit = AppRun.awaitNext();
        assertEquals("中山路8号", Taps.text(edit, R.id.et_address));
        assertEquals(edit.getString(R.string.editor_visit_address), Taps.text(edit, R.id.tv_title));
        ((EditText) edit.findViewById(R.id.et_name)).setText("仁和堂国医馆");
        // Saving renames the place, and the grid cell shows the new name without being reopened.
        edit.findViewById(R.id.butt_add).performClick();
        AppRun.await(() -> Taps.text(week, R.id.tv_32).equals("仁和堂国医馆\n14:00~17:00"));

        // Deleting the place frees the cell.
        Taps.laidOutRow(list, 1).findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppRun.await(() -> "+".equals(Taps.text(week, R.id.tv_32)));
        assertEquals(1, list.getAdapter().getItemCount());
        // The other place remains, and the visit that used the deleted place is gone as well.
        assertEquals(List.of("同君中医馆"), names());
        assertTrue(backend.visits.visits.isEmpty());
    }

    @Test
    public void aPlaceNeedsEveryFieldAndAnEndAfterItsStart() {
        AppRun.registerDoctor(backend, PHONE, "李明", "主治医师");
        Activity week = AppRun.openMineRow(AppRun.logInToMineTab(PHONE), 3);
        week.findViewById(R.id.tv_11).performClick();
        Activity select = AppRun.awaitNext();
        // 添加 on the picker opens the editor in add mode, titled add_visit_address.
        select.findViewById(R.id.butt_add).performClick();
        Activity add = AppRun.awaitNext();
        assertEquals(add.getString(R.string.add_visit_address), Taps.text(add, R.id.tv_title));
        String missing = add.getString(R.string.please_writemsg);
        int[] fields = {R.id.et_name, R.id.et_address, R.id.et_tel};
        String[] values = {"同君中医馆", "越秀路1号", "020-88886666"};
        // Each pass saves with the current field still empty and expects the missing-field toast,
        // then fills that field: name, address, phone.
        for (int i = 0; i < fields.length; i++) {
            add.findViewById(R.id.butt_add).performClick();
            AppRun.awaitToast(missing);
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        // All text fields are filled but no time is picked, so saving is still refused.
        add.findViewById(R.id.butt_add).performClick();
        AppRun.awaitToast(missing);
        // A start equal to the end, and an end before the start, are both rejected. Either way the
        // time text stays empty.
        Doctors.pickHours(add, R.id.tv_time, 9, 30, 9, 30);
        AppRun.awaitToast("请选择正确的时间");
        Doctors.pickHours(add, R.id.tv_time, 10, 0, 9, 45);
        AppRun.awaitToast("请选择正确的时间");
        assertEquals("", Taps.text(add, R.id.tv_time));
        // No invalid attempt stored an address.
        assertTrue(backend.visits.addresses.isEmpty());
        Doctors.pickHours(add, R.id.tv_time, 9, 5, 10, 0);
        // The hour is unpadded and the minutes take two digits, so 9 and 5 give "9:05".
        assertEquals("9:05~10:00", Taps.text(add, R.id.tv_time));
    }

    /** On SelectVisitAddressActivity: 添加 opens EditorVisitActivity; the place is filled in and saved, then the list shows again. */
    private void addPlace(Activity select, String name, String address, String tel, int fromHour, int fromMinute,
                          int toHour, int toMinute) {
        // The count is taken before the save, so the wait below sees the one new address.
        int count = backend.visits.addresses.size();
        select.findViewById(R.id.butt_add).performClick();
        Activity add = AppRun.awaitNext();
        assertEquals(EditorVisitActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_address)).setText(address);
        ((EditText) add.findViewById(R.id.et_tel)).setText(tel);
        Doctors.pickHours(add, R.id.tv_time, fromHour, fromMinute, toHour, toMinute);
        add.findViewById(R.id.butt_add).performClick();
        // Waits for both the editor finishing and the new address being stored.
        AppRun.await(() -> add.isFinishing() && backend.visits.addresses.size() == count + 1);
        // Back on the list, which loads again when it shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(select);
    }

    /**
     * Collects every stored address's vname, in the iteration order of addresses.values().
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (JsonObject address : backend.visits.addresses.values()) {
            names.add(address.get("vname").getAsString());
        }
        return names;
    }
}
