/*
 * Drives the screens of a doctor who runs one organisation, as Robolectric activities backed by
 * the backend object that WithBackend supplies. setUp registers the running doctor and creates the
 * organisation with its hours, remark and introduction, and every test reuses its id. Each test
 * first seeds members or bookings straight into the backend and then opens screens through AppRun.
 * Assertions check both what the views show and what the backend holds, so the test relies on the
 * screens writing to the same backend it reads. Loading ends after the click that starts it, so
 * checks wait on conditions with AppRun.await.
 */
package com.yx.tongjun.jobs.institutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.ClinicOrderManagerActivity;
import com.yx.tongjun.mine.ui.activity.PerferDetailsActivity;
import com.yx.tongjun.mine.ui.activity.SeatingMsgManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import backend.Account;

/**
 * Schedules of an organisation the doctor runs, from InstitutionalManager: the
 * doctors of the day picked on SeatingMsgManagerActivity (add, remove, apply to every week), which
 * a doctor who joined sees in 我的机构 (PerferDetailsActivity); the patients' bookings of each
 * day of a week on ClinicOrderManagerActivity with its open switch and count.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest extends WithBackend {

    /**
     * Phone numbers of the running doctor and two member doctors. setUp registers RUNNER; the
     * other two are registered only in the tests that use them.
     */
    private static final String RUNNER = "13800001411";
    private static final String WANG = "13800001412";
    private static final String ZHAO = "13800001413";

    /**
     * runner owns the organisation. oid is its "o_id" value, used for joins, for bookings and to
     * check the "oid" extra the screens receive.
     */
    private Account runner;
    private String oid;

    @Before
    public void setUp() throws Exception {
        // The doctor is registered before the organisation exists, because his uid becomes its
        // owner.
        runner = AppRun.registerDoctor(backend, RUNNER, "李明", "主任医师");
        JsonObject org = backend.organizations.addOrganization(runner.uid, "同君中医馆", "越秀路1号", "020-88886666");
        // These fields are set on the JsonObject that addOrganization returns. The details page is
        // later expected to show the hours followed by the remark in parentheses, and the
        // introduction.
        org.addProperty("office_hours", "8:30~17:00");
        org.addProperty("office_hours_remark", "周日休息");
        org.addProperty("brief_introduction", "中医内科与针灸");
        oid = org.get("o_id").getAsString();
    }

    /** InstitutionalManager of the runner, reached from the Mine tab's 机构管理. */
    private Activity manager() {
        // Index 7 is the Mine-tab row that reaches the runner's InstitutionalManager. It is
        // positional, so it follows the order of the rows on that tab.
        return AppRun.openMineRow(AppRun.logInToMineTab(RUNNER), 7);
    }

    @Test
    public void scheduleTheDoctorsOfTheDay() {
        // The second doctor's title is empty. The selection dialog then lists him by name alone,
        // while the first doctor is listed with his title in parentheses.
        Account wang = AppRun.registerDoctor(backend, WANG, "王医生", "副主任医师");
        Account zhao = AppRun.registerDoctor(backend, ZHAO, "赵医生", "");
        backend.organizations.join(oid, wang.uid);
        backend.organizations.join(oid, zhao.uid);
        // The second organisation has a null owner. The first member also joins it, so his joined
        // list holds two entries.
        String other = backend.organizations.addOrganization(null, "仁和堂", "中山路8号", "020-66668888")
                .get("o_id").getAsString();
        backend.organizations.join(other, wang.uid);
        // Read once, so the header date, both schedule lookups and the weekday label all use the
        // same day.
        LocalDate today = LocalDate.now();

        Activity manager = manager();
        manager.findViewById(R.id.ll_paiban).performClick();
        Activity seats = AppRun.awaitNext();
        assertEquals(SeatingMsgManagerActivity.class, seats.getClass());
        // The seating screen must receive the organisation's id as its "oid" extra.
        assertEquals(oid, seats.getIntent().getStringExtra("oid"));
        ViewGroup table = seats.findViewById(R.id.tblayout);
        // Two children in the table means the row the test taps, row 1, is present. The header
        // joins plain ints with no zero padding, so month 3 and day 5 read "3月5日".
        AppRun.await(() -> table.getChildCount() == 2);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日坐诊信息",
                Taps.text(seats, R.id.tv_seatdate));

        // A tap on a cell opens a dialog of the member doctors, and the picked doctor's name then
        // fills the cell.
        cell(table, 1, 0).performClick();
        Taps.inDialog("王医生(副主任医师)");
        AppRun.await(() -> "王医生".equals(name(table, 1, 0)));
        cell(table, 1, 1).performClick();
        Taps.inDialog("赵医生");
        AppRun.await(() -> "赵医生".equals(name(table, 1, 1)));
        // Picking the same doctor again for a cell he already fills is refused with a toast.
        cell(table, 1, 0).performClick();
        Taps.inDialog("王医生(副主任医师)");
        AppRun.awaitToast("该医生已在此时段坐诊");
        // scheduleOf returns one list of uids per column: the first doctor, then the second
        // doctor, then an empty third column.
        assertEquals(Arrays.asList(List.of(wang.uid), List.of(zhao.uid), List.of()),
                backend.schedules.scheduleOf(oid, today));

        // A long press followed by the confirm button removes the doctor. The cell's name becomes
        // empty and its title line falls back to the pleaseclick prompt.
        cell(table, 1, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppRun.await(() -> "".equals(name(table, 1, 1)));
        assertEquals(seats.getString(R.string.pleaseclick),
                ((TextView) cell(table, 1, 1).findViewById(R.id.tv_doc_zhicheng)).getText().toString());
        // The screen's own 添加 button (each cell has a plus of the same id).
        ViewGroup screen = (ViewGroup) table.getParent().getParent();
        // Found by position as the last child of the table's grandparent. The tap appends a third
        // table row.
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        assertEquals(3, table.getChildCount());

        // After confirmation the current columns become the weekly pattern. Today and the same
        // weekday three weeks later both return it, including the column emptied above.
        seats.findViewById(R.id.tv_usereveryweek).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppRun.awaitToast("设置成功!");
        List<List<String>> week = Arrays.asList(List.of(wang.uid), List.of(), List.of());
        assertEquals(week, backend.schedules.scheduleOf(oid, today));
        assertEquals(week, backend.schedules.scheduleOf(oid, today.plusWeeks(3)));

        // 王医生 sees it among the organisations he joined.
        Activity joined = AppRun.openMineRow(AppRun.logInToMineTab(WANG), 8);
        // Two rows: the runner's organisation first and the ownerless one second. The title counts
        // them in parentheses.
        RecyclerView list = joined.findViewById(R.id.main_rcy);
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("我加入的机构(2)", Taps.text(joined, R.id.title_text));
        assertEquals("仁和堂", ((TextView) Taps.laidOutRow(list, 1).findViewById(R.id.tv_title)).getText().toString());
        // Opening row 0 leads to the details of the runner's organisation, titled with its name.
        Taps.laidOutRow(list, 0).findViewById(R.id.rlparent).performClick();
        Activity details = AppRun.awaitNext();
        assertEquals(PerferDetailsActivity.class, details.getClass());
        assertEquals("同君中医馆", Taps.text(details, R.id.title_text));
        AppRun.await(() -> Taps.find(details.getWindow().getDecorView(), "8:30~17:00(周日休息)") != null);
        assertTrue(Taps.find(details.getWindow().getDecorView(), "中医内科与针灸") != null);
        ViewPager pager = details.findViewById(R.id.mViewpager);
        // Page 1 lists the member's weekly slots. The expected label is built as "每周", then the
        // weekday character, then the period. A Wednesday has getValue 3, which gives index 2,
        // "三", and so "每周三 上午". The slot filled in column 0 shows as 上午.
        pager.setCurrentItem(1);
        AppRun.idle();
        String[] weekdays = {"一", "二", "三", "四", "五", "六", "日"};
        String expected = "每周" + weekdays[today.getDayOfWeek().getValue() - 1] + " 上午";
        AppRun.await(() -> Taps.find(pager, expected) != null);
    }

    @Test
    public void bookingsOfTheWeekAndTheDay() {
        // The booking date is year-month-day with the month and day unpadded.
        LocalDate today = LocalDate.now();
        String day = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        LocalDate later = today.plusWeeks(1);
        // Seventeen bookings fall on today: two named ones, then fifteen evening ones. The fifteen
        // get distinct phones by appending 10 + i.
        backend.organizations.book(oid, runner.uid, day, "上午 08:30-11:30", "王芳", "13900001411");
        backend.organizations.book(oid, runner.uid, day, "下午 14:00-17:00", "赵强", "13900001412");
        for (int i = 0; i < 15; i++) {
            backend.organizations.book(oid, runner.uid, day, "晚上", "患者" + i, "139000015" + (10 + i));
        }
        // The only booking one week ahead.
        backend.organizations.book(oid, runner.uid,
                later.getYear() + "-" + later.getMonthValue() + "-" + later.getDayOfMonth(), "上午", "钱三", "13900001413");

        Activity manager = manager();
        manager.findViewById(R.id.ll_zhensuoyuyue).performClick();
        Activity clinic = AppRun.awaitNext();
        assertEquals(ClinicOrderManagerActivity.class, clinic.getClass());
        // The labels are in Monday-first order, matching getDayOfWeek().getValue() - 1. Sunday
        // gives 7, so index 6 selects tv_Sun.
        int[] labels = {R.id.tv_Mon, R.id.tv_tue, R.id.tv_Wed, R.id.tv_Thu, R.id.tv_Fri, R.id.tv_Sat, R.id.tv_Sun};
        TextView label = clinic.findViewById(labels[today.getDayOfWeek().getValue() - 1]);
        // Today's label counts all seventeen bookings.
        AppRun.await(() -> "已约17".equals(label.getText().toString()));
        RecyclerView patients = clinic.findViewById(R.id.main_rcy);
        // The first load shows 15 of the 17, with the two named bookings first. The other two only
        // come with onLoadMoreData.
        AppRun.await(() -> patients.getAdapter().getItemCount() == 15);
        assertEquals("王芳", ((TextView) Taps.laidOutRow(patients, 0).findViewById(R.id.tv_patientname)).getText().toString());
        assertEquals("赵强", ((TextView) Taps.laidOutRow(patients, 1).findViewById(R.id.tv_patientname)).getText().toString());
        // Pulling up at the end of the list loads the rest of the day.
        ((ClinicOrderManagerActivity) clinic).onLoadMoreData();
        AppRun.await(() -> patients.getAdapter().getItemCount() == 17);
        // 患者14 is the last of the fifteen evening bookings. It is searched for after scrolling to
        // the final position and laying rows out.
        patients.scrollToPosition(16);
        Taps.laidOutRow(patients, 0);
        assertTrue(Taps.find(patients, "患者14") != null);

        // The tap moves one week ahead. The same weekday label then counts the single later
        // booking, and every other weekday label becomes INVISIBLE.
        clinic.findViewById(R.id.iv_nextmonth).performClick();
        AppRun.await(() -> "已约1".equals(label.getText().toString()));
        for (int id : labels) {
            assertEquals(id == label.getId() ? View.VISIBLE : View.INVISIBLE, clinic.findViewById(id).getVisibility());
        }

        // Bookings open for 20 patients a day; an empty count saves nothing.
        TextView count = clinic.findViewById(R.id.et_patientcount);
        // Saving with an empty count leaves the stored "num" at "0", and no toast is awaited.
        count.setText("");
        clinic.findViewById(R.id.tv_option).performClick();
        AppRun.idle();
        assertEquals("0", backend.store.organisations.get(oid).get("num").getAsString());
        // iv_check opens bookings. Saving with 20 then stores is_open "1" and num "20".
        clinic.findViewById(R.id.iv_check).performClick();
        count.setText("20");
        clinic.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("保存成功");
        JsonObject org = backend.store.organisations.get(oid);
        assertEquals(Arrays.asList("1", "20"), Arrays.asList(org.get("is_open").getAsString(), org.get("num").getAsString()));
        // A fresh screen from the same intent must load the saved count back into the field.
        Activity again = AppRun.start(clinic.getIntent());
        AppRun.await(() -> "20".equals(Taps.text(again, R.id.et_patientcount)));
    }

    @Test
    public void institutionTabsKeepTheirInstitution() {
        // The member joins both organisations and has one booking in each. The records page must
        // show only the booking of the organisation it was opened for.
        Account wang = AppRun.registerDoctor(backend, WANG, "王医生", "副主任医师");
        backend.organizations.join(oid, wang.uid);
        String other = backend.organizations.addOrganization(null, "仁和堂", "中山路8号", "020-66668888")
                .get("o_id").getAsString();
        backend.organizations.join(other, wang.uid);
        LocalDate today = LocalDate.now();
        String day = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        backend.organizations.book(other, wang.uid, day, "下午 14:00-17:00", "钱三", "13900001422");
        backend.organizations.book(oid, wang.uid, day, "上午 08:30-11:30", "王芳", "13900001421");

        Activity joined = AppRun.openMineRow(AppRun.logInToMineTab(WANG), 8);
        RecyclerView list = joined.findViewById(R.id.main_rcy);
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Taps.laidOutRow(list, 0).findViewById(R.id.rlparent).performClick();
        // The started intent is captured and the activity is built from it by a controller, so the
        // test can recreate it later.
        Intent intent = AppRun.awaitStarted();
        assertEquals(oid, intent.getStringExtra("oid"));
        ActivityController<PerferDetailsActivity> controller =
                Robolectric.buildActivity(PerferDetailsActivity.class, intent).setup();
        AppRun.idle();

        // 预约详情 lists this institution's booking, also once its page was left and built again.
        ViewPager pager = controller.get().findViewById(R.id.mViewpager);
        // Page 2 holds the booking records, and pageList reaches that page's list through the
        // fragment manager.
        pager.setCurrentItem(2);
        AppRun.idle();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        RecyclerView records = Taps.pageList(fm, R.id.mViewpager, 2);
        AppRun.await(() -> records.getAdapter().getItemCount() == 1);
        // The pager leaves page 2 and returns to it, then the list is looked up again instead of
        // reusing records.
        pager.setCurrentItem(0);
        AppRun.idle();
        pager.setCurrentItem(2);
        AppRun.idle();
        RecyclerView rebuilt = Taps.pageList(fm, R.id.mViewpager, 2);
        AppRun.await(() -> rebuilt.getAdapter() != null && rebuilt.getAdapter().getItemCount() == 1);
        assertEquals("王芳", ((TextView) Taps.laidOutRow(rebuilt, 0).findViewById(R.id.tv_perfer)).getText().toString());

        // Recreated (turned, or restored after the process was dropped), the tabs still show this institution.
        controller.recreate();
        AppRun.idle();
        PerferDetailsActivity again = controller.get();
        FragmentManager restored = again.getSupportFragmentManager();
        RecyclerView recreated = Taps.pageList(restored, R.id.mViewpager, 2);
        // The wait is for any rows, then exactly one is asserted. A list that mixed in the other
        // organisation's booking fails here rather than waiting forever.
        AppRun.await(() -> recreated.getAdapter().getItemCount() > 0);
        assertEquals(1, recreated.getAdapter().getItemCount());
        assertEquals("王芳", ((TextView) Taps.laidOutRow(recreated, 0).findViewById(R.id.tv_perfer)).getText().toString());
        // The row's place line shows the organisation's name.
        assertEquals("同君中医馆", ((TextView) Taps.laidOutRow(recreated, 0).findViewById(R.id.tv_place)).getText().toString());
        ViewPager pagerAgain = again.findViewById(R.id.mViewpager);
        pagerAgain.setCurrentItem(0);
        AppRun.idle();
        // Page 0 of the recreated activity still shows this organisation's hours with remark, and
        // its address.
        AppRun.await(() -> Taps.find(pagerAgain, "8:30~17:00(周日休息)") != null);
        assertTrue(Taps.find(pagerAgain, "越秀路1号") != null);
    }

    /**
     * The row indexes the table's children and the column indexes that row's children. The view
     * returned is the ll_td inside the cell, which is what receives the taps.
     */
    private static View cell(ViewGroup table, int row, int column) {
        return ((ViewGroup) table.getChildAt(row)).getChildAt(column).findViewById(R.id.ll_td);
    }

    /**
     * Reads the cell's tv_doc_name text; it is "" once the doctor is removed.
     */
    private static String name(ViewGroup table, int row, int column) {
        return ((TextView) cell(table, row, column).findViewById(R.id.tv_doc_name)).getText().toString();
    }
}
