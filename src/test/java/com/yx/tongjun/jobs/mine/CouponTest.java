/*
 * Tests the three tabs of CouponsListActivity, which openCoupons reaches through the wallet each
 * time. The first half types codes into the unused tab with exchange, which waits either for the
 * expected toast or, on success, for the input box to be cleared. It then checks the rows' face
 * value, threshold and a 30-day validity computed from today. The second half sets up server state
 * through backend: a patient-paid case, a case paid by balance with the first coupon, and a coupon
 * granted with a window already past. It then reopens the list and expects one row in each tab.
 * setUp supplies the Mine-tab activity and the backend's account for the same phone.
 */
package com.yx.tongjun.jobs.mine;

import static com.yx.tongjun.Taps.laidOutRow;
import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.mine.MineJobs.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.Prescriptions;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.CouponsListActivity;
import com.yx.tongjun.mine.ui.fragment.ExpiredCouponsFragment;
import com.yx.tongjun.mine.ui.fragment.NotUseCouponsFragment;
import com.yx.tongjun.mine.ui.fragment.UseCouponsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.List;

import backend.Account;
import backend.CouponEndpoints;

/**
 * Coupons from the wallet: exchanging the server's redeem codes on the unused tab (and its
 * errors); a coupon spent on a case paid by balance shows as used, and one the server granted
 * that ran out as expired. The list's screenshot: target/screens/coupons.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest extends WithBackend {

    private static final String PHONE = "13800001331";
    /**
     * Milliseconds in a day, used for the validity windows.
     */
    private static final long DAY = 86_400_000L;

    private Activity main;
    private Account doctor;

    @Before
    public void setUp() throws Exception {
        // The account is looked up by the same phone that mineTab used, so doctor is the backend
        // record behind main.
        main = AppRun.mineTab(backend, PHONE);
        doctor = backend.store.accountsByTel.get(PHONE);
    }

    @Test
    public void exchangeCodesThenUsedAndExpiredTabs() throws Exception {
        Activity coupons = openCoupons();
        View unused = tab(coupons, NotUseCouponsFragment.class);
        RecyclerView list = unused.findViewById(R.id.main_recycle);
        // A new account shows the empty view first; waiting for it makes sure the first load is
        // done before any code is exchanged.
        AppRun.await(() -> unused.findViewById(R.id.empty_data).getVisibility() == View.VISIBLE);
        // Two spaces are refused as an empty code.
        exchange(unused, "  ", "请输入兑换码");
        // An unknown code is refused by the server with this toast.
        exchange(unused, "NOPE2024", "兑换码不存在");
        exchange(unused, "TJ2024NEW10", null);
        AppRun.await(() -> count(list) == 1);
        // The lowercase form of a server code is accepted.
        exchange(unused, "tj2024herb20", null);
        AppRun.await(() -> count(list) == 2);
        // After both exchanges the 20-yuan coupon is row 0 and the 10-yuan one is row 1.
        assertEquals("20", text(laidOutRow(list, 0), R.id.face_value_tv));
        assertEquals("满100元可用", text(laidOutRow(list, 0), R.id.coupons_type));
        // The validity is formatted yyyy-MM-dd in the default time zone: exchanged on day D, the
        // row reads 有效期：D至D+30.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        String in30 = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 30 * DAY);
        assertEquals("有效期：" + today + "至" + in30, text(laidOutRow(list, 0), R.id.period_validity));
        assertEquals("10", text(laidOutRow(list, 1), R.id.face_value_tv));
        // Exchanging a code that has already been used is refused.
        exchange(unused, "TJ2024NEW10", "该兑换码已被使用");

        // The 10-yuan coupon and 5.00 of the balance pay a 15.00 case; the server's grant ran out.
        backend.wallet.patientPaid(Prescriptions.writeCases(main, "王小明", "咳嗽", "20.00", 1), System.currentTimeMillis());
        String mid = Prescriptions.writeCases(main, "李华", "失眠", "0", 1);
        // mine.get(0) is the coupon that is spent; its statu is read back after the payment.
        List<CouponEndpoints.Coupon> mine = backend.coupons.of(doctor.uid);
        Prescriptions.payByBalance(main, mid, mine.get(0).cu_id, "10", "5.00");
        long now = System.currentTimeMillis();
        // The grant's window runs from 60 days ago to 30 days ago, so it has already run out when
        // the list loads.
        backend.coupons.grant(doctor, "15", "周年庆活动券", "满80元可用", now - 60 * DAY, now - 30 * DAY);
        // statu 1 is the server's mark for the spent coupon.
        assertEquals("1", mine.get(0).statu);

        // A new screen, so that all three tabs load the changed state.
        Activity again = openCoupons();
        RecyclerView unusedList = tab(again, NotUseCouponsFragment.class).findViewById(R.id.main_recycle);
        RecyclerView usedList = tab(again, UseCouponsFragment.class).findViewById(R.id.main_recycle);
        RecyclerView expiredList = tab(again, ExpiredCouponsFragment.class).findViewById(R.id.main_recycle);
        // Each tab loads on its own, so one wait covers all three counts.
        AppRun.await(() -> count(unusedList) == 1 && count(usedList) == 1 && count(expiredList) == 1);
        assertEquals("20", text(laidOutRow(unusedList, 0), R.id.face_value_tv));
        assertEquals("10", text(laidOutRow(usedList, 0), R.id.face_value_tv));
        assertEquals("15", text(laidOutRow(expiredList, 0), R.id.face_value_tv));
        // Only the expired row shows the overdue badge; the unused row keeps it hidden.
        assertEquals(View.VISIBLE, laidOutRow(expiredList, 0).findViewById(R.id.isOverdue_iv).getVisibility());
        assertEquals(View.GONE, laidOutRow(unusedList, 0).findViewById(R.id.isOverdue_iv).getVisibility());
        AppRun.screenshot(again, "coupons");
    }

    private Activity openCoupons() {
        Activity wallet = openWallet(main);
        wallet.findViewById(R.id.ll_youhuijuan).performClick();
        Activity coupons = AppRun.follow();
        assertEquals(CouponsListActivity.class, coupons.getClass());
        // Gives the pager time to create its tab fragments before tab looks them up.
        AppRun.idleFor(100);
        return coupons;
    }

    /** The view of the pager's fragment of this class. */
    private static View tab(Activity coupons, Class<? extends Fragment> type) {
        // Matches by fragment class rather than position, so the pager's order does not matter; a
        // tab that was never created fails with AssertionError.
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types the code, taps 兑换 and waits for the toast (or, for null, for the box to be cleared). */
    private static void exchange(View tab, String code, String toast) {
        EditText box = tab.findViewById(R.id.coupon_code);
        box.setText(code);
        tab.findViewById(R.id.exchange).performClick();
        if (toast == null) {
            // A successful exchange shows no checked toast, so success is detected by the box
            // being emptied.
            AppRun.await(() -> box.getText().length() == 0);
        } else {
            AppRun.awaitToast(toast);
        }
    }
}
