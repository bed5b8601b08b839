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

/**
 * Diagnoses: a case's detail adds one (AddDiagnosisActivity, type "3") with the causes and habits
 * ticked, and the case then names it; DiagnosisDetailsActivity shows it and opens it for editing
 * (type "1"). An empty form is refused; the prescription screen's entry (type "2") keeps a draft
 * that a new diagnosis may take up again or drop.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest extends WithBackend {

    private static final String PHONE = "13800001203";

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
    }

    @Test
    public void caseGetsADiagnosisThatIsShownAndEdited() {
        String mid = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", null, new String[]{"黄芪:0.5:30"});
        Activity detail = AppRun.start(new Intent(main, MedicalCasesDetailActivity.class).putExtra("mid", mid));
        AppRun.await(() -> detail.findViewById(R.id.ll_parent).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.rlzd).performClick();
        Activity add = AppRun.follow();
        assertEquals(AddDiagnosisActivity.class, add.getClass());
        RecyclerView causes = add.findViewById(R.id.main_bingyinrcyle);
        AppRun.await(() -> causes.getAdapter() != null && causes.getAdapter().getItemCount() == 3);
        type(add, R.id.et_name, "林晓梅");
        ((RadioButton) add.findViewById(R.id.rb_nv)).setChecked(true);
        type(add, R.id.et_phone, "13900001111");
        type(add, R.id.et_zhusu_details, "胃脘胀痛半月");
        type(add, R.id.et_zhongyizhenduan, "胃痛");
        type(add, R.id.et_quanshenstate, "乏力");
        tick(causes, 0, "受凉");
        tick(causes, 2, "");
        tick(add.findViewById(R.id.mainrcy_Dietaryhabits), 1, "冷饮");
        add.findViewById(R.id.bt_submit).performClick();
        Toasts.await("诊断提交成功");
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
        AppRun.await(() -> zdid.equals(backend.store.cases.get(mid).get("d_id").getAsString()));
        detail.findViewById(R.id.rlzd).performClick();
        Activity shown = AppRun.follow();
        assertEquals(DiagnosisDetailsActivity.class, shown.getClass());
        AppRun.await(() -> "林晓梅".equals(text(shown, R.id.tvname)));
        assertEquals("女", text(shown, R.id.tv_sex_show));
        assertEquals("胃脘胀痛半月", text(shown, R.id.tvzhusu));
        assertEquals("胃痛", text(shown, R.id.tvchinesemedicine));
        assertEquals("外感六淫：受凉\n饮食失宜：\n", text(shown, R.id.tvcausesoffabing));
        assertEquals("嗜食生冷：冷饮\n", text(shown, R.id.tvdietaryhabits));
        assertEquals("1", text(shown, R.id.tv_zhenliaotimes));

        shown.findViewById(R.id.tv_option).performClick();
        Activity edit = AppRun.follow();
        AppRun.await(() -> "胃痛".equals(text(edit, R.id.et_zhongyizhenduan)));
        type(edit, R.id.et_zhongyizhenduan, "胃痛（脾胃虚寒证）");
        edit.findViewById(R.id.bt_submit).performClick();
        Toasts.await("诊断提交成功");
        shadowOf(shown).receiveResult(shadowOf(shown).getNextStartedActivityForResult().intent, 10,
                shadowOf(edit).getResultIntent());
        AppRun.await(() -> "胃痛（脾胃虚寒证）".equals(text(shown, R.id.tvchinesemedicine)));
        assertEquals("外感六淫：受凉\n饮食失宜：\n", text(shown, R.id.tvcausesoffabing));
        assertEquals("胃痛（脾胃虚寒证）", backend.store.diagnoses.get(zdid).get("chinese_diagnosis").getAsString());
    }

    @Test
    public void emptyFormIsRefusedAndADraftIsTakenUpOrDropped() {
        Intent fromPrescription = new Intent(main, AddDiagnosisActivity.class).putExtra("type", "2").putExtra("zdid", "");
        Activity add = AppRun.start(fromPrescription);
        AppRun.await(() -> ((RecyclerView) add.findViewById(R.id.main_bingyinrcyle)).getAdapter() != null);
        add.findViewById(R.id.bt_save).performClick();
        Toasts.await("请先编辑信息");
        type(add, R.id.et_name, "周建华");
        type(add, R.id.et_zhusu_details, "失眠");
        add.findViewById(R.id.bt_save).performClick();
        Toasts.await("诊断暂存成功");
        assertEquals(100, shadowOf(add).getResultCode());

        // the next new diagnosis offers the draft: taken up, it fills the form
        Activity again = AppRun.start(fromPrescription);
        Taps.answer("是否用上次的暂存信息?", R.id.btn_sure);
        AppRun.await(() -> "周建华".equals(text(again, R.id.et_name)));
        assertEquals("失眠", text(again, R.id.et_zhusu_details));

        // dropped, it is gone
        AppRun.start(fromPrescription);
        Taps.answer("是否用上次的暂存信息?", R.id.btn_cancel);
        AppRun.await(() -> backend.store.diagnoses.isEmpty());
    }

    /** Ticks the choice at this row and types its note. */
    private static void tick(RecyclerView list, int position, String note) {
        Taps.row(list, position).findViewById(R.id.cbbox).performClick();
        AppRun.idle();
        ((EditText) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.et_content)).setText(note);
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return ((TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0))).getText().toString();
    }
}
