package com.yx.tongjun.jobs.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.addressbook.ui.activity.MyPatientActivity;
import com.yx.tongjun.addressbook.ui.adapter.ContactsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.data.model.Addressbean;
import app.http.HeaderConfig;
import io.realm.Realm;

/**
 * The address book tab (AddressBookFragment) and My patients (MyPatientActivity, from the home
 * page's grid once the doctor is verified): the doctor's contacts (patients, the colleagues of the
 * doctor's organisation) fetched from the highest version kept in Realm, shown sorted by pinyin,
 * filtered by the search box (pinyin, name, phone) and jumped through by the letter side bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends WithBackend {

    static final String DOCTOR = "13800000101";
    static final String COLLEAGUE = "13800000102";
    /** Patients who register in the patient app through the doctor's QR code: name, sex, age, phone. */
    static final String[][] PATIENTS = {
            {"张伟", "男", "45", "13900000001"}, {"安琪", "女", "29", "13900000002"},
            {"王芳", "女", "38", "13900000003"}, {"陈晨", "男", "7", "13900000004"},
            {"李娜", "女", "52", "13900000005"}, {"杜鹃", "女", "33", "13900000006"},
            {"徐明", "男", "61", "13900000007"}, {"赵敏", "女", "24", "13900000008"}};
    /** The same patients and the colleague in pinyin order. */
    static final String[] SORTED = {"安琪", "陈晨", "杜鹃", "李娜", "孙思邈", "王芳", "徐明", "张伟", "赵敏"};

    /**
     * Registers a colleague (孙思邈) and the doctor, logs the doctor in, makes both doctors of one
     * organisation and lets the patients register with the doctor; returns MainActivity.
     */
    private FragmentActivity doctorWithPatientsAndColleague() {
        AppRun.registerAndLogIn(backend, COLLEAGUE, AppRun.PASSWORD);
        // what the colleague filled in on DoctorInformationActivity
        backend.store.accountsByTel.get(COLLEAGUE).info.addProperty("name", "孙思邈");
        backend.store.accountsByTel.get(COLLEAGUE).info.addProperty("usex", "1");
        FragmentActivity main = (FragmentActivity) AppRun.registerAndLogIn(backend, DOCTOR, AppRun.PASSWORD);
        String oid = backend.organizations.addOrganization(null, "同君中医馆", "越秀路1号", "020-88886666")
                .get("o_id").getAsString();
        backend.organizations.join(oid, backend.store.accountsByTel.get(DOCTOR).uid);
        backend.organizations.join(oid, backend.store.accountsByTel.get(COLLEAGUE).uid);
        for (String[] p : PATIENTS) {
            backend.addressBook.patientRegisters(DOCTOR, p[0], p[1], p[2], p[3]);
        }
        return main;
    }

    @Test
    public void contactsTabFetchesNewerVersionsSortsSearchesAndJumps() {
        FragmentActivity main = doctorWithPatientsAndColleague();
        main.findViewById(R.id.foot_bar_im).performClick();
        View page = main.getSupportFragmentManager().findFragmentByTag("f1").getView();
        RecyclerView list = page.findViewById(R.id.main_recycler);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        AppRun.await(() -> names(list).size() == SORTED.length);
        assertEquals(List.of(SORTED), names(list));
        assertEquals("医生", ((ContactsAdapter) list.getAdapter()).getItem(4).getTypeName());
        assertEquals("患者", ((ContactsAdapter) list.getAdapter()).getItem(5).getTypeName());

        // a patient registering later comes with the next refresh, which asks from the highest version kept
        backend.addressBook.patientRegisters(DOCTOR, "包青", "男", "50", "13900000009");
        int kept = Realm.getDefaultInstance().where(Addressbean.class).max("ver").intValue();
        refresh.autoRefresh();
        AppRun.await(() -> names(list).size() == SORTED.length + 1);
        assertEquals("包青", names(list).get(1));
        assertEquals(kept + 1, Realm.getDefaultInstance().where(Addressbean.class).max("ver").intValue());
        assertEquals(SORTED.length + 1, Realm.getDefaultInstance().where(Addressbean.class)
                .equalTo("d_uid", HeaderConfig.getUserId()).findAll().size());
        assertEquals(SORTED.length + 1, backend.addressBook.addressBook(HeaderConfig.getUserId()).size());

        // the search box filters by pinyin, name or phone; emptied, it shows everyone again
        EditText search = page.findViewById(R.id.search_huanze);
        search.setText("ZH");
        assertEquals(List.of("张伟", "赵敏"), names(list));
        search.setText("王");
        assertEquals(List.of("王芳"), names(list));
        search.setText("0000005");
        assertEquals(List.of("李娜"), names(list));
        search.setText("");
        assertEquals(SORTED.length + 1, names(list).size());

        // the side bar holds A B C D L S W X Z and "*"; touching D brings 杜鹃 to the top
        touchLetter(page.findViewById(R.id.main_side_bar), 3, 10);
        AppRun.idle();
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void myPatientsListsOnlyPatientsOnceVerified() {
        FragmentActivity main = doctorWithPatientsAndColleague();
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        GridView grid = home.findViewById(R.id.grid_function);
        AppRun.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppRun.awaitToast(main.getString(R.string.no_pass));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppRun.approve(backend, DOCTOR, main);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity patients = AppRun.awaitNext();
        assertEquals(MyPatientActivity.class, patients.getClass());
        RecyclerView list = patients.findViewById(R.id.main_recycler);
        AppRun.await(() -> names(list).size() == PATIENTS.length);
        List<String> sorted = new ArrayList<>(List.of(SORTED));
        sorted.remove("孙思邈");
        assertEquals(sorted, names(list));
        assertEquals(PATIENTS.length, Realm.getDefaultInstance().where(Addressbean.class)
                .equalTo("type", "1").findAll().size());

        ((EditText) patients.findViewById(R.id.search_huanze)).setText("du");
        assertEquals(List.of("杜鹃"), names(list));
        ((EditText) patients.findViewById(R.id.search_huanze)).setText("");
        // A C D L W X Z and "*": touching D brings 杜鹃 to the top
        touchLetter(patients.findViewById(R.id.main_side_bar), 2, 8);
        AppRun.idle();
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** The names of the rows the list shows now. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() instanceof ContactsAdapter) {
            for (Object o : ((ContactsAdapter) list.getAdapter()).getObjects()) {
                names.add(((Addressbean) o).getName());
            }
        }
        return names;
    }

    /** Touches the side bar on its letter number INDEX of COUNT (letters share its height, 18dp at most). */
    static void touchLetter(View bar, int index, int count) {
        float itemHeight = Math.min(18 * bar.getResources().getDisplayMetrics().density,
                (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / (float) count);
        float top = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()
                - itemHeight * count) / 2;
        long now = SystemClock.uptimeMillis();
        float x = bar.getWidth() - bar.getPaddingRight() - 2;
        float y = top + (index + 0.5f) * itemHeight;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
