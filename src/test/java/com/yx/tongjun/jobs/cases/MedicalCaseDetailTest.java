/*
 * Writes cases through Prescriptions and seeds the wallet, coupons, shipping and evaluation on the
 * backend. It then opens each case's detail from the cases tab with open, and drives the payment
 * and sharing dialogs, which awaitDialog finds through ShadowDialog by a view id they contain.
 * Repeated taps on a guarded button are each preceded by resetting ButtonClickUtils' double-tap
 * guard. awaitWallet holds 付款 back until the detail's balance has loaded. Outcomes are checked
 * both in the dialogs' text and in the statu, paytype and other fields of backend.store.cases.
 */
package com.yx.tongjun.jobs.cases;

import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.EditPatientAddressActivity;
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.activity.MedicalCasesDetailActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ButtonClickUtils;
import backend.Account;

/**
 * A medical case's detail (MedicalCasesDetailActivity), opened from its row: the patient, the
 * prescription and its prices; paying it with a coupon and the doctor's balance (the case is then
 * paid), or, once it has a delivery address, through WeChat (not installed here) or Alipay (which
 * answers the payment was cancelled, unless a test makes it answer paid); sending it to the
 * patient's phone or showing its QR code, with the unpaid cases written with it; a shipped and
 * evaluated case's logistics and evaluation; 调方.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalCaseDetailTest extends WithBackend {

    /**
     * The doctor's login phone; backend.store.accountsByTel is keyed by it.
     */
    private static final String PHONE = "13800001202";
    /**
     * Four herbs: the detail lists three until the herb section is expanded, then all four.
     */
    private static final String[] HERBS = {"黄芪:0.5:30", "党参:0.8:15", "白术:0.6:10", "甘草:0.2:6"};

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        ButtonClickUtils.isFastDoubleClick(View.NO_ID, 0); // no guard left from an earlier test's taps
    }

    @Test
    public void detailShowsTheCaseAndPaysItWithACouponAndTheBalance() {
        // a patient paid a case with a fee of 200: the doctor's balance
        backend.wallet.patientPaid(Prescriptions.write(main, "吴芳", "咳嗽", "200", null,
                new String[]{"桔梗:0.3:10"}), System.currentTimeMillis());
        // The doctor's account is needed to grant the coupon and to read back the wallet and
        // coupons.
        Account doctor = backend.store.accountsByTel.get(PHONE);
        // The coupon is valid from now for one day (86,400,000 ms).
        backend.coupons.grant(doctor, "10", "新医生见面礼", "满50元可用", System.currentTimeMillis(),
                System.currentTimeMillis() + 86_400_000L);
        // With a delivery address given, 付款 goes straight to the payment dialog instead of asking
        // for an address.
        String pid = Prescriptions.address(main, "林晓梅", "13900001111");
        String mid = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", pid, HERBS);
        Activity detail = open(mid);

        assertEquals("林晓梅", text(detail, R.id.tv_name));
        assertEquals("36岁", text(detail, R.id.tv_age));
        assertEquals("胃脘胀痛", text(detail, R.id.tv_bingqing));
        assertEquals("饭后温服", text(detail, R.id.tv_yizu));
        assertEquals("处方(2剂 汤药)内服", text(detail, R.id.dosage_and_num));
        // (15 + 12 + 6 + 1.2) x 2 doses; under 99 by express: freight 10; the doctor's fee 20
        assertEquals("￥68.40", text(detail, R.id.total_price));
        assertEquals("￥10.00", text(detail, R.id.yunfei));
        assertEquals("￥20.00", text(detail, R.id.menzhenfei));
        // The total adds the three amounts above: 68.40 + 10.00 + 20.00 = 98.40.
        assertEquals("￥98.40", text(detail, R.id.zongji));
        assertEquals("收货人：林晓梅", text(detail, R.id.recipient_name));
        assertEquals("快递名称：顺丰速运", text(detail, R.id.express_type_tv));
        RecyclerView herbs = detail.findViewById(R.id.prescription_drug_details_lv);
        assertEquals(3, herbs.getAdapter().getItemCount());
        detail.findViewById(R.id.prescription_drug_details_rl).performClick();
        assertEquals(4, herbs.getAdapter().getItemCount());

        // 付款: a coupon of 10, the rest from the balance
        awaitWallet(detail);
        detail.findViewById(R.id.btnPay).performClick();
        Dialog pay = awaitDialog(R.id.next_pay_go);
        // The balance of 200 comes from the fee the patient paid above.
        AppRun.await(() -> "账户可用余额200.00元".equals(text(pay, R.id.remaining_sum)));
        assertEquals("1张可用优惠券", text(pay, R.id.coupons_number));
        pay.findViewById(R.id.coupons_go_rl).performClick();
        Dialog coupons = awaitDialog(R.id.coupon_dialog_lv);
        RecyclerView couponList = coupons.findViewById(R.id.coupon_dialog_lv);
        AppRun.idle();
        couponList.getLayoutManager().findViewByPosition(0).findViewById(R.id.rlparent).performClick();
        coupons.findViewById(R.id.sure).performClick();
        assertEquals("-10元", text(pay, R.id.coupons_number));
        // 98.40 minus the 10 coupon leaves 88.40.
        assertEquals("88.40", text(pay, R.id.pay_money_tv));
        pay.findViewById(R.id.iv_account_go).performClick();
        // Tapping the balance row pays all of the 88.40 from it, so the button reads 立即支付 instead
        // of leading on to a method chooser.
        assertEquals("-88.40", text(pay, R.id.use_price));
        assertEquals("立即支付", text(pay, R.id.next_pay_go));
        pay.findViewById(R.id.next_pay_go).performClick();
        Toasts.await("支付成功");
        // Once paid, the patient button reads 已付款 and 付款 is hidden.
        AppRun.await(() -> "已付款".equals(text(detail, R.id.btnHuanZhe)));
        assertEquals(View.GONE, detail.findViewById(R.id.btnPay).getVisibility());
        assertEquals("2", backend.store.cases.get(mid).get("statu").getAsString());
        // 200.00 − 88.40 = 111.60 is left in the doctor's wallet, and statu "1" marks the coupon
        // as used.
        assertEquals("111.60", backend.wallet.wallet(doctor.uid).money.toPlainString());
        assertEquals("1", backend.coupons.of(doctor.uid).get(0).statu);
    }

    @Test
    public void aCouponChosenThenTakenBackLeavesTheWholeAmountToPay() {
        backend.coupons.grant(backend.store.accountsByTel.get(PHONE), "10", "新医生见面礼", "满50元可用",
                System.currentTimeMillis(), System.currentTimeMillis() + 86_400_000L);
        Activity detail = open(Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", Prescriptions.address(main, "林晓梅", "13900001111"), HERBS));
        awaitWallet(detail);
        detail.findViewById(R.id.btnPay).performClick();
        Dialog pay = awaitDialog(R.id.next_pay_go);
        for (String shown : new String[]{"88.40", "98.40"}) { // the coupon tapped once, then again
            pay.findViewById(R.id.coupons_go_rl).performClick();
            Dialog coupons = awaitDialog(R.id.coupon_dialog_lv);
            AppRun.idle();
            ((RecyclerView) coupons.findViewById(R.id.coupon_dialog_lv)).getLayoutManager().findViewByPosition(0).findViewById(R.id.rlparent).performClick();
            coupons.findViewById(R.id.sure).performClick();
            assertEquals(shown, text(pay, R.id.pay_money_tv));
        }
        pay.findViewById(R.id.next_pay_go).performClick();
        // The second tap took the coupon back, so the method chooser asks for the whole 98.40.
        assertEquals("98.40", text(awaitDialog(R.id.select_weixin), R.id.medicine_money));
    }

    @Test
    public void addressAskedForThenWeChatAndAlipayLeaveTheCaseUnpaid() {
        String mid = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", null, HERBS);
        Activity detail = open(mid);
        // Without an address there is no freight yet: 68.40 + 20.00 = 88.40.
        assertEquals("￥88.40", text(detail, R.id.zongji));

        // no delivery address yet: 付款 asks for one; the address screen's result sets it (express: freight 10)
        detail.findViewById(R.id.btnPay).performClick();
        Dialog ask = awaitDialog(R.id.tv_dlg_content);
        assertEquals("请完善收货地址信息", text(ask, R.id.tv_dlg_content));
        ask.findViewById(R.id.btn_sure).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(EditPatientAddressActivity.class.getName(), edit.getComponent().getClassName());
        Intent address = new Intent().putExtra("addresstype", "1").putExtra("expressType", 1)
                .putExtra("expressName", "顺丰速运").putExtra("address", Prescriptions.addressEntity(main, "林晓梅", "13900001111"));
        // Result code 200 with these extras stands for the address screen's answer; the detail
        // then adds the 10 of freight.
        shadowOf(detail).receiveResult(edit, 200, address);
        AppRun.await(() -> "收货人：林晓梅".equals(text(detail, R.id.recipient_name)) && "￥98.40".equals(text(detail, R.id.zongji)));
        // The chosen express company is written to the case.
        assertEquals("顺丰速运", backend.store.cases.get(mid).get("express").getAsString());

        // no coupon, no balance to pay from
        awaitWallet(detail);
        ButtonClickUtils.isFastDoubleClick(View.NO_ID, 0); // past the button's 3 s guard against repeated taps
        detail.findViewById(R.id.btnPay).performClick();
        Dialog pay = awaitDialog(R.id.next_pay_go);
        pay.findViewById(R.id.coupons_go_rl).performClick();
        // No coupon was granted and no patient has paid, so both rows only answer with a toast and
        // the amount stays 98.40.
        Toasts.await("暂无可用优惠券");
        pay.findViewById(R.id.iv_account_go).performClick();
        Toasts.await("余额不足");
        assertEquals("98.40", text(pay, R.id.pay_money_tv));

        pay.findViewById(R.id.next_pay_go).performClick();
        Dialog choose = awaitDialog(R.id.select_weixin);
        assertEquals("98.40", text(choose, R.id.medicine_money));
        choose.findViewById(R.id.weixin).performClick();
        choose.findViewById(R.id.pay).performClick();
        Toasts.await("没有安装微信");
        // Choosing WeChat records paytype "2" even though the payment itself can't start.
        assertEquals("2", backend.store.cases.get(mid).get("paytype").getAsString());

        // Paying without choosing WeChat in a fresh chooser goes through Alipay, recorded as
        // paytype "1"; the case's statu stays "1", unpaid.
        choose = choosePayment(detail);
        choose.findViewById(R.id.pay).performClick();
        Toasts.await("已取消支付");
        assertEquals("1", backend.store.cases.get(mid).get("paytype").getAsString());
        assertEquals("1", backend.store.cases.get(mid).get("statu").getAsString());

        PayTask.setNextPaymentPaidForTest();
        choosePayment(detail).findViewById(R.id.pay).performClick();
        Toasts.await("支付成功");
    }

    @Test
    public void sentToThePatientOrShownAsQrCode() {
        // The second herb array is a second prescription written with the case, which leaves one
        // other unpaid case for the tip.
        String mid = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", null, HERBS, new String[]{"酸枣仁:1.2:20"});
        Activity detail = open(mid);

        detail.findViewById(R.id.btnHuanZhe).performClick();
        Dialog share = awaitDialog(R.id.pay_share_message);
        assertEquals("同时开具的处方中还有1个未支付，请提醒患者一并支付", text(share, R.id.medicine_money_tip));
        share.findViewById(R.id.pay_share_message).performClick();
        Dialog phone = awaitDialog(R.id.etPhone);
        ((EditText) phone.findViewById(R.id.etPhone)).setText("1390000111");
        phone.findViewById(R.id.btnSure).performClick();
        Toasts.await("手机号码为空或输入有误");
        ((EditText) phone.findViewById(R.id.etPhone)).setText("13900001111");
        phone.findViewById(R.id.btnSure).performClick();
        Toasts.await("发送成功");
        AppRun.await(() -> !phone.isShowing());
        // The phone the case was sent to is stored on it as utel.
        assertEquals("13900001111", backend.store.cases.get(mid).get("utel").getAsString());

        ButtonClickUtils.isFastDoubleClick(View.NO_ID, 0); // past the button's 3 s guard against repeated taps
        detail.findViewById(R.id.btnHuanZhe).performClick();
        awaitDialog(R.id.pay_share_qrcode).findViewById(R.id.pay_share_qrcode).performClick();
        Dialog qr = awaitDialog(R.id.ivsharecode);
        ImageView code = qr.findViewById(R.id.ivsharecode);
        // The QR bitmap is 300 pixels wide, and its image is stored under qrcode/<mid>.png.
        assertEquals(300, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        assertNotNull(backend.store.files.get("qrcode/" + mid + ".png"));
    }

    @Test
    public void shippedAndEvaluatedCaseShowsLogisticsAndEvaluation() {
        String mid = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", Prescriptions.address(main, "林晓梅", "13900001111"), HERBS);
        // Paid, shipped with a tracking entry and evaluated, so the detail has logistics and an
        // evaluation to show.
        backend.wallet.patientPaid(mid, System.currentTimeMillis());
        backend.medicalCases.ship(mid, "SF1001", "2026-12-16 09:00", "北京朝阳营业部已揽收");
        backend.medicalCases.evaluate(mid, "林晓梅", "服药一周，胃痛好多了", "5");
        Activity detail = open(mid);

        // An evaluated case's patient button reads 已评价.
        assertEquals("已评价", text(detail, R.id.btnHuanZhe));
        // The logistics and the evaluation load separately, so each is awaited on its own.
        AppRun.await(() -> "北京朝阳营业部已揽收".equals(text(detail, R.id.logistics_information_shunfeng)));
        assertEquals("2026-12-16 09:00", text(detail, R.id.logistics_information_shunfeng_time));
        AppRun.await(() -> "服药一周，胃痛好多了".equals(text(detail, R.id.comments_content)));

        // 保存常用处方: named in the dialog, kept among the doctor's own prescriptions
        detail.findViewById(R.id.basis_save).performClick();
        Dialog name = awaitDialog(R.id.content_et);
        ((TextView) name.findViewById(R.id.content_et)).setText("健脾和胃方");
        name.findViewById(R.id.submit).performClick();
        Toasts.await("处方保存成功");

        // 调方: the prescription opens for writing again
        detail.findViewById(R.id.tv_option).performClick();
        Intent adjust = AppRun.awaitStarted();
        assertEquals(ElectronicPrescriptionActivity.class.getName(), adjust.getComponent().getClassName());
        // 3 is the entry value for 调方, which passes the case's mid and closes the detail.
        assertEquals(3, adjust.getIntExtra("from_activity_enter", 0));
        assertEquals(mid, adjust.getStringExtra("mid"));
        assertTrue(detail.isFinishing());
    }

    /** Opens the case's detail from its row on the cases tab (newest first). */
    private Activity open(String mid) {
        // The foot bar opens the cases tab, whose fragment is tagged f2; page 0 of its pager holds
        // the list.
        main.findViewById(R.id.foot_bar_interest).performClick();
        RecyclerView list = Taps.pageList(main.getSupportFragmentManager().findFragmentByTag("f2").getChildFragmentManager(),
                R.id.mViewPager, 0);
        // The row index is the mid's place in the reversed key list, so this relies on the store
        // iterating its cases in the order they were written.
        List<String> mids = new ArrayList<>(backend.store.cases.keySet());
        Collections.reverse(mids);
        // Waits until every stored case is listed before picking a row.
        AppRun.await(() -> list.getAdapter().getItemCount() == mids.size());
        Taps.row(list, mids.indexOf(mid)).findViewById(R.id.ll_persondetail).performClick();
        Activity detail = AppRun.follow();
        assertEquals(MedicalCasesDetailActivity.class, detail.getClass());
        // ll_parent turns visible once the case has loaded.
        AppRun.await(() -> detail.findViewById(R.id.ll_parent).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** From the detail, 付款 then 下一步 (no balance used): the payment method chooser. */
    private static Dialog choosePayment(Activity detail) {
        // The chooser opens only after the balance has loaded and the tap guard is reset, since
        // the test may have just tapped 付款.
        awaitWallet(detail);
        ButtonClickUtils.isFastDoubleClick(View.NO_ID, 0); // past the button's 3 s guard against repeated taps
        detail.findViewById(R.id.btnPay).performClick();
        Dialog pay = awaitDialog(R.id.next_pay_go);
        pay.findViewById(R.id.next_pay_go).performClick();
        return awaitDialog(R.id.select_weixin);
    }

    /** Waits for the balance and coupons the detail asks for (behind its loading dialog) before 付款. */
    private static void awaitWallet(Activity detail) {
        // The private field balance stays "" until the detail's wallet request answers.
        AppRun.await(() -> !"".equals(ReflectionHelpers.getField(detail, "balance")));
    }

    /** The latest shown dialog that holds a view with this id. */
    private static Dialog awaitDialog(int id) {
        // A one-element array lets the lambda hand back the dialog; the loop keeps the last
        // showing match in iteration order.
        Dialog[] found = new Dialog[1];
        AppRun.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
