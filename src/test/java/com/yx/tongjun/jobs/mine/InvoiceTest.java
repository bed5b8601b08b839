/*
 * Covers invoicing from the wallet, using cases that the backend records as paid. invoices writes
 * four cases, marks three as paid, opens InvoiceDetailActivity and waits for its three rows. The
 * two list tests then filter and select rows and move on to BillActivity. There submit resets the
 * tap guard, taps the submit button and waits for one toast, so each rule is checked on its own,
 * in the order the form checks them. After a successful submit, the invoice that the backend's
 * wallet stored is compared field by field. The statistics test pays cases on different days and
 * moves the date range with pickDate.
 */
package com.yx.tongjun.jobs.mine;

import static com.yx.tongjun.Taps.laidOutRow;
import static com.yx.tongjun.Taps.pickDate;
import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.mine.MineJobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.BillActivity;
import com.yx.tongjun.mine.ui.activity.BillStatisticsActivity;
import com.yx.tongjun.mine.ui.activity.InvoiceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import app.util.ButtonClickUtils;
import backend.Account;
import backend.WalletEndpoints;

/**
 * Invoices from the wallet: the paid cases not invoiced yet, filtered by patient name, a running
 * selection handed to BillActivity (e-mail or paper invoice and their checks); the bill
 * statistics over a date range.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends WithBackend {

    private static final String PHONE = "13800001321";

    private Activity main;
    private Account doctor;

    @Before
    public void setUp() throws Exception {
        main = AppRun.mineTab(backend, PHONE);
        doctor = backend.store.accountsByTel.get(PHONE);
        // Grants WRITE_EXTERNAL_STORAGE up front, so permission checks on these screens pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Three paid cases (135.00, 65.00, 105.50) and an unpaid one; opens the invoice list. */
    private Activity invoices(String[] mids) {
        long now = System.currentTimeMillis();
        // Each listed total is 15.00 above the amount given to writeCases: 120.00 becomes 135.00,
        // 50.00 becomes 65.00 and 90.50 becomes 105.50.
        mids[0] = Prescriptions.writeCases(main, "王小明", "咳嗽", "120.00", 1);
        mids[1] = Prescriptions.writeCases(main, "王小红", "发热", "50.00", 1);
        mids[2] = Prescriptions.writeCases(main, "李华", "失眠", "90.50", 1);
        // Written but never paid, so it must not appear among the rows.
        Prescriptions.writeCases(main, "赵六", "头痛", "60.00", 1);
        for (int i = 0; i < 3; i++) {
            // Payment times now, now+1 and now+2 ms give the three cases a fixed order.
            backend.wallet.patientPaid(mids[i], now + i);
        }
        Activity wallet = openWallet(main);
        wallet.findViewById(R.id.ll_fapiao).performClick();
        Activity list = AppRun.follow();
        assertEquals(InvoiceDetailActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.main_rcy);
        AppRun.await(() -> count(rows) == 3);
        return list;
    }

    @Test
    public void invoiceOrdersOfAPatient() {
        String[] mids = new String[3];
        Activity list = invoices(mids);
        RecyclerView rows = list.findViewById(R.id.main_rcy);
        ((EditText) list.findViewById(R.id.etPatientName)).setText("王");
        AppRun.await(() -> count(rows) == 2);
        // Row 0 is the patient paid 1 ms after the first one, so the later payment is listed
        // first.
        assertEquals("患者：王小红", text(laidOutRow(rows, 0), R.id.name));
        assertEquals("病情: 发热", text(laidOutRow(rows, 0), R.id.bingqing));
        assertEquals("￥65.00", text(laidOutRow(rows, 0), R.id.money));
        laidOutRow(rows, 0).performClick();
        laidOutRow(rows, 1).performClick();
        // Both rows selected: 65.00 + 135.00 = 200, shown as the double's string, 200.0.
        assertEquals("2", text(list, R.id.dingdan_num));
        assertEquals("200.0", text(list, R.id.dingdan_money));

        list.findViewById(R.id.next).performClick();
        Activity bill = AppRun.follow();
        assertEquals(BillActivity.class, bill.getClass());
        assertEquals("200.0", text(bill, R.id.total_money));
        // A company's tax number, typed and checked before the title is switched back to a
        // person, is not sent with the personal invoice.
        bill.findViewById(R.id.rb_gongsi).performClick();
        ((EditText) bill.findViewById(R.id.biaoshi_gongsi)).setText("91330100MA2H000000");
        // With a company title and only a tax number typed, the first check that fails is the
        // e-mail format.
        submit(bill, "邮箱格式不正确");
        bill.findViewById(R.id.rb_geren).performClick();
        ((EditText) bill.findViewById(R.id.name_geren)).setText("王小明");
        ((EditText) bill.findViewById(R.id.emil_geren)).setText("wang@example.com");
        submit(bill, "提交申请成功，等待后台处理");
        // A successful submit finishes BillActivity.
        assertEquals(true, bill.isFinishing());

        // The list reloads: those two are invoiced, 李华's case is left.
        AppRun.await(() -> count(rows) == 0 && list.findViewById(R.id.empty_data).getVisibility() == View.VISIBLE);
        WalletEndpoints.Invoice invoice = backend.wallet.wallet(doctor.uid).invoices.get(0);
        // The stored amount has two decimals (200.00), while the screen showed 200.0.
        assertEquals("200.00", invoice.money);
        // type 0 is the e-mail invoice (the paper one below stores 1), titletype 0 is a personal
        // title, and the tax number ic is left empty.
        assertEquals("0", invoice.type);
        assertEquals("wang@example.com", invoice.email);
        assertEquals("0", invoice.titletype);
        assertEquals("", invoice.ic);
        // Compared as sets, because the order of the case ids is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(mids[0], mids[1])), new HashSet<>(invoice.oids));
        // The first case is now marked as invoiced in the backend's case store.
        assertEquals("1", backend.store.cases.get(mids[0]).get("is_kaipiao").getAsString());
        ((EditText) list.findViewById(R.id.etPatientName)).setText("");
        // Clearing the filter leaves the one case that was not invoiced.
        AppRun.await(() -> count(rows) == 1);
        assertEquals("患者：李华", text(laidOutRow(rows, 0), R.id.name));
    }

    @Test
    public void selectionAndBillChecks() {
        String[] mids = new String[3];
        Activity list = invoices(mids);
        RecyclerView rows = list.findViewById(R.id.main_rcy);
        list.findViewById(R.id.next).performClick();
        // Going on with nothing selected is refused.
        AppRun.awaitToast("请至少选择一个订单");
        // Select-all: 135.00 + 65.00 + 105.50 = 305.5; a second tap clears the selection back to
        // 0.
        list.findViewById(R.id.quanxuan).performClick();
        assertEquals("3", text(list, R.id.dingdan_num));
        assertEquals("305.5", text(list, R.id.dingdan_money));
        list.findViewById(R.id.quanxuan).performClick();
        assertEquals("0", text(list, R.id.dingdan_num));
        // Row 0 is the case paid last, worth 105.50.
        laidOutRow(rows, 0).performClick();
        assertEquals("105.5", text(list, R.id.dingdan_money));
        list.findViewById(R.id.next).performClick();
        Activity bill = AppRun.follow();

        // E-mail invoice: the form's checks, then the server's for the amount.
        EditText amount = bill.findViewById(R.id.Bill_money);
        // The form opens as a personal e-mail invoice, and its first check is the e-mail format.
        submit(bill, "邮箱格式不正确");
        ((EditText) bill.findViewById(R.id.emil_geren)).setText("li@example.com");
        amount.setText("");
        // An empty amount is refused before the name is checked.
        submit(bill, "请输入开票金额");
        amount.setText("105.5");
        submit(bill, "请输入姓名");
        bill.findViewById(R.id.rb_gongsi).performClick();
        ((EditText) bill.findViewById(R.id.emil_gongsi)).setText("tax@example.com");
        // Company title: the company name is checked, then the tax number, then the amount against
        // the total; 200 is more than 105.5.
        submit(bill, "请输入公司名称");
        ((EditText) bill.findViewById(R.id.name_gongsi)).setText("同君中医诊所");
        submit(bill, "请输入公司纳税人识别号");
        ((EditText) bill.findViewById(R.id.biaoshi_gongsi)).setText("91330100MA2H000000");
        amount.setText("200");
        submit(bill, "开票金额不能大于订单总金额");

        // Paper invoice to a receiver: its checks, the region from the picker, then it is sent.
        bill.findViewById(R.id.rb_zhizhi).performClick();
        bill.findViewById(R.id.rb_zhizhi_gongsi).performClick();
        bill.findViewById(R.id.rb_zhizhi_geren).performClick();
        ((EditText) bill.findViewById(R.id.et_address_geren)).setText("路");
        // A one-character address is refused as shorter than two characters.
        submit(bill, "详细地址最少两个字");
        ((EditText) bill.findViewById(R.id.et_address_geren)).setText("人民路1号");
        submit(bill, "请输入收货人姓名");
        ((EditText) bill.findViewById(R.id.zhizhi_shouhuoname_geren)).setText("李华");
        submit(bill, "请输入收货人手机号");
        ((EditText) bill.findViewById(R.id.zhizhi_tel_geren)).setText("13900000000");
        submit(bill, "请选择收货城市");
        // Opens the region picker and confirms its current choice; the region is read back from
        // the field it fills.
        bill.findViewById(R.id.ln_zhizhi_adress_geren).performClick();
        Taps.inDialog("确定");
        String region = text(bill, R.id.zhizhi_adress_geren);
        // The name check comes after all the receiver's fields.
        submit(bill, "请输入姓名");
        ((EditText) bill.findViewById(R.id.zhizhi_name_geren)).setText("李华");
        submit(bill, "提交申请成功，等待后台处理");
        WalletEndpoints.Invoice invoice = backend.wallet.wallet(doctor.uid).invoices.get(0);
        assertEquals("1", invoice.type);
        // The stored amount is the selected case's 105.50, although the amount field was last set
        // to 200.
        assertEquals("105.50", invoice.money);
        // The take address joins the picked region and the street with one space.
        assertEquals(region + " 人民路1号", invoice.takeaddress);
        assertEquals(Arrays.asList(mids[2]), invoice.oids);
    }

    @Test
    public void billStatistics() {
        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        // Two cases paid now and one paid 40 days ago.
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "王小明", "咳嗽", "120.00", 1), now);
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "李华", "失眠", "90.50", 1), now);
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "赵六", "头痛", "40.00", 1), now - 40 * day);
        Activity wallet = openWallet(main);
        // The statistics row is shown on the wallet.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_root_statistics).getVisibility());
        wallet.findViewById(R.id.ll_statistics).performClick();
        Activity stats = AppRun.follow();
        assertEquals(BillStatisticsActivity.class, stats.getClass());
        // The default range takes only the two recent cases: income 120.00 + 90.50 = 210.50, and
        // turnover 2 × 15.00 = 30.00.
        AppRun.await(() -> "￥210.50".equals(text(stats, R.id.income)));
        assertEquals("￥30.00", text(stats, R.id.turnover));

        pickDate(stats, R.id.startTime, now - 60 * day);
        // Starting 60 days back takes in the old case as well: 210.50 + 40.00 = 250.50, and 3 ×
        // 15.00 = 45.00.
        AppRun.await(() -> "￥250.50".equals(text(stats, R.id.income)));
        assertEquals("￥45.00", text(stats, R.id.turnover));
        pickDate(stats, R.id.endTime, now - 50 * day);
        // The range from 60 to 50 days ago holds no payments, so income is 0.00.
        AppRun.await(() -> "￥0.00".equals(text(stats, R.id.income)));
        pickDate(stats, R.id.startTime, now - 45 * day);
        // A start 45 days back falls after the end 50 days back and is refused with a toast.
        AppRun.awaitToast("开始日期必须小于结束日期");
    }

    /** Taps 提交 (past its one-second guard, as after a pause) and waits for the toast. */
    private static void submit(Activity bill, String toast) {
        // Calls the guard with time 0 so that the next tap is not dropped as a fast double click.
        ButtonClickUtils.isFastDoubleClick(View.NO_ID, 0);
        bill.findViewById(R.id.tv_fapiao).performClick();
        AppRun.awaitToast(toast);
    }
}
