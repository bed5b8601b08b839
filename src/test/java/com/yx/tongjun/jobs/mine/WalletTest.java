/*
 * Drives the wallet screens under Robolectric against the in-process backend from WithBackend.
 * Patient payments are credited to the doctor through backend.wallet, the screens are tapped, and
 * the backend's stored wallet is read back to check each result. setUp opens the Mine tab logged
 * in as PHONE and keeps that account for those reads. A withdrawal needs an account, an amount of
 * at least 100 and the SMS code. The 2.0 fee comes from the balance on top of the amount, or out
 * of the amount when the balance cannot cover both. Activities started for a result are built or
 * resumed by hand, and their results are handed back through Robolectric's shadows.
 */
package com.yx.tongjun.jobs.mine;

import static com.yx.tongjun.Taps.laidOutRow;
import static com.yx.tongjun.Taps.pickDate;
import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.mine.MineJobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.mine.ui.activity.AddAccountsActivity;
import com.yx.tongjun.mine.ui.activity.CashwithdrawalActivity;
import com.yx.tongjun.mine.ui.activity.CashwithdrawalDetailsActivity;
import com.yx.tongjun.mine.ui.activity.MoneyDetailActivity;
import com.yx.tongjun.mine.ui.activity.SelectAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.data.model.AccountEntity;
import app.util.ButtonClickUtils;
import backend.Account;
import backend.WalletEndpoints;

/**
 * The wallet, from the Mine tab's 钱包 row: the balance patients' payments brought, withdrawing
 * to an account picked on SelectAccountActivity with the withdrawal SMS code, adding accounts
 * (and the form's checks), removing one by a long press, the withdrawal's checks, fee and rules
 * page, and the change and withdrawal details.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WithBackend {

    /**
     * The doctor's login phone, also used as the Alipay account number and as the number whose SMS
     * code the backend records.
     */
    private static final String PHONE = "13800001311";
    /**
     * The bank card number that account rows, the picked AccountEntity and the stored withdrawal
     * are compared against.
     */
    private static final String CARD = "6222020200112233445";

    /**
     * The Mine tab activity from which wallets are opened and cases are written for the payments.
     */
    private Activity main;
    /**
     * The backend's record for PHONE; its uid keys every wallet state read back from the server.
     */
    private Account doctor;

    @Before
    public void setUp() throws Exception {
        main = AppRun.mineTab(backend, PHONE);
        doctor = backend.store.accountsByTel.get(PHONE);
    }

    @Test
    public void withdrawToAChosenAccount() {
        long now = System.currentTimeMillis();
        // Two payments of 120.00 and 90.50 make a balance of 210.50, which the wallet shows with
        // the 元 suffix.
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "王小明", "咳嗽", "120.00", 1), now);
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "李华", "失眠", "90.50", 1), now);
        Activity wallet = openWallet(main);
        AppRun.await(() -> "210.50元".equals(text(wallet, R.id.money)));

        // No account yet: 提现 opens AddAccountsActivity; a bank card added opens the withdrawal.
        wallet.findViewById(R.id.ll_tixian).performClick();
        Activity add = AppRun.awaitNext();
        assertEquals(AddAccountsActivity.class, add.getClass());
        addBankCard(add, "张医生", CARD, "建设银行");
        Activity cash = AppRun.awaitNext();
        assertEquals(CashwithdrawalActivity.class, cash.getClass());
        // Available is 208.5: the 210.50 balance less the 2.0 withdrawal fee that the fee dialog
        // in withdrawalChecksAndFee names.
        AppRun.await(() -> CARD.equals(text(cash, R.id.accountnum)) && "208.5".equals(text(cash, R.id.tv_ketixian)));

        // A second account (Alipay) through SelectAccountActivity's add button; then the card is picked.
        cash.findViewById(R.id.tixixan_tiaozhuan).performClick();
        // The select screen is started for a result, so it is built from the captured intent, and
        // `pick` is kept to send its result back to cash later.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SelectAccountActivity> select = Robolectric.buildActivity(SelectAccountActivity.class, pick).setup();
        RecyclerView list = select.get().findViewById(R.id.main_recycle);
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        select.get().findViewById(R.id.iv_option).performClick();
        Activity add2 = AppRun.follow();
        // Pausing select while the add form is in front lets the resume below reload its list, as
        // coming back to it would.
        select.pause();
        add2.findViewById(R.id.rb_zhifubao).performClick();
        ((EditText) add2.findViewById(R.id.name)).setText("张医生");
        ((EditText) add2.findViewById(R.id.zhanghao)).setText(PHONE);
        add2.findViewById(R.id.butt_sure).performClick();
        AppRun.await(add2::isFinishing);
        // Takes the activity start queued by the form's confirmation off the list, so the
        // following reads see only later starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        select.resume();
        // The new Alipay account is listed first, ahead of the card added earlier.
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(PHONE, text(laidOutRow(list, 0), R.id.accountnum));
        laidOutRow(list, 1).findViewById(R.id.tixixan_tiaozhuan).performClick();
        // Tapping a row ends select with result code 2, with the chosen AccountEntity under
        // "bankCard".
        assertEquals(2, shadowOf(select.get()).getResultCode());
        Intent picked = shadowOf(select.get()).getResultIntent();
        assertEquals(CARD, ((AccountEntity) picked.getSerializableExtra("bankCard")).getAccountnum());
        // Passing that result to cash as the reply to `pick` fills its account fields, here the
        // card's bank.
        shadowOf(cash).receiveResult(pick, 2, picked);
        assertEquals("建设银行", text(cash, R.id.depositbank));

        // The code comes by SMS (the request is 3DES-encrypted); the application is sent.
        ((EditText) cash.findViewById(R.id.et_jine)).setText("150");
        requestCode(cash);
        // The backend generates the code, so the test reads it from there rather than from a
        // phone.
        AppRun.await(() -> backend.smsCodeFor(PHONE) != null);
        ((EditText) cash.findViewById(R.id.verification_code_et)).setText(backend.smsCodeFor(PHONE));
        cash.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("提现申请已提交，请等待审核");
        // A successful application closes the withdrawal screen.
        assertEquals(true, cash.isFinishing());

        WalletEndpoints.Wallet state = backend.wallet.wallet(doctor.uid);
        assertEquals(1, state.withdrawals.size());
        assertEquals("150.00", state.withdrawals.get(0).wmoney);
        assertEquals(CARD, state.withdrawals.get(0).wnumber);
        // 210.50 − 150.00 − 2.00 fee leaves 58.50, so here the fee comes from the balance, not
        // from the amount.
        assertEquals("58.50", state.money.toPlainString());
        // A freshly opened wallet reads the balance again from the server.
        Activity after = openWallet(main);
        AppRun.await(() -> "58.50元".equals(text(after, R.id.money)));
    }

    @Test
    public void aCardAddedFromTheWithdrawalIsUsedThere() {
        // No account yet: the withdrawal asks for one, gets it back as its result and can go on.
        Activity cash = AppRun.start(new Intent(main, CashwithdrawalActivity.class));
        // With no account, the withdrawal starts AddAccountsActivity on its own; the test captures
        // that intent and starts it itself.
        Intent toAdd = AppRun.awaitStarted();
        Activity add = AppRun.start(toAdd);
        shadowOf(add).setCallingActivity(cash.getComponentName()); // as started for a result
        addBankCard(add, "张医生", CARD, "建设银行");
        AppRun.await(add::isFinishing);
        // Started for a result, the form ends with code 3 and the new account instead of opening a
        // withdrawal, as it did in the first test.
        assertEquals(3, shadowOf(add).getResultCode());
        shadowOf(cash).receiveResult(toAdd, 3, shadowOf(add).getResultIntent());
        // Waits until the latest dialog is gone before reading the account fields.
        AppRun.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(CARD, text(cash, R.id.accountnum));
        cash.findViewById(R.id.butt_sure).performClick();
        // With the account set, the first check reached is the empty amount.
        AppRun.awaitToast("金额不能为空...");
    }

    @Test
    public void accountFormChecksAndRemovingACard() {
        Activity wallet = openWallet(main);
        wallet.findViewById(R.id.ll_tixian).performClick();
        Activity add = AppRun.awaitNext();
        AppRun.await(() -> "提现申请审核通过后1至3个工作日内到账".equals(text(add, R.id.instruction)));
        ((EditText) add.findViewById(R.id.et_name)).setText("");
        // The checks run in order and stop at the first one that fails: empty name, a name holding
        // characters such as an emoji, card number, then bank.
        add.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("请输入账户姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("张医生\uD83D\uDE00");
        add.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("请输入真实姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("张医生");
        add.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("请输入银行账户");
        ((EditText) add.findViewById(R.id.et_kahao)).setText(CARD);
        add.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("请输入银行卡开户行");
        // The WeChat choice has its own name and phone fields, which are checked separately from
        // the card's.
        add.findViewById(R.id.rb_weixin).performClick();
        add.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("请输入姓名");
        ((EditText) add.findViewById(R.id.name)).setText("张医生");
        add.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("请输入手机号");
        // Back on the bank-card form, addBankCard fills every field again.
        add.findViewById(R.id.rb_yinhangka).performClick();
        addBankCard(add, "张医生", CARD, "工商银行");
        Activity cash = AppRun.awaitNext();

        // The same card again: the server refuses it with its message.
        Activity again = AppRun.start(new Intent(cash, AddAccountsActivity.class));
        addBankCard(again, "张医生", CARD, "工商银行");
        // The server refuses a number already added, and its message is shown as a toast.
        AppRun.awaitToast("该账户已添加");
        ((EditText) again.findViewById(R.id.et_kahao)).setText("6217000011112222333");
        again.findViewById(R.id.butt_sure).performClick();
        AppRun.await(again::isFinishing);
        // The server now holds the first card and the new number.
        assertEquals(2, backend.wallet.wallet(doctor.uid).accounts.size());

        // A long press on the first card offers to remove it; the list and the server lose that card.
        Activity select = AppRun.start(new Intent(cash, SelectAccountActivity.class));
        RecyclerView list = select.findViewById(R.id.main_recycle);
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first row is the card added last, so the card removed is 6217000011112222333.
        laidOutRow(list, 0).findViewById(R.id.tixixan_tiaozhuan).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要移除此卡吗", text(confirm.findViewById(android.R.id.content), R.id.tv_dlg_content));
        confirm.findViewById(R.id.btn_sure).performClick();
        AppRun.awaitToast("删除成功...");
        assertEquals(1, list.getAdapter().getItemCount());
        List<WalletEndpoints.BankAccount> left = backend.wallet.wallet(doctor.uid).accounts;
        assertEquals(1, left.size());
        // Only the card added first is left.
        assertEquals(CARD, left.get(0).accountnum);
    }

    @Test
    public void withdrawalChecksAndFee() throws Exception {
        // An account but no money yet: nothing to withdraw.
        Activity wallet = openWallet(main);
        wallet.findViewById(R.id.ll_tixian).performClick();
        addBankCard(AppRun.awaitNext(), "张医生", CARD, "建设银行");
        // Adding the card opens a withdrawal, which is closed at once; the wallet is opened again
        // so it shows the empty balance.
        AppRun.awaitNext().finish();
        wallet = openWallet(main);
        wallet.findViewById(R.id.ll_tixian).performClick();
        // With an account but a zero balance, 提现 stops at a toast instead of opening the
        // withdrawal.
        AppRun.awaitToast("暂无可提现金额");

        backend.wallet.patientPaid(Prescriptions.writeCases(main, "王小明", "咳嗽", "101.00", 1), System.currentTimeMillis());
        Activity cash = AppRun.start(new Intent(wallet, CashwithdrawalActivity.class));
        // 101.00 paid gives 99.0 available once the 2.0 fee is set aside.
        AppRun.await(() -> "99.0".equals(text(cash, R.id.tv_ketixian)) && CARD.equals(text(cash, R.id.accountnum)));
        cash.findViewById(R.id.Withdrawal_rules).performClick();
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "index.php/home/user/wCashRules", rules.getStringExtra(WebViewActivity.PAGE_URL));
        // The rules page is served by the backend, so opening its URL must answer 200.
        assertEquals(200, ((HttpURLConnection) new URL(rules.getStringExtra(WebViewActivity.PAGE_URL)).openConnection()).getResponseCode());
        // tb_butt requests the SMS code, and it checks the amount before sending anything.
        cash.findViewById(R.id.tb_butt).performClick();
        AppRun.awaitToast("请输入提现金额");
        EditText amount = cash.findViewById(R.id.et_jine);
        amount.setText("99");
        cash.findViewById(R.id.tb_butt).performClick();
        // An amount below 100 is refused both by the code request and by 确定.
        AppRun.awaitToast("提现金额不能少于100...");
        cash.findViewById(R.id.butt_sure).performClick();
        AppRun.awaitToast("提现金额不能少于100...");
        amount.setText("500");
        // An amount above the balance is replaced by the whole balance, 101.00, not by the 99.0
        // available.
        assertEquals("101.00", amount.getText().toString());
        amount.setText("100");
        cash.findViewById(R.id.butt_sure).performClick();
        // 100 passes the minimum, so the missing code is the next check.
        AppRun.awaitToast("请输入验证码");
        ((EditText) cash.findViewById(R.id.verification_code_et)).setText("000000");
        cash.findViewById(R.id.butt_sure).performClick();
        // 100 plus the 2.0 fee exceeds the 101.00 balance, so a dialog offers 99.0 as the largest
        // amount.
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("剩余余额不足以支付提现手续费￥2.0元,当前最大可提现金额为99.0",
                text(fee.findViewById(android.R.id.content), R.id.tv_dlg_content));
        fee.findViewById(R.id.btn_sure).performClick();
        // Confirming sends the application with the wrong code, and the server refuses it.
        AppRun.awaitToast("验证码不正确,请重新输入!");

        // With the code sent by SMS, the fee comes out of the amount: 99.00 is paid out.
        amount.setText("100");
        requestCode(cash);
        AppRun.await(() -> backend.smsCodeFor(PHONE) != null);
        ((EditText) cash.findViewById(R.id.verification_code_et)).setText(backend.smsCodeFor(PHONE));
        cash.findViewById(R.id.butt_sure).performClick();
        // The fee dialog is confirmed again, this time with the real code.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppRun.awaitToast("提现申请已提交，请等待审核");
        WalletEndpoints.Wallet state = backend.wallet.wallet(doctor.uid);
        assertEquals("99.00", state.withdrawals.get(0).wmoney);
        // 101.00 − 99.00 paid out − 2.00 fee leaves 0.00.
        assertEquals("0.00", state.money.toPlainString());

        // While that application waits for review, another is refused.
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "李华", "失眠", "300.00", 1), System.currentTimeMillis());
        Activity next = AppRun.start(new Intent(wallet, CashwithdrawalActivity.class));
        // 300.00 paid gives 298.0 available.
        AppRun.await(() -> "298.0".equals(text(next, R.id.tv_ketixian)));
        ((EditText) next.findViewById(R.id.et_jine)).setText("150");
        requestCode(next);
        // The pending application is reported on the code request, before any code is sent.
        AppRun.awaitToast("您有一笔提现正在审核中，请审核后再申请");

        // tv_option opens the list of withdrawals.
        next.findViewById(R.id.tv_option).performClick();
        Activity details = AppRun.follow();
        assertEquals(CashwithdrawalDetailsActivity.class, details.getClass());
        RecyclerView list = details.findViewById(R.id.xRecleview);
        AppRun.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("99.00", text(laidOutRow(list, 0), R.id.changemoney));
        // For a withdrawal, the balance column shows its state; 申请中 marks one still under review.
        assertEquals("申请中", text(laidOutRow(list, 0), R.id.balance));
    }

    @Test
    public void changeAndWithdrawalDetails() {
        // One day in milliseconds.
        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        // Payments made 60 days ago, two days ago and now; the default range lists only the last
        // two, so it starts later than 60 days back.
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "赵六", "头痛", "40.00", 1), now - 60 * day);
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "王小明", "咳嗽", "120.00", 1), now - 2 * day);
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "李华", "失眠", "90.50", 1), now);
        Activity wallet = openWallet(main);
        wallet.findViewById(R.id.tv_option).performClick();
        Activity changes = AppRun.follow();
        assertEquals(MoneyDetailActivity.class, changes.getClass());
        RecyclerView list = changes.findViewById(R.id.xRecleview);
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("+90.50", text(laidOutRow(list, 0), R.id.changemoney));
        // Rows are newest first, each with the balance after it: 40.00 + 120.00 + 90.50 = 250.50,
        // and 40.00 + 120.00 = 160.00.
        assertEquals("余额250.50", text(laidOutRow(list, 0), R.id.balance));
        assertEquals("+120.00", text(laidOutRow(list, 1), R.id.changemoney));
        assertEquals("余额160.00", text(laidOutRow(list, 1), R.id.balance));

        // An earlier start takes in the older payment; a start after the end is refused.
        pickDate(changes, R.id.starttime, now - 90 * day);
        AppRun.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("+40.00", text(laidOutRow(list, 2), R.id.changemoney));
        // An end 10 days back leaves only the payment from 60 days ago.
        pickDate(changes, R.id.endtime, now - 10 * day);
        AppRun.await(() -> list.getAdapter().getItemCount() == 1);
        pickDate(changes, R.id.starttime, now - 5 * day);
        // A start 5 days back would fall after the end 10 days back, so it is refused with a
        // toast.
        AppRun.awaitToast("开始日期必须小于结束日期");
    }

    /** Taps 获取验证码 past its 10 s guard against repeated taps (as after a tap on another button). */
    private static void requestCode(Activity cash) {
        ButtonClickUtils.isFastDoubleClick(View.NO_ID, 0);
        cash.findViewById(R.id.tb_butt).performClick();
    }

    /** Fills AddAccountsActivity's bank-card form, picks the bank from the sheet and taps 确定. */
    private static void addBankCard(Activity add, String name, String number, String bank) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_kahao)).setText(number);
        // The bank is not typed: the 开户行 row opens a dialog, and the bank's name is tapped there.
        add.findViewById(R.id.ll_kaihuhang).performClick();
        Taps.inDialog(bank);
        add.findViewById(R.id.butt_sure).performClick();
    }
}
