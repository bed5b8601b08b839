/*
 * Tests the electronic prescription screen from the doctor's side, driving it only through views,
 * dialogs and started activities. The static helpers open, row, chooseForm and takeClassic are
 * also used by SelectHerbsTest, and they must be called in this order: open the screen, pick a
 * row, set its form, then fill its herbs. Each submit is checked against the fake backend's store,
 * whose cases map stays empty until a submission gets through.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.base.ui.activity.OrderSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Writing prescriptions on ElectronicPrescriptionActivity, opened as the home tile opens it: two
 * prescriptions (汤药 代煎 200ml and 颗粒 of the server's brand), their herbs taken from classical
 * prescriptions priced at the row's pharmacy, the patient and diagnosis; submitting stores one
 * case per prescription and opens the first case. A prescription holding herbs of 十八反十九畏 is
 * held back until the doctor confirms it with the signature.
 */
@RunWith(RobolectricTestRunner.class)
public class WritePrescriptionTest extends WithBackend {

    /**
     * Registered as a new account by Rx.start before each test.
     */
    private static final String PHONE = "13800001101";

    @Before
    public void setUp() throws Exception {
        Rx.start(backend, PHONE);
    }

    /** Opens the screen with the intent HomeFragment builds for the electronic prescription tile. */
    static ElectronicPrescriptionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicPrescriptionActivity.class)
                .putExtra("from_activity_enter", 2).putExtra("ratio", 0.2);
        ElectronicPrescriptionActivity screen = (ElectronicPrescriptionActivity) AppRun.start(intent);
        // Setup is finished only when the first row exists and its default pharmacy has loaded.
        // Helpers that run earlier would act on an empty row.
        AppRun.await(() -> row(screen, 0) != null && "同君中药房".equals(Taps.text(row(screen, 0), R.id.tv_pharmacy)));
        return screen;
    }

    static View row(Activity screen, int index) {
        // getChildAt returns null for an index past the last child, so callers can poll until a
        // row has been added.
        return ((LinearLayout) screen.findViewById(R.id.llNewContainer)).getChildAt(index);
    }

    /** Checks the dosage form on the row and answers the type (and spec / brand) sheets. */
    static void chooseForm(View row, String form, String... sheetChoices) {
        RadioGroup forms = row.findViewById(R.id.RG_gridview);
        // Taps.find looks up the radio button by its visible text.
        Taps.find(forms, form).performClick();
        // Sheet answers are pressed in order, one dialog per answer. 汤药 takes a type and a spec,
        // 颗粒 takes only a brand, and "取消" dismisses a sheet without choosing.
        for (String choice : sheetChoices) {
            Taps.inDialog(choice);
        }
    }

    /** Takes the herbs of a classical prescription into the row through EditorElectronicPriscriptionActivity. */
    static void takeClassic(Activity screen, View row, String search) {
        row.findViewById(R.id.classic_prescription).performClick();
        Activity classics = AppRun.awaitNext();
        ((EditText) classics.findViewById(R.id.et_chufang_search)).setText(search);
        Rx.tapRow(classics.findViewById(R.id.refreshAndLoadMoreView), 0);
        // The chosen herbs reach the row only once the classics screen's result is passed back to
        // the prescription screen.
        Taps.returnResult(screen, classics);
    }

    @Test
    public void twoPrescriptionsAreSubmittedAsTwoCases() {
        ElectronicPrescriptionActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_patient_name)).setText("王秀英");
        // Tapped as shown, with no value checked afterwards.
        screen.findViewById(R.id.select_nv).performClick();
        ((EditText) screen.findViewById(R.id.et_y)).setText("52");
        ((EditText) screen.findViewById(R.id.diagnosis_et)).setText("脾胃气虚");

        View r1 = row(screen, 0);
        chooseForm(r1, "汤药", "代煎", "200ml");
        takeClassic(screen, r1, "四君子");
        // 33.0 * 7 concatenates as "231.0", so the row must show 共4味药材，总重量231.0g.
        assertEquals("共4味药材，总重量" + (33.0 * 7) + "g", Taps.text(r1, R.id.tvTotalWeight));

        screen.findViewById(R.id.tv_add_prescription).performClick();
        View r2 = row(screen, 1);
        // A new row loads its pharmacy on its own; asserting before this wait would see the
        // pharmacy still empty.
        AppRun.await(() -> "同君中药房".equals(Taps.text(r2, R.id.tv_pharmacy)));
        assertEquals("R2：", Taps.text(r2, R.id.ep_sort));
        // A 颗粒 row asks for a brand instead of a type and spec.
        chooseForm(r2, "颗粒", "同君颗粒");
        takeClassic(screen, r2, "生脉");

        screen.findViewById(R.id.rb_recovery).performClick();
        screen.findViewById(R.id.create_prescription).performClick();
        // Submitting asks for confirmation before anything is sent.
        Taps.inDialog("确定");
        Activity detail = AppRun.awaitNext();
        assertEquals(MedicalCasesDetailActivity.class, detail.getClass());

        // The assertions below read the first value as R1's case and the second as R2's.
        List<JsonObject> cases = new ArrayList<>(backend.store.cases.values());
        assertEquals(2, cases.size());
        // The detail screen opens on the first prescription's case.
        assertEquals(cases.get(0).get("mid").getAsString(), detail.getIntent().getStringExtra("mid"));
        assertEquals("汤药:代煎:200ml", cases.get(0).get("full_m_data").getAsString());
        // full_m_data joins the form parts with ':'. Granules give "颗粒:颗粒", and the brand is
        // stored separately in brand_name.
        assertEquals("颗粒:颗粒", cases.get(1).get("full_m_data").getAsString());
        assertEquals("同君颗粒", cases.get(1).get("brand_name").getAsString());
        assertEquals("王秀英", cases.get(1).get("patient_name").getAsString());
        assertEquals(4, cases.get(0).getAsJsonArray("mcruded_json").size());
        assertEquals("2.40", cases.get(1).getAsJsonArray("mcruded_json").get(0).getAsJsonObject().get("unit_price").getAsString());
    }

    @Test
    public void fuziWithBanxiaIsSubmittedOnlyWithTheSignature() {
        ElectronicPrescriptionActivity screen = open();
        ((EditText) screen.findViewById(R.id.diagnosis_et)).setText("寒痰咳嗽");
        View r1 = row(screen, 0);
        chooseForm(r1, "汤药", "代煎", "200ml");
        r1.findViewById(R.id.editor_herbs).performClick();
        Activity herbs = AppRun.awaitNext();
        // Herbs go straight into the row's editor by their jianpin, with no classical
        // prescription.
        SelectHerbsTest.addHerb(herbs, "FZ", "9");
        SelectHerbsTest.addHerb(herbs, "BX", "12");
        herbs.findViewById(R.id.tv_option).performClick();
        Taps.returnResult(screen, herbs);
        screen.findViewById(R.id.create_prescription).performClick();
        Taps.inDialog("确定");

        // held back; the doctor, who has no signature yet, signs, and the dialog names the pair
        Activity sign = AppRun.awaitNext();
        assertEquals(OrderSignActivity.class, sign.getClass());
        // Draws a stroke on the signature pad so that it is not empty when OK is pressed.
        OrderSignTest.draw(sign.findViewById(R.id.signview), 20, 40, 60, 80, 100, 60, 140, 100);
        sign.findViewById(R.id.butt_ok).performClick();
        // The conflict dialog shows only after signing; the test polls for it by the row label
        // 处方1.
        AppRun.await(() -> Taps.dialog() != null && Taps.find(Taps.dialog(), "处方1") != null);
        assertNotNull(Taps.find(Taps.dialog(), "十八反十九畏：附子与半夏不宜同用"));
        // Doses are shown with two decimals and 克, each herb followed by two spaces.
        assertNotNull(Taps.find(Taps.dialog(), "附子  9.00克  半夏  12.00克  "));
        // Nothing is stored until 确认提交 is pressed.
        assertEquals(0, backend.store.cases.size());
        Taps.inDialog("确认提交");
        Activity detail = AppRun.awaitNext();
        assertEquals(MedicalCasesDetailActivity.class, detail.getClass());
        JsonObject written = backend.store.cases.get(detail.getIntent().getStringExtra("mid"));
        // The stored herbs keep the order they were entered in, so 附子 comes first.
        assertEquals("附子", written.getAsJsonArray("mcruded_json").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void missingPartsAreRefusedAndADraftIsKept() {
        ElectronicPrescriptionActivity screen = open();
        View r1 = row(screen, 0);
        screen.findViewById(R.id.create_prescription).performClick();
        AppRun.awaitToast("处方1:请先选择剂型");

        chooseForm(r1, "汤药", "代煎", "200ml");
        ((EditText) r1.findViewById(R.id.et_num)).setText("0");
        screen.findViewById(R.id.create_prescription).performClick();
        AppRun.awaitToast("处方1：汤药袋数为空");
        ((EditText) r1.findViewById(R.id.et_num)).setText("2");
        screen.findViewById(R.id.create_prescription).performClick();
        AppRun.awaitToast("处方1：请选择药材");
        takeClassic(screen, r1, "四君子");
        screen.findViewById(R.id.create_prescription).performClick();
        AppRun.awaitToast("请输入诊断信息");

        // The server's other pharmacy lacks 人参: its name comes back with the herbs priced there.
        ((EditText) screen.findViewById(R.id.diagnosis_et)).setText("脾胃气虚");
        r1.findViewById(R.id.tv_switch_pharmacy).performClick();
        AppRun.await(() -> Taps.dialog() != null && Taps.dialog().findViewById(R.id.recycler_view) != null);
        Rx.tapRow(Taps.dialog().findViewById(R.id.recycler_view), 1);
        Taps.inDialog("代煎");
        Taps.inDialog("200ml");
        // Row 1 of the pharmacy list is 仁和大药房. The herbs already in the row are taken again below
        // so they are priced there.
        assertEquals("仁和大药房", Taps.text(r1, R.id.tv_pharmacy));
        takeClassic(screen, r1, "四君子");
        screen.findViewById(R.id.create_prescription).performClick();
        AppRun.awaitToast("处方1：人参已下架，请重新选择");

        screen.findViewById(R.id.tv_add_prescription).performClick();
        View r2 = row(screen, 1);
        AppRun.await(() -> "同君中药房".equals(Taps.text(r2, R.id.tv_pharmacy)));
        // Dismissing the brand sheet leaves the 颗粒 row without a brand, so opening classical
        // prescriptions is refused.
        chooseForm(r2, "颗粒", "取消");
        r2.findViewById(R.id.classic_prescription).performClick();
        AppRun.awaitToast("请选择颗粒品牌");
        // None of the refused submits reached the backend.
        assertEquals(0, backend.store.cases.size());

        // Back offers to keep the draft; the next visit offers it again.
        screen.onBackPressed();
        // Keeps a draft of both rows. Starting the screen again with the same intent offers to
        // restore it, and 是 accepts.
        Taps.inDialog("保存");
        ElectronicPrescriptionActivity again = (ElectronicPrescriptionActivity) AppRun.start(screen.getIntent());
        Taps.inDialog("是");
        // The restore is finished only once both rows exist and row 0 shows its four herbs again.
        AppRun.await(() -> row(again, 1) != null && Taps.text(row(again, 0), R.id.tvTotalWeight).startsWith("共4味"));
        assertEquals("脾胃气虚", Taps.text(again.getWindow().getDecorView(), R.id.diagnosis_et));
        RadioGroup forms = row(again, 0).findViewById(R.id.RG_gridview);
        // The checked radio button's text shows the restored dosage form.
        assertEquals("汤药", ((TextView) forms.findViewById(forms.getCheckedRadioButtonId())).getText().toString());
    }

    @Test
    public void photographedPrescriptionIsUploadedAndSubmitted() throws Exception {
        ElectronicPrescriptionActivity screen = (ElectronicPrescriptionActivity) AppRun.start(
                new Intent(RuntimeEnvironment.getApplication(), ElectronicPrescriptionActivity.class)
                        .putExtra("from_activity_enter", 1).putExtra("ratio", 0.2));
        AppRun.await(() -> row(screen, 0) != null && "同君中药房".equals(Taps.text(row(screen, 0), R.id.tv_pharmacy)));
        View r1 = row(screen, 0);
        // With from_activity_enter 1 the submit button sends the prescription to the pharmacy for
        // pricing.
        assertEquals("发送药房划价", Taps.text(screen.getWindow().getDecorView(), R.id.create_prescription));
        chooseForm(r1, "汤药", "代煎", "200ml");
        screen.findViewById(R.id.create_prescription).performClick();
        // Without a photo this flow refuses to submit, even though the row has a form.
        AppRun.awaitToast("处方1：请上传图片");

        // The gallery pick below runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Taps.fromGallery(screen, r1.findViewById(R.id.photo), Taps.photo(Color.WHITE));
        AppRun.awaitToast("处方上传成功!");
        // The row keeps the stored file name as the tag of photoTag; the backend stores the file
        // under the "chufang/" prefix.
        String stored = (String) r1.findViewById(R.id.photoTag).getTag();
        assertTrue(backend.store.files.containsKey("chufang/" + stored));

        screen.findViewById(R.id.create_prescription).performClick();
        Taps.inDialog("确定");
        // A second dialog follows the confirmation and must be dismissed before the detail screen
        // opens.
        Taps.inDialog("我知道了");
        assertEquals(MedicalCasesDetailActivity.class, AppRun.awaitNext().getClass());
        // Only one case was submitted, so the first value is the photographed prescription.
        JsonObject photographed = backend.store.cases.values().iterator().next();
        assertEquals(stored, photographed.get("m_pic").getAsString());
    }
}
