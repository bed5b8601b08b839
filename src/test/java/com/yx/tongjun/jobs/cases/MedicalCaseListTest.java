/*
 * Drives the doctor's case list end to end against the in-process backend: each test writes
 * prescriptions through the app, changes case state directly in the backend store or wallet, then
 * reads rows from the list pages. Every row check goes through the shared Taps helpers, and each
 * wait polls with AppRun.await until the asynchronous load has landed. Results of actions are
 * checked twice: the row on screen and the stored case. Toasts are matched through Toasts.await,
 * which only looks at toasts newer than the last one matched, so the order in which messages are
 * awaited matters.
 */
package com.yx.tongjun.jobs.cases;

import static com.yx.tongjun.Taps.pageList;
import static com.yx.tongjun.Taps.pullUp;
import static com.yx.tongjun.Taps.row;
import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.CommonButtonDialog;
import com.yx.tongjun.base.ui.activity.OrderSignActivity;
import com.yx.tongjun.base.ui.activity.MyMedicalCaseListActivity;
import com.yx.tongjun.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The doctor's medical cases: the third tab of MainActivity (MedicalCasesFragment) and 我的医案 of
 * the Mine tab (MyMedicalCaseListActivity) list the cases of the prescriptions written, newest
 * first, 15 at a time, by status tab and by the patient searched for; a row cancels an unpaid case,
 * refunds a paid one and is deleted by a long press, unless the case is paid and under way; the
 * medication the pharmacy asks about is confirmed with the doctor's signature (signed first on
 * OrderSignActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalCaseListTest extends WithBackend {

    /**
     * Each test registers this number afresh in setUp, so the backend holds one doctor and case
     * ids start from "1".
     */
    private static final String PHONE = "13800001201";

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The login helper returns the activity it lands on; the cast relies on that being the
        // main screen.
        main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
    }

    @Test
    public void casesAreListedPagedByTabAndSearched() {
        // Each String[] handed to Prescriptions.write becomes its own case, so sixteen entries
        // plus the later single write make 17 cases: one more than a full page plus one.
        String[][] sixteen = new String[16][];
        for (int i = 0; i < sixteen.length; i++) {
            sixteen[i] = new String[]{"黄芪:0.5:" + (10 + i), "党参:0.8:15"};
        }
        Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", null, sixteen);
        String zhou = Prescriptions.write(main, "周建华", "失眠", "0", null, new String[]{"酸枣仁:1.2:20", "远志:0.9:10"});
        // Case "1" is the oldest of the sixteen, so after being paid and shipped it sits last in
        // the newest-first list.
        backend.wallet.patientPaid("1", System.currentTimeMillis());
        backend.medicalCases.ship("1", "SF1001", "2026-12-16 09:00", "已揽收");

        main.findViewById(R.id.foot_bar_interest).performClick();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView all = pageList(tab.getChildFragmentManager(), R.id.mViewPager, 0);
        // The first page stops at 15 of the 17 cases; the newest, 周建华's, comes first.
        AppRun.await(() -> all.getAdapter().getItemCount() == 15);
        assertEquals("周建华", text(all, 0, R.id.Name));
        assertEquals("失眠", text(all, 0, R.id.bingqing1));
        assertEquals("待支付", text(all, 0, R.id.statue));
        // (1.2 x 20 + 0.9 x 10) x 2 doses
        assertEquals("66.00", text(all, 0, R.id.money));
        // The date column is the stored add time shown unchanged.
        assertEquals(backend.store.cases.get(zhou).get("m_addtime").getAsString(), text(all, 0, R.id.data));

        // Pulling up loads the second page: 15 + 2 = 17 rows, the last being case "1".
        pullUp(all);
        AppRun.await(() -> all.getAdapter().getItemCount() == 17);
        assertEquals("已配送", text(all, 16, R.id.statue));

        // The fourth tab lists only the one shipped case, which is 林晓梅's case "1".
        tabs(tab.getView(), R.id.mTabLayout).getChildAt(3).performClick();
        RecyclerView shipped = pageList(tab.getChildFragmentManager(), R.id.mViewPager, 3);
        // The adapter is checked for null first because a tab's page is only filled after it is
        // selected.
        AppRun.await(() -> shipped.getAdapter() != null && shipped.getAdapter().getItemCount() == 1);
        assertEquals("林晓梅", text(shipped, 0, R.id.Name));
        assertEquals(View.VISIBLE, row(shipped, 0).findViewById(R.id.wuliu).getVisibility());

        // signed for (已签收), the parcel can still be followed
        backend.store.cases.get("1").addProperty("statu", "6");
        tabs(tab.getView(), R.id.mTabLayout).getChildAt(4).performClick();
        RecyclerView signed = pageList(tab.getChildFragmentManager(), R.id.mViewPager, 4);
        AppRun.await(() -> signed.getAdapter() != null && signed.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(signed, 0).findViewById(R.id.wuliu).getVisibility());

        // back on 全部 (its page built again), the patient searched for
        tabs(tab.getView(), R.id.mTabLayout).getChildAt(0).performClick();
        RecyclerView again = pageList(tab.getChildFragmentManager(), R.id.mViewPager, 0);
        // Waiting for the list to be attached avoids reading a page that was taken down when other
        // tabs were shown.
        AppRun.await(() -> again.isAttachedToWindow() && again.getAdapter().getItemCount() == 15);
        ((EditText) ((View) again.getParent().getParent().getParent()).findViewById(R.id.et_chufang_tel)).setText("周");
        // Typing "周" in the search box narrows the list to the one matching patient.
        AppRun.await(() -> again.getAdapter().getItemCount() == 1);
        assertEquals("周建华", text(again, 0, R.id.Name));

        // 我的医案 of the Mine tab: the same cases
        AppRun.tapMineRow(AppRun.openMineTab(main), 1);
        // Tapping the Mine row starts a new activity; follow returns it.
        Activity mine = AppRun.follow();
        assertEquals(MyMedicalCaseListActivity.class, mine.getClass());
        // This screen's pager id differs in case (mViewpager) from the tab fragment's mViewPager.
        RecyclerView mineAll = pageList(((MyMedicalCaseListActivity) mine).getSupportFragmentManager(), R.id.mViewpager, 0);
        AppRun.await(() -> mineAll.getAdapter().getItemCount() == 15);
        assertEquals("周建华", text(mineAll, 0, R.id.Name));
    }

    @Test
    public void rowsCancelRefundAndDelete() {
        // Two arrays make two cases, "1" and "2"; with 吴芳's and 周建华's the list holds 4, and case
        // "2" sits at row 2.
        String first = Prescriptions.write(main, "林晓梅", "胃脘胀痛", "20", null,
                new String[]{"黄芪:0.5:30"}, new String[]{"白术:0.6:10"});
        // a patient paid a case with a fee of 100: the doctor's balance
        backend.wallet.patientPaid(Prescriptions.write(main, "吴芳", "咳嗽", "100", null, new String[]{"桔梗:0.3:10"}),
                System.currentTimeMillis());
        // A fee of 0 leaves only medicine: 1.2 x 20 x 2 doses = 48.00, paid from the 100 the
        // doctor earned on 吴芳's case, leaving 52.
        String paid = Prescriptions.write(main, "周建华", "失眠", "0", null, new String[]{"酸枣仁:1.2:20"});
        Prescriptions.payByBalance(main, paid, "", "", "48.00");

        main.findViewById(R.id.foot_bar_interest).performClick();
        RecyclerView all = pageList(main.getSupportFragmentManager().findFragmentByTag("f2").getChildFragmentManager(),
                R.id.mViewPager, 0);
        AppRun.await(() -> all.getAdapter().getItemCount() == 4);
        assertEquals("已支付", text(all, 0, R.id.statue));

        // the case paid from the balance is refunded: the balance gets it back
        row(all, 0).findViewById(R.id.tuikuan).performClick();
        // Toasts are awaited in order, so this refund message has to show before the cancel
        // message can be matched.
        confirm("确定申请退款吗？");
        Toasts.await("订单退款成功!");
        assertEquals("已退款", text(all, 0, R.id.statue));
        assertEquals("9", backend.store.cases.get(paid).get("statu").getAsString());
        // The refund returns 48 to the 52 left, restoring 100.00.
        assertEquals("100.00", backend.wallet.wallet(backend.store.accountsByTel.get(PHONE).uid).money.toPlainString());

        // an unpaid case is cancelled, then deleted
        row(all, 2).findViewById(R.id.quxiaodingdan).performClick();
        confirm("确定取消该订单吗？");
        Toasts.await("取消订单成功!");
        assertEquals("已取消", text(all, 2, R.id.statue));
        // Row 2 is case "2", the second case of the first write.
        assertEquals("3", backend.store.cases.get("2").get("statu").getAsString());
        row(all, 2).findViewById(R.id.ll_persondetail).performLongClick();
        confirm("确定删除该医案吗？");
        Toasts.await("删除成功");
        // After the delete the list drops to 3 and 林晓梅's remaining case moves up to row 2.
        AppRun.await(() -> all.getAdapter().getItemCount() == 3);
        assertNull(backend.store.cases.get("2"));

        // a case its patient paid meanwhile can't be cancelled, nor deleted while under way
        backend.wallet.patientPaid(first, System.currentTimeMillis());
        // The payment is made only in the backend, so the row still shows the old state and the
        // cancel button stays on screen.
        assertEquals("林晓梅", text(all, 2, R.id.Name));
        row(all, 2).findViewById(R.id.quxiaodingdan).performClick();
        confirm("确定取消该订单吗？");
        // The backend refuses because the status it holds no longer matches the one the row was
        // built from.
        Toasts.await("订单状态已变更，请刷新后重试");
        row(all, 2).findViewById(R.id.ll_persondetail).performLongClick();
        confirm("确定删除该医案吗？");
        Toasts.await("订单删除失败");
        assertEquals(3, all.getAdapter().getItemCount());
        // Neither the cancel nor the delete changed the stored status, and the row count stays 3.
        assertEquals("2", backend.store.cases.get(first).get("statu").getAsString());
    }

    @Test
    public void medicationThePharmacyAsksAboutIsConfirmedWithTheSignature() {
        // Both quantities are later reported by askToConfirm as over the limit, so the row offers
        // 确认用药.
        String mid = Prescriptions.write(main, "林晓梅", "腰膝冷痛", "0", null, new String[]{"附子:0.9:30", "细辛:1.5:6"});
        backend.medicalCases.askToConfirm(mid, "超过药典用量", "附子:15", "细辛:3");
        main.findViewById(R.id.foot_bar_interest).performClick();
        RecyclerView all = pageList(main.getSupportFragmentManager().findFragmentByTag("f2").getChildFragmentManager(),
                R.id.mViewPager, 0);
        AppRun.await(() -> all.getAdapter().getItemCount() == 1);

        // no signature yet: 确认用药 opens the signing screen for the case
        row(all, 0).findViewById(R.id.tv_ok).performClick();
        // With no signature on file, 确认用药 opens the signing screen, keyed by the case id passed as
        // "mid".
        Activity sign = AppRun.awaitNext();
        assertEquals(OrderSignActivity.class, sign.getClass());
        assertEquals(mid, sign.getIntent().getStringExtra("mid"));
        View pad = sign.findViewById(R.id.signview);
        // One stroke on the pad: down at (50,100), 15 moves with x from 60 to 200 and y = 100 +
        // x/4, then up at (200,150), where 200/4 gives the final 50.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        for (int x = 60; x <= 200; x += 10) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 100 + x / 4f, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 200, 150, 0));
        // Saving the signature goes back to the list, which then opens the confirmation dialog on
        // its own.
        sign.findViewById(R.id.butt_ok).performClick();

        // signed: the list asks what to confirm and shows it with the signature
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof CommonButtonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        ExpandableListView items = confirm.findViewById(R.id.mListView);
        assertEquals("超过药典用量", child(items, 0));
        // Each dose is shown with two decimals and 克, so "附子:15" becomes "附子  15.00克".
        assertEquals("附子  15.00克  细辛  3.00克  ", child(items, 1));
        confirm.findViewById(R.id.butt_ok).performClick();
        // Confirming sets the case's ishas_medconfir to "2"; the row then hides its 确认用药 button.
        AppRun.await(() -> "2".equals(backend.store.cases.get(mid).get("ishas_medconfir").getAsString()));
        AppRun.await(() -> row(all, 0).findViewById(R.id.tv_ok).getVisibility() == View.GONE);
    }

    /**
     * Builds a fresh child view of group 0, since no convertView is passed, and returns its text1
     * text.
     */
    private static String child(ExpandableListView list, int position) {
        return ((TextView) list.getExpandableListAdapter().getChildView(0, position, false, null, list)
                .findViewById(R.id.text1)).getText().toString();
    }

    /** Taps 确定 on the shown confirmation with this text. */
    private static void confirm(String question) {
        // Taps.answer finds the dialog showing this question and taps the given button; the
        // assertion checks that the tap closed the dialog.
        assertFalse(Taps.answer(question, R.id.btn_sure).isShowing());
    }

    /**
     * The tab layout's first child holds one view per tab, so getChildAt(i) on the result taps the
     * i-th tab.
     */
    private static ViewGroup tabs(View root, int tabLayoutId) {
        return (ViewGroup) ((ViewGroup) root.findViewById(tabLayoutId)).getChildAt(0);
    }
}
