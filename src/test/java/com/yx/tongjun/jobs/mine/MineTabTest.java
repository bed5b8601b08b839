/*
 * Checks the Mine tab of a newly registered doctor. The name and title fields show the unknown
 * string, and a tap on the avatar starts the profile screen with TYPE 2 and the account's state
 * copied from the backend. The test then walks all ten grid cells. It checks each label in a
 * freshly built row view and, for every cell except 机构管理, the activity that the tap starts, taken
 * from the shadow application's queue. 机构管理 comes last because its screen starts only after a
 * server reply, so that start is awaited.
 */
package com.yx.tongjun.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity;
import com.yx.tongjun.base.ui.activity.PrescriptionTemplateActivity;
import com.yx.tongjun.mine.ui.activity.DoctorInformationActivity;
import com.yx.tongjun.mine.ui.activity.InvitationActivity;
import com.yx.tongjun.mine.ui.activity.MyHonorActivity;
import com.yx.tongjun.mine.ui.activity.MyWalletActivity;
import com.yx.tongjun.mine.ui.activity.MyjoinedInstitutionalActivity;
import com.yx.tongjun.mine.ui.activity.PerfectorgtionActivity;
import com.yx.tongjun.mine.ui.activity.ServiceSettingActivity;
import com.yx.tongjun.mine.ui.activity.SettingActivity;
import com.yx.tongjun.mine.ui.activity.VisitInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Mine tab of MainActivity: the doctor's card (unknown name and title for a new doctor; the
 * avatar opens the profile with the account's state) and the grid's rows opening their screens
 * (机构管理 after asking the server for the doctor's organisation).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends WithBackend {

    @Test
    public void cardAndRowsOpenTheirScreens() {
        Activity main = AppRun.mineTab(backend, "13800001301");
        String unknown = main.getString(R.string.unknown);
        // A new doctor has no name or title yet, so both fields show the unknown string.
        assertEquals(unknown, ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(unknown, ((TextView) main.findViewById(R.id.tv_n)).getText().toString());

        main.findViewById(R.id.iv_img).performClick();
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // the start that followed its own tap.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoctorInformationActivity.class.getName(), profile.getComponent().getClassName());
        // TYPE 2 is what the avatar sends; STATE must match the state field in the backend
        // account's info.
        assertEquals("2", profile.getStringExtra("TYPE"));
        assertEquals(backend.store.accountsByTel.get("13800001301").info.get("state").getAsString(),
                profile.getStringExtra("STATE"));

        GridView grid = main.findViewById(R.id.grid_tubiao);
        // The grid holds exactly ten cells, matching the two arrays below by index.
        assertEquals(10, grid.getAdapter().getCount());
        // null marks the cell at index 7, whose start depends on the server and is checked
        // separately.
        Class<?>[] screens = {MyWalletActivity.class, MyMedicalCaseListActivity.class,
                PrescriptionTemplateActivity.class, VisitInformationActivity.class, InvitationActivity.class,
                MyHonorActivity.class, ServiceSettingActivity.class, null, MyjoinedInstitutionalActivity.class,
                SettingActivity.class};
        String[] names = {"钱包", "我的医案", "常用处方", "我的坐诊", "我的邀请", "我的荣誉", "服务设置", "机构管理",
                "我的机构", "设置"};
        for (int i = 0; i < screens.length; i++) {
            // getView with a null convertView builds a new row, so each label is read from the
            // adapter itself.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            assertEquals(names[i], name.getText().toString());
            if (screens[i] != null) {
                AppRun.tapMineRow(main, i);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            }
        }
        // 机构管理 asks the server first: a doctor with no organisation goes to set one up (type 2).
        AppRun.tapMineRow(main, 7);
        // awaitStarted waits for the start that follows the server's reply, instead of reading the
        // queue at once.
        Intent org = AppRun.awaitStarted();
        assertEquals(PerfectorgtionActivity.class.getName(), org.getComponent().getClassName());
        // The organisation screen is opened with type 2.
        assertEquals("2", org.getStringExtra("type"));
    }
}
