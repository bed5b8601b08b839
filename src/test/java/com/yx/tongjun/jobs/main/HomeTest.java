/*
 * Drives the home page of a newly registered doctor against the test backend. It waits for the
 * picture pager and the function grid to fill, then checks that tapping a picture opens its web
 * page. It then checks each grid function before and after the platform approves the doctor. The
 * steps must run in this order, because approval changes the user's state and how the grid reacts.
 * The intents of opened screens are taken one at a time, so each tap's intent is read before the
 * next tap.
 */
package com.yx.tongjun.jobs.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.addressbook.ui.activity.MyPatientActivity;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MyAppointmentActivity;
import com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity;
import com.yx.tongjun.base.ui.activity.PrescriptionTemplateActivity;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.mine.ui.activity.DoctorInformationActivity;
import com.yx.tongjun.mine.ui.activity.InvitationActivity;
import com.yx.tongjun.mine.ui.activity.MyHonorActivity;
import com.yx.tongjun.mine.ui.activity.VisitInformationActivity;
import com.yx.tongjun.ui.activity.ChineseMedicineEncyActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserManager;

/**
 * The home page: the server's pictures (a tap opens the picture's page) and function grid, each
 * function opening its screen; those that need a verified doctor refuse (or offer the
 * certification) until the platform has verified the doctor, the others open at once.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithBackend {

    /**
     * Phone the account is registered under; it differs from the numbers the other test classes in
     * this package register.
     */
    private static final String PHONE = "13800000092";

    /**
     * Robolectric application whose shadow records the activities that the taps start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void picturesAndFunctions() {
        // The cast holds because a completed login leaves the main screen in front.
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        // The home page is the pager fragment tagged "f0", the first page.
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        ViewPager pictures = home.findViewById(R.id.viewPager);
        GridView grid = home.findViewById(R.id.grid_function);
        View perfectInfo = home.findViewById(R.id.perfect_info);
        // Waits for the server's data: two pictures, nine functions, and the prompt that an
        // unverified doctor sees.
        AppRun.await(() -> pictures.getAdapter().getCount() == 2 && grid.getAdapter().getCount() == 9
                && perfectInfo.getVisibility() == View.VISIBLE);
        assertEquals("我的患者", title(grid, 0));
        assertEquals("中医百科", title(grid, 2));
        // The server's invitation title is stored in SPUtils' default preferences while the page
        // loads.
        assertEquals("邀请您入驻同君", SPUtils.getInstance().getString("inviteDocTitle"));

        // Selects the second picture and drains the main looper so its page view is laid out
        // before the click.
        pictures.setCurrentItem(1);
        AppRun.idle();
        pictures.getChildAt(1).performClick();
        // The tap starts WebViewActivity with the picture's address, relative to the backend's
        // base URL, and its title.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "index.php/Home/User/activityrules", page.getStringExtra(WebViewActivity.PAGE_URL));
        assertEquals("活动规则", page.getStringExtra(WebViewActivity.PAGE_TITLE));

        // not verified yet: 我的患者 refused, 拍方开药 offers the certification, 中医百科 open to all
        grid.performItemClick(null, 0, 0);
        AppRun.awaitToast(app.getString(R.string.no_pass));
        // Position 7 answers with a dialog; its submit button opens the certification screen with
        // TYPE "1".
        grid.performItemClick(null, 7, 7);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent certify = shadowOf(app).getNextStartedActivity();
        assertEquals(DoctorInformationActivity.class.getName(), certify.getComponent().getClassName());
        assertEquals("1", certify.getStringExtra("TYPE"));
        grid.performItemClick(null, 2, 2);
        assertEquals(ChineseMedicineEncyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the platform verifies the doctor; a pull on the home page shows it
        AppRun.approve(backend, PHONE, main);
        AppRun.await(() -> perfectInfo.getVisibility() == View.GONE);
        // State "2" is what the logged-in user holds once approved.
        assertEquals("2", UserManager.getUser().getState());
        // Expected screen for grid positions 0 to 8 in order; its nine entries match the grid
        // count waited for above.
        Class<?>[] screens = {MyPatientActivity.class, PrescriptionTemplateActivity.class, ChineseMedicineEncyActivity.class,
                VisitInformationActivity.class, MyAppointmentActivity.class, MyMedicalCaseListActivity.class,
                MyHonorActivity.class, ElectronicPrescriptionActivity.class, InvitationActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // With a null view, performItemClick passes the position as both position and id.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), AppRun.awaitStarted().getComponent().getClassName());
        }
        // The shortcut rows above the grid open their screens directly, without going through the
        // grid.
        home.findViewById(R.id.ll_elecronic_prescription).performClick();
        Intent prescribe = AppRun.awaitStarted();
        assertEquals(ElectronicPrescriptionActivity.class.getName(), prescribe.getComponent().getClassName());
        // The shortcut passes entry mode 2 and a ratio of 0.1, which is compared within 1e-9
        // because it is a double.
        assertEquals(2, prescribe.getIntExtra("from_activity_enter", 0));
        assertEquals(0.1, prescribe.getDoubleExtra("ratio", 0), 1e-9);
        home.findViewById(R.id.ll_clap_for_medicine).performClick();
        assertEquals(MyPatientActivity.class.getName(), AppRun.awaitStarted().getComponent().getClassName());
    }

    /**
     * Builds the row the adapter would show at a position, with no view to reuse, and reads its
     * function label. It therefore reads adapter content, not what is on screen.
     */
    private static String title(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(R.id.function_name)).getText().toString();
    }
}
