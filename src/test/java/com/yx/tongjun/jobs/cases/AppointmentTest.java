/*
 * Drives the 我的预约 screen through Robolectric against the `backend` that WithBackend supplies.
 * setUp logs one doctor in. The test seeds an organisation and four bookings, then reaches the
 * screen through openFromHome and reads each ViewPager page's RecyclerView with Taps.pageList. tab
 * switches pages by clicking the tab strip and idling the main looper. Lists fill asynchronously
 * from the backend, so every check on a list first waits with AppRun.await for the expected item
 * count. Prescriptions.writeFor marks a booking as seen between the controller's pause and resume.
 */
package com.yx.tongjun.jobs.cases;

import static com.yx.tongjun.Taps.pageList;
import static com.yx.tongjun.Taps.row;
import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MyAppointmentActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.model.MedicalTreatmentEntity;

/**
 * 我的预约 (MyAppointmentActivity, from the home page's grid): the bookings patients made with the
 * doctor at an organisation, by tab (待就诊, 已就诊, 未就诊, 已取消) and by the patient searched for.
 * A waiting booking's 在线开方 / 派单送药 open the prescription screen with it; once its prescription
 * is written the booking is 已就诊. The other tabs' buttons do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends WithBackend {

    /**
     * The doctor's login phone; backend.store.accountsByTel is keyed by it, which is how the test
     * finds the uid that the bookings need.
     */
    private static final String PHONE = "13800001204";

    /**
     * Kept so that openFromHome can read the home grid and Prescriptions.writeFor can write a
     * booking's prescription as this doctor.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts logged in; the cast holds only while
        // registerAndLogIn returns the home activity.
        main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
    }

    @Test
    public void bookingsAreListedByTabAndSeen() {
        // patients book in the patient app; one cancels, one did not come (server side)
        String uid = backend.store.accountsByTel.get(PHONE).uid;
        // No owner uid is passed; the o_id read from the response keys both join and book below.
        String oid = backend.organizations.addOrganization(null, "同君中医门诊部", "朝阳路1号", "010-80000000")
                .get("o_id").getAsString();
        // The doctor joins first, so the bookings made at this organisation with this uid are the
        // doctor's to see.
        backend.organizations.join(oid, uid);
        backend.organizations.book(oid, uid, "2026-12-17", "上午", "张建国", "13900000011");
        backend.organizations.book(oid, uid, "2026-12-18", "下午", "李秀英", "13900000012");
        // A statu of "1" puts this booking under 已取消 and "3" puts the next one under 未就诊, as the
        // later tab checks show; the two unmarked bookings stay 待就诊.
        backend.organizations.book(oid, uid, "2026-12-15", "上午", "陈志强", "13900000015").addProperty("statu", "1");
        backend.organizations.book(oid, uid, "2026-12-14", "下午", "赵桂兰", "13900000014").addProperty("statu", "3");

        ActivityController<MyAppointmentActivity> controller = openFromHome();
        MyAppointmentActivity appointments = controller.get();
        FragmentManager fm = appointments.getSupportFragmentManager();
        RecyclerView waiting = pageList(fm, R.id.mViewpager, 0);
        // The later date comes first: 李秀英 (2026-12-18) is row 0 and 张建国 (2026-12-17) is row 1.
        AppRun.await(() -> waiting.getAdapter().getItemCount() == 2);
        assertEquals("李秀英", text(waiting, 0, R.id.tv_name));
        assertEquals("2026-12-18 下午", text(waiting, 0, R.id.tv_time));
        assertEquals("同君中医门诊部", text(waiting, 0, R.id.tv_place));
        assertEquals("待就诊", text(waiting, 0, R.id.tv_state));
        assertEquals("张建国", text(waiting, 1, R.id.tv_name));

        // 在线开方 opens the prescription screen with the booking; its prescription written, it is seen
        row(waiting, 1).findViewById(R.id.bt_onlinekaifang).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each check reads the
        // intent from the click just before it.
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ElectronicPrescriptionActivity.class.getName(), write.getComponent().getClassName());
        // The extra tells the prescription screen which button opened it: 2 for 在线开方 here, 1 for
        // 派单送药 two lines below.
        assertEquals(2, write.getIntExtra("from_activity_enter", 0));
        MedicalTreatmentEntity booking = (MedicalTreatmentEntity) write.getSerializableExtra("medical_treatment");
        assertEquals("张建国", booking.getName());
        row(waiting, 0).findViewById(R.id.bt_paidansongyao).performClick();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("from_activity_enter", 0));
        // The waiting count drops to 1 only after resume, so the prescription is written while the
        // screen is paused.
        controller.pause();
        Prescriptions.writeFor(main, booking, new String[]{"黄芪:0.5:30"});
        // The store keys bookings by the booking's oor_id; a statu of "2" is what moves it to 已就诊.
        JsonObject seen = backend.store.bookings.get(booking.getOor_id());
        assertEquals("2", seen.get("statu").getAsString());
        controller.resume();
        AppRun.await(() -> waiting.getAdapter().getItemCount() == 1);

        tab(appointments, 1);
        RecyclerView had = pageList(fm, R.id.mViewpager, 1);
        AppRun.await(() -> had.getAdapter().getItemCount() == 1);
        assertEquals("张建国", text(had, 0, R.id.tv_name));
        assertEquals("已就诊", text(had, 0, R.id.tv_state));
        row(had, 0).findViewById(R.id.bt_onlinekaifang).performClick();
        // Null proves that the 已就诊 row's button started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tab(appointments, 2);
        RecyclerView missed = pageList(fm, R.id.mViewpager, 2);
        AppRun.await(() -> missed.getAdapter().getItemCount() == 1);
        assertEquals("赵桂兰", text(missed, 0, R.id.tv_name));
        tab(appointments, 3);
        RecyclerView cancelled = pageList(fm, R.id.mViewpager, 3);
        AppRun.await(() -> cancelled.getAdapter().getItemCount() == 1);
        assertEquals("陈志强", text(cancelled, 0, R.id.tv_name));
        assertEquals("已取消", text(cancelled, 0, R.id.tv_state));

        // searched by name or phone on the waiting tab; each search changes the count, so the
        // wait is for its own answer (searches run in parallel, an earlier one may answer later)
        tab(appointments, 0);
        // The search field sits three parents above the page's list, and the empty view two
        // parents above it.
        EditText search = ((View) waiting.getParent().getParent().getParent()).findViewById(R.id.et_search);
        search.setText("王");
        // "王" matches none of the four patients, so the list empties and the page shows its empty
        // view.
        AppRun.await(() -> waiting.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, ((View) waiting.getParent().getParent()).findViewById(R.id.empty_data).getVisibility());
        // This phone belongs to 李秀英, the only booking it matches.
        search.setText("13900000012");
        AppRun.await(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("李秀英", text(waiting, 0, R.id.tv_name));
    }

    /** Taps 我的预约 in the home page's function grid. */
    private ActivityController<MyAppointmentActivity> openFromHome() {
        GridView grid = main.findViewById(R.id.grid_function);
        // The grid's items arrive asynchronously, so the loop below waits until there is at least
        // one.
        AppRun.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView builds each item afresh, so its label can be read whether or not the grid
            // has laid that item out; every item whose label matches gets clicked.
            View item = grid.getAdapter().getView(i, null, grid);
            if ("我的预约".equals(((TextView) item.findViewById(R.id.function_name)).getText().toString())) {
                grid.performItemClick(item, i, i);
            }
        }
        // The click only records the intent, so the activity is built from it below; setup takes
        // it through create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyAppointmentActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MyAppointmentActivity> controller = Robolectric.buildActivity(MyAppointmentActivity.class, intent).setup();
        // Idles once more so the screen's first load runs before the controller goes back to the
        // test, which uses it later to pause and resume.
        AppRun.idle();
        return controller;
    }

    /**
     * The tab strip's first child holds one view per tab, indexed by position; idling afterwards
     * lets the newly selected page load.
     */
    private static void tab(Activity activity, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(position).performClick();
        AppRun.idle();
    }
}
