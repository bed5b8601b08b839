/*
 * Robolectric tests in which a logged-in doctor writes prescriptions for a registered patient
 * through Prescriptions.submit, then moves those records along directly in the backend (payments,
 * shipping, status) before opening the screens under test. write returns the first mid of a
 * submission, and the tests rely on one submission's records having consecutive mids, from first
 * to first + count - 1. openDetails reaches a patient through the address-book tab, confirm
 * answers the app's yes/no dialogs, and record reads the details list's items. The expected row
 * positions follow from the list being ordered newest first.
 */
package com.yx.tongjun.jobs.addressbook;

import static com.yx.tongjun.Taps.pullUp;
import static com.yx.tongjun.Taps.row;
import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.addressbook.ui.activity.PersonalDetailsActivity;
import com.yx.tongjun.addressbook.ui.adapter.PersonDetailsAdapter;
import com.yx.tongjun.base.ui.activity.ActPatientInformationActivity;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.base.activity.BaseActivity;
import app.data.model.CrudedJson;
import app.data.model.PatientInformationEntity;
import app.data.model.YiAnDetailEntity;
import app.data.request.CreateMorePrescriptionReqVO;

/**
 * A patient's details (PersonalDetailsActivity, from a row of the address book): the header, the
 * patient's records page by page, cancelling an unpaid order and refunding a paid one, sharing the
 * QR code; and the patient's information on a record (ActPatientInformationActivity, from the
 * record's MedicalCasesDetailActivity), checked and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailsTest extends WithBackend {

    /**
     * The 16 records span two pages, and their mids first to first + 15 fix which row each action
     * lands on.
     */
    @Test
    public void detailsPageRecordsCancelRefundAndShareQrCode() {
        // This reuses the doctor number from ContactsTest. The test runs on its own, without the
        // colleague or patients that test registers.
        FragmentActivity main = (FragmentActivity) AppRun.registerAndLogIn(backend, ContactsTest.DOCTOR, AppRun.PASSWORD);
        // The returned patient JSON supplies the uid, name, sexName and age that write reads.
        JsonObject wang = backend.addressBook.patientRegisters(ContactsTest.DOCTOR, "王芳", "女", "38", "13900000003");
        // the doctor writes 16 prescriptions for 王芳 (one submission); 王芳 pays the first
        int first = Integer.parseInt(write((BaseActivity) main, wang, 16));
        // Paying the oldest record makes it the one that can be refunded at the end of the test.
        backend.wallet.patientPaid(String.valueOf(first), System.currentTimeMillis());
        // another one is shipped and signed for (已签收)
        backend.wallet.patientPaid(String.valueOf(first + 13), System.currentTimeMillis());
        // Newest first, first + 13 is at row 2 (first + 15 at 0, first + 14 at 1), which is why
        // the logistics button is expected on row 2.
        backend.medicalCases.ship(String.valueOf(first + 13), "SF1002", "2026-12-16 09:00", "已签收");
        // The status is set straight in the store, so no app request is involved.
        backend.store.cases.get(String.valueOf(first + 13)).addProperty("statu", "6");
        // another patient's record (the newest of all) is not among 王芳's
        write((BaseActivity) main, backend.addressBook.patientRegisters(ContactsTest.DOCTOR, "李明", "男", "50", "13900000004"), 1);

        // This record gets mid first + 16, so seeing first + 15 on top shows the details list
        // keeps only the chosen patient's records.
        PersonalDetailsActivity details = (PersonalDetailsActivity) openDetails(main, "王芳");
        assertEquals("王芳", text(details, R.id.huanzhe_name));
        assertEquals("女", text(details, R.id.huanzhe_sex));
        assertEquals("38", text(details, R.id.huanzhe_age));
        // The online-prescribing entry is shown on the patient's page.
        assertEquals(View.VISIBLE, details.findViewById(R.id.zaixiankaifang).getVisibility());

        // 15 records a page, newest first; scrolled to the end, the next page follows
        RecyclerView records = details.findViewById(R.id.xRecleview);
        PersonDetailsAdapter adapter = (PersonDetailsAdapter) records.getAdapter();
        // The first page holds 15 of the 16 records.
        AppRun.await(() -> adapter.getCount() == 15);
        assertEquals(String.valueOf(first + 15), record(adapter, 0).getMid());
        assertEquals(View.VISIBLE, row(records, 2).findViewById(R.id.wuliu).getVisibility());
        // Pulling up at the end loads the second page, which holds the one remaining record.
        pullUp(records);
        AppRun.await(() -> adapter.getCount() == 16);
        for (int i = 0; i < 16; i++) {
            assertEquals("王芳", record(adapter, i).getPatient_name());
            // Row i holds mid first + 15 - i. For example, row 15 is first, the paid record.
            assertEquals(String.valueOf(first + 15 - i), record(adapter, i).getMid());
        }

        // cancel the newest (unpaid) order, refund the oldest (paid) one
        row(records, 0).findViewById(R.id.quxiaodingdan).performClick();
        confirm("确定取消该订单吗？");
        AppRun.awaitToast("取消订单成功!");
        assertEquals("已取消", record(adapter, 0).getStatuName());
        // Cancelling keeps the row in the list with a new label, so the count stays 16. The
        // backend stores status "3".
        assertEquals("3", backend.store.cases.get(String.valueOf(first + 15)).get("statu").getAsString());
        assertEquals(16, adapter.getCount());
        // Row 15 is mid first, the only paid record, so only it offers a refund. The refund stores
        // status "9".
        row(records, 15).findViewById(R.id.tuikuan).performClick();
        confirm("确定申请退款吗？");
        AppRun.awaitToast("订单退款成功!");
        assertEquals("已退款", record(adapter, 15).getStatuName());
        assertEquals("9", backend.store.cases.get(String.valueOf(first)).get("statu").getAsString());

        // an order the patient paid meanwhile can no longer be cancelled: the server's message
        backend.wallet.patientPaid(String.valueOf(first + 14), System.currentTimeMillis());
        // Row 1 is first + 14, which has just been paid in the backend while the list still shows
        // it unpaid, so the server refuses and its message is shown.
        row(records, 1).findViewById(R.id.quxiaodingdan).performClick();
        confirm("确定取消该订单吗？");
        AppRun.awaitToast("订单状态已变更，请刷新后重试");

        // the doctor's QR code goes to the patient through a share (the share stand-in reaches no app)
        details.findViewById(R.id.tuisongzuozhen).performClick();
        // The share dialog opens asynchronously, so the looper is run before reading it.
        AppRun.idle();
        GridView channels = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
        // Two channels are offered. The second is tapped, and the toast reports that no app to
        // handle the share is installed.
        assertEquals(2, channels.getAdapter().getCount());
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        AppRun.awaitToast("您没有安装相关的应用");
    }

    @Test
    public void patientInformationCheckedThenSaved() {
        FragmentActivity main = (FragmentActivity) AppRun.registerAndLogIn(backend, ContactsTest.DOCTOR, AppRun.PASSWORD);
        JsonObject wang = backend.addressBook.patientRegisters(ContactsTest.DOCTOR, "王芳", "女", "38", "13900000003");
        // Two records are written, and mid is the first and oldest of them.
        String mid = write((BaseActivity) main, wang, 2);
        Activity details = openDetails(main, "王芳");
        RecyclerView records = details.findViewById(R.id.xRecleview);
        AppRun.await(() -> records.getAdapter().getItemCount() == 2);
        // Newest first, row 1 is mid, so the saved changes below are checked on that record.
        row(records, 1).findViewById(R.id.ll_persondetail).performClick();
        Activity medicalCase = AppRun.awaitNext();
        assertEquals(MedicalCasesDetailActivity.class, medicalCase.getClass());
        // The record's details load after the screen opens; waiting for the name keeps the next
        // tap from acting on an empty page.
        AppRun.await(() -> "王芳".equals(((TextView) medicalCase.findViewById(R.id.tv_name)).getText().toString()));
        medicalCase.findViewById(R.id.personal_information).performClick();
        Activity info = AppRun.awaitNext();
        assertEquals(ActPatientInformationActivity.class, info.getClass());
        // The form opens filled in from the record: the name, 女 checked and 38 years.
        assertEquals("王芳", ((EditText) info.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) info.findViewById(R.id.rb_nv)).isChecked());
        assertEquals("38", ((EditText) info.findViewById(R.id.et_y)).getText().toString());

        // each mistake gets its message, the first one found
        EditText name = info.findViewById(R.id.et_name);
        EditText years = info.findViewById(R.id.et_y);
        EditText months = info.findViewById(R.id.et_m);
        // A single space counts as no name.
        name.setText(" ");
        info.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("请输入姓名");
        name.setText("王芳芳");
        ((RadioGroup) info.findViewById(R.id.rg_group)).clearCheck();
        info.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("请选择性别");
        ((RadioButton) info.findViewById(R.id.rb_nan)).setChecked(true);
        // With both years and months empty, the age is missing. Once months is "13", the month
        // limit is what stops the form, so years may stay empty.
        years.setText("");
        info.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("请填写年龄");
        months.setText("13");
        info.findViewById(R.id.tv_option).performClick();
        AppRun.awaitToast("月份不能超过12");

        months.setText("6");
        // Six months with no years passes, and the form saves and finishes.
        info.findViewById(R.id.tv_option).performClick();
        AppRun.await(info::isFinishing);
        // The form returns result code 100 with the edited entity under "PersonalInformation".
        assertEquals(100, shadowOf(info).getResultCode());
        PatientInformationEntity saved = (PatientInformationEntity) shadowOf(info).getResultIntent()
                .getSerializableExtra("PersonalInformation");
        assertEquals("王芳芳", saved.patient_name);
        JsonObject stored = backend.store.cases.get(mid);
        assertEquals("王芳芳", stored.get("patient_name").getAsString());
        assertEquals("男", stored.get("patient_sex").getAsString());
        // The empty years are stored as they are, next to the month "6".
        assertEquals("", stored.get("patient_age_year").getAsString());
        assertEquals("6", stored.get("patient_age_month").getAsString());
        // the other record of the same submission keeps its patient as written
        assertEquals("王芳", backend.store.cases.get(String.valueOf(Integer.parseInt(mid) + 1))
                .get("patient_name").getAsString());
    }

    /** Opens the address book tab, refreshes it and taps the contact with this name. */
    private static Activity openDetails(FragmentActivity main, String name) {
        // The tab is switched and refreshed on each call, so the contacts have been fetched before
        // a row is searched for.
        main.findViewById(R.id.foot_bar_im).performClick();
        View page = main.getSupportFragmentManager().findFragmentByTag("f1").getView();
        RecyclerView list = page.findViewById(R.id.main_recycler);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.await(() -> ContactsTest.names(list).contains(name));
        // The row index is taken from the adapter's names, so it matches the sorted position of
        // the contact.
        row(list, ContactsTest.names(list).indexOf(name)).findViewById(R.id.infoRowContainer).performClick();
        Activity details = AppRun.awaitNext();
        assertEquals(PersonalDetailsActivity.class, details.getClass());
        return details;
    }

    /**
     * Submits one prescription set of COUNT prescriptions for the patient the way
     * ElectronicPrescriptionActivity does when opened from the patient's details (its "puid");
     * returns the mid of the first.
     */
    private static String write(BaseActivity screen, JsonObject patient, int count) {
        CreateMorePrescriptionReqVO vo = new CreateMorePrescriptionReqVO();
        vo.setP_uid(patient.get("uid").getAsString());
        vo.setPatient_name(patient.get("name").getAsString());
        vo.setPatient_sex(patient.get("sexName").getAsString());
        vo.setPatient_age_year(patient.get("age").getAsString());
        vo.setM_ctx("咳嗽");
        vo.setM_cost("20");
        vo.setDispatching_type("2");
        List<CreateMorePrescriptionReqVO.MoJsonBean> moJson = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CrudedJson herb = new CrudedJson();
            // The herb alternates and its weight rises with i (10 g, 11 g, and so on), so each
            // prescription in the set differs.
            herb.setName(i % 2 == 0 ? "甘草" : "桔梗");
            herb.setUnit("g");
            herb.setUnit_price("0.5");
            herb.setWeight(String.valueOf(10 + i));
            CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean pre = new CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean();
            pre.setCruded_json(List.of(herb));
            CreateMorePrescriptionReqVO.MoJsonBean bean = new CreateMorePrescriptionReqVO.MoJsonBean();
            bean.setFull_m_data("汤药");
            // Every prescription in the set has the same treatment text and the same m_num.
            bean.setM_num("3");
            bean.setPreJson(pre);
            moJson.add(bean);
        }
        vo.setMoJson(moJson);
        // Returns the mid of the first prescription; the others follow it in order.
        return Prescriptions.submit(screen, vo);
    }

    /** Taps the sure button of the latest dialog after checking its question. */
    private static void confirm(String question) {
        // The dialog is shown asynchronously, so the looper runs before the latest dialog is
        // fetched.
        AppRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is checked before the tap, so a dialog with a different question fails the
        // test instead of being confirmed.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_dlg_content)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    private static YiAnDetailEntity record(PersonDetailsAdapter adapter, int position) {
        // The cast fails if the adapter holds anything other than YiAnDetailEntity at that
        // position.
        return (YiAnDetailEntity) adapter.getItem(position);
    }
}
