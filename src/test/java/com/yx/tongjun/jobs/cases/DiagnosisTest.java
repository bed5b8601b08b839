/*
 * Exercises the diagnosis form through Robolectric. Each test logs one doctor in, starts
 * AddDiagnosisActivity directly or through a case's detail, fills it with Taps.type and tick,
 * submits, and then checks the result code, the result intent's zdid and zdtitle, and the entry in
 * backend.store.diagnoses. Robolectric doesn't hand a started activity's result back to its
 * caller, so when the form was launched for a result the test passes it back itself with
 * receiveResult. text reads a TextView, or the first child of a view group that wraps one.
 */
package com.yx.tongjun.jobs.cases;

import static com.yx.tongjun.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.AddDiagnosisActivity;
import com.yx.tongjun.base.ui.activity.DiagnosisDetailsActivity;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Diagnoses: a case's detail adds one (AddDiagnosisActivity, type "3") with the causes and habits
 * ticked, and the case then names it; DiagnosisDetailsActivity shows it and opens it for editing
 * (type "1"). An empty form is refused; the prescription screen's entry (type "2") keeps a draft
 * that a new diagnosis may take up again or drop. A past birthday gives the age; choices checked in
 * an expanded section are sent after it is collapsed, and a catalogue lacking a list still saves.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest extends WithBackend {

    /**
     * The doctor's login phone; setUp registers it before every test.
     */
    private static final String PHONE = "13800001203";

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the cast holds only while registerAndLogIn returns the home
        // activity.
        main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
    }

    @Test
    public void caseGetsADiagnosisThatIsShownAndEdited() {
        // Returns the new case's mid, which keys both the detail's intent and backend.store.cases.
        String mid = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", null, new String[]{"黄芪:0.5:30"});
        Activity detail = AppRun.start(new Intent(main, MedicalCasesDetailActivity.class).putExtra("mid", mid));
        // The detail's ll_parent becomes visible once the case has loaded, so its rows can be
        // tapped.
        AppRun.await(() -> detail.findViewById(R.id.ll_parent).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.rlzd).performClick();
        Activity add = AppRun.follow();
        assertEquals(AddDiagnosisActivity.class, add.getClass());
        RecyclerView causes = add.findViewById(R.id.main_bingyinrcyle);
        // Three cause rows show while the section is collapsed; a later test expands the section
        // to reach a fourth.
        AppRun.await(() -> causes.getAdapter() != null && causes.getAdapter().getItemCount() == 3);
        type(add, R.id.et_name, "林晓梅");
        ((RadioButton) add.findViewById(R.id.rb_nv)).setChecked(true);
        type(add, R.id.et_phone, "13900001111");
        type(add, R.id.et_zhusu_details, "胃脘胀痛半月");
        type(add, R.id.et_zhongyizhenduan, "胃痛");
        type(add, R.id.et_quanshenstate, "乏力");
        tick(causes, 0, "受凉");
        // A choice ticked with an empty note still counts: incentive holds 2 entries, and the
        // details screen shows "饮食失宜：" with nothing after it.
        tick(causes, 2, "");
        tick(add.findViewById(R.id.mainrcy_Dietaryhabits), 1, "冷饮");
        add.findViewById(R.id.bt_submit).performClick();
        Toasts.await("诊断提交成功");
        // 10 is the result code of a submitted diagnosis; a saved draft returns 100 instead.
        assertEquals(10, shadowOf(add).getResultCode());
        String zdid = shadowOf(add).getResultIntent().getStringExtra("zdid");
        assertEquals("胃痛", shadowOf(add).getResultIntent().getStringExtra("zdtitle"));
        JsonObject saved = backend.store.diagnoses.get(zdid);
        assertEquals("2", saved.get("sex").getAsString());
        assertEquals(2, saved.getAsJsonArray("incentive").size());
        assertEquals("冷饮", saved.getAsJsonArray("food_habits").get(0).getAsJsonObject().get("info").getAsString());

        // the case names the diagnosis
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, 10,
                shadowOf(add).getResultIntent());
        // Given the result, the detail writes the diagnosis id into the case's d_id, which is
        // polled from the store.
        AppRun.await(() -> zdid.equals(backend.store.cases.get(mid).get("d_id").getAsString()));
        detail.findViewById(R.id.rlzd).performClick();
        Activity shown = AppRun.follow();
        assertEquals(DiagnosisDetailsActivity.class, shown.getClass());
        AppRun.await(() -> "林晓梅".equals(text(shown, R.id.tvname)));
        assertEquals("女", text(shown, R.id.tv_sex_show));
        assertEquals("胃脘胀痛半月", text(shown, R.id.tvzhusu));
        assertEquals("胃痛", text(shown, R.id.tvchinesemedicine));
        // Each ticked cause shows as title：note on its own line, so 受凉 follows 外感六淫 and the empty
        // note leaves 饮食失宜： bare.
        assertEquals("外感六淫：受凉\n饮食失宜：\n", text(shown, R.id.tvcausesoffabing));
        assertEquals("嗜食生冷：冷饮\n", text(shown, R.id.tvdietaryhabits));
        assertEquals("1", text(shown, R.id.tv_zhenliaotimes));

        shown.findViewById(R.id.tv_option).performClick();
        Activity edit = AppRun.follow();
        // The edit form fills from the saved diagnosis asynchronously, so the test waits for the
        // old value before overwriting it.
        AppRun.await(() -> "胃痛".equals(text(edit, R.id.et_zhongyizhenduan)));
        type(edit, R.id.et_zhongyizhenduan, "胃痛（脾胃虚寒证）");
        edit.findViewById(R.id.bt_submit).performClick();
        Toasts.await("诊断提交成功");
        // Passing the edit's result back is what makes the details screen show the new text that
        // is awaited next.
        shadowOf(shown).receiveResult(shadowOf(shown).getNextStartedActivityForResult().intent, 10,
                shadowOf(edit).getResultIntent());
        AppRun.await(() -> "胃痛（脾胃虚寒证）".equals(text(shown, R.id.tvchinesemedicine)));
        // Editing only the diagnosis text leaves the causes as they were.
        assertEquals("外感六淫：受凉\n饮食失宜：\n", text(shown, R.id.tvcausesoffabing));
        assertEquals("胃痛（脾胃虚寒证）", backend.store.diagnoses.get(zdid).get("chinese_diagnosis").getAsString());
    }

    @Test
    public void emptyFormIsRefusedAndADraftIsTakenUpOrDropped() {
        // The same intent is started three times below: type "2" with an empty zdid is the entry
        // from the prescription screen.
        Intent fromPrescription = new Intent(main, AddDiagnosisActivity.class).putExtra("type", "2").putExtra("zdid", "");
        Activity add = AppRun.start(fromPrescription);
        AppRun.await(() -> ((RecyclerView) add.findViewById(R.id.main_bingyinrcyle)).getAdapter() != null);
        // With nothing filled in, saving is refused and nothing is stored.
        add.findViewById(R.id.bt_save).performClick();
        Toasts.await("请先编辑信息");
        type(add, R.id.et_name, "周建华");
        type(add, R.id.et_zhusu_details, "失眠");
        add.findViewById(R.id.bt_save).performClick();
        Toasts.await("诊断暂存成功");
        // 100 marks a draft that was saved, not submitted.
        assertEquals(100, shadowOf(add).getResultCode());

        // the next new diagnosis offers the draft: taken up, it fills the form
        Activity again = AppRun.start(fromPrescription);
        // A new form opened from this entry first asks whether to use the saved draft; 确定 fills
        // the form from it.
        Taps.answer("是否用上次的暂存信息?", R.id.btn_sure);
        AppRun.await(() -> "周建华".equals(text(again, R.id.et_name)));
        assertEquals("失眠", text(again, R.id.et_zhusu_details));

        // dropped, it is gone
        AppRun.start(fromPrescription);
        Taps.answer("是否用上次的暂存信息?", R.id.btn_cancel);
        // The draft was the only diagnosis stored, so cancelling the question is proved by the
        // store becoming empty.
        AppRun.await(() -> backend.store.diagnoses.isEmpty());
    }

    @Test
    public void aPastBirthdayLaterInTheYearThanTodayGivesTheAge() {
        Activity add = AppRun.start(new Intent(main, AddDiagnosisActivity.class).putExtra("type", "3"));
        // The birthday is today plus one day, minus 30 years: for example, on 2026-03-10 it is
        // 1996-03-11, one day short of 30 years, so the age reads 29岁11月.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        birthday.add(Calendar.YEAR, -30);
        Taps.pickDate(add, R.id.et_birthday, birthday.getTimeInMillis());
        AppRun.idle();
        // The picked date shows in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()), text(add, R.id.et_birthday));
        assertEquals("29岁11月", text(add, R.id.et_nl));
    }

    @Test
    public void choicesCheckedPastTheThirdAreSentWhenTheSectionIsCollapsedAgain() {
        Activity add = AppRun.start(new Intent(main, AddDiagnosisActivity.class).putExtra("type", "3"));
        RecyclerView causes = add.findViewById(R.id.main_bingyinrcyle);
        RecyclerView habits = add.findViewById(R.id.mainrcy_Dietaryhabits);
        AppRun.await(() -> causes.getAdapter() != null && habits.getAdapter() != null);
        type(add, R.id.et_name, "赵磊");
        // Tapping the header expands the section so row 3, the fourth choice, can be ticked; a
        // second tap collapses it again.
        add.findViewById(R.id.bingyin_details_rl).performClick();
        tick(causes, 3, "熬夜");
        add.findViewById(R.id.bingyin_details_rl).performClick();
        add.findViewById(R.id.Dietaryhabits_rl).performClick();
        tick(habits, 3, "每日黄酒");
        add.findViewById(R.id.Dietaryhabits_rl).performClick();
        // After collapsing, only three rows show again, yet the submitted diagnosis still carries
        // the fourth choice.
        assertEquals(3, habits.getAdapter().getItemCount());
        add.findViewById(R.id.bt_submit).performClick();
        Toasts.await("诊断提交成功");
        JsonObject saved = backend.store.diagnoses.get(shadowOf(add).getResultIntent().getStringExtra("zdid"));
        // Only the one ticked choice is sent, with its catalogue id, title and the typed note.
        assertEquals("[{\"di_id\":\"4\",\"title\":\"劳逸失度\",\"info\":\"熬夜\"}]", saved.get("incentive").toString());
        assertEquals("[{\"dfh_id\":\"4\",\"title\":\"饮酒\",\"info\":\"每日黄酒\"}]", saved.get("food_habits").toString());
    }

    @Test
    public void aCatalogueWithoutTheNonDrugTherapiesStillSaves() {
        // leftOut names a list that the backend's diagnosis catalogue leaves out, here
        // nonmedicine_therapy.
        backend.diagnoses.leftOut.add("nonmedicine_therapy");
        Activity add = AppRun.start(new Intent(main, AddDiagnosisActivity.class).putExtra("type", "3"));
        AppRun.await(() -> ((RecyclerView) add.findViewById(R.id.main_bingyinrcyle)).getAdapter() != null);
        type(add, R.id.et_name, "王海");
        add.findViewById(R.id.bt_submit).performClick();
        Toasts.await("诊断提交成功");
        String zdid = shadowOf(add).getResultIntent().getStringExtra("zdid");
        // The name is enough for the form to submit and be stored.
        assertEquals("王海", backend.store.diagnoses.get(zdid).get("name").getAsString());
    }

    /** Ticks the choice at this row and types its note. */
    private static void tick(RecyclerView list, int position, String note) {
        // Clicking the checkbox and idling lets the row rebind; the row is then looked up again by
        // position instead of reusing the earlier view.
        Taps.row(list, position).findViewById(R.id.cbbox).performClick();
        AppRun.idle();
        ((EditText) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.et_content)).setText(note);
    }

    private static String text(Activity a, int id) {
        // Some ids point at a group that wraps the text; that group's first child is read, and it
        // must be a TextView.
        View v = a.findViewById(id);
        return ((TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0))).getText().toString();
    }
}
