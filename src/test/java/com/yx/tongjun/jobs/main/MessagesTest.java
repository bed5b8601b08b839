/*
 * Covers the message centre opened from the home page. It seeds announcements, activities and the
 * doctor's own messages directly in the backend, then checks that the centre shows the newest of
 * each kind. It then opens each list, one detail and the activity pages. A second test seeds more
 * announcements than one page holds, and pulls up at the end of the list to load the rest by the
 * last id held. It also opens an organisation list with nothing in it to see the empty view.
 */
package com.yx.tongjun.jobs.main;

import static com.yx.tongjun.Taps.laidOutRow;
import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.MessageDetailActivity;
import com.yx.tongjun.base.ui.activity.MessageListActivity;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.ui.activity.MainActivity;
import com.yx.tongjun.ui.activity.MessageActListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Account;

/**
 * The message centre (the home page's message button): each kind's newest item, the lists of
 * system announcements, of the doctor's own messages and of the selected activities, newest
 * first and paged by the last id held, one message in full, and each activity's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends WithBackend {

    /**
     * Phone the account is registered under; it differs from the numbers the other test classes
     * here register.
     */
    private static final String PHONE = "13800000094";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void centreListsAndDetail() throws Exception {
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        Account me = backend.store.accountsByTel.get(PHONE);
        backend.messages.announce("春节放假通知", "春节期间药房暂停发货");
        backend.messages.announce("系统升级通知", "本周六凌晨系统升级");
        backend.messages.addActivity("名医讲堂第一期", "脾胃病诊治");
        backend.messages.addActivity("名医讲堂第二期", "妇科病诊治");
        // Direct changes to the store are made while holding its monitor, as the other direct
        // store accesses in these tests are.
        synchronized (backend.store) {
            backend.store.sendMessage(me.uid, "1", "", "处方已发货", "张三的处方已发货", "");
            backend.store.sendMessage(me.uid, "1", "", "处方已签收", "张三的处方已签收", "");
        }
        // The home page's iv_code button opens the message centre.
        main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.iv_code).performClick();
        Activity centre = AppRun.follow();
        // Each row shows the later of the two items seeded for its kind.
        AppRun.await(() -> "系统升级通知".equals(text(centre, R.id.system_message_content)));
        assertEquals("处方已签收", text(centre, R.id.my_message_content));
        assertEquals("名医讲堂第二期", text(centre, R.id.select_activity_content));
        // With no invitation sent, the organisation messages row stays hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.my_message_perfer_rl).getVisibility());

        centre.findViewById(R.id.system_message_rl).performClick();
        Activity system = AppRun.follow();
        assertEquals("系统消息", text(system, R.id.title_text));
        RecyclerView list = system.findViewById(R.id.main_recycle);
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("系统升级通知", text(laidOutRow(list, 0), R.id.message_title));
        // Lists are newest first, so the first announcement is at position 1.
        assertEquals("春节放假通知", text(laidOutRow(list, 1), R.id.message_title));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlparent).performClick();
        Activity detail = AppRun.follow();
        assertEquals(MessageDetailActivity.class, detail.getClass());
        assertEquals("系统消息", text(detail, R.id.title_text));
        assertEquals("本周六凌晨系统升级", text(detail, R.id.message_detail_content));

        centre.findViewById(R.id.my_message_rl).performClick();
        Activity mine = AppRun.follow();
        RecyclerView myList = mine.findViewById(R.id.main_recycle);
        AppRun.await(() -> myList.getAdapter().getItemCount() == 2);
        assertEquals("张三的处方已发货", text(laidOutRow(myList, 1), R.id.message_content));
        // Position 1 holds the older message, and its detail shows that message's title.
        myList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlparent).performClick();
        Activity myDetail = AppRun.follow();
        assertEquals("我的消息", text(myDetail, R.id.title_text));
        assertEquals("处方已发货", text(myDetail, R.id.message_detail_title));

        centre.findViewById(R.id.select_activity_rl).performClick();
        Activity acts = AppRun.follow();
        assertEquals(MessageActListActivity.class, acts.getClass());
        RecyclerView actList = acts.findViewById(R.id.main_recycle);
        AppRun.await(() -> actList.getAdapter().getItemCount() == 2);
        assertEquals("名医讲堂第一期", text(laidOutRow(actList, 1), R.id.activity_message_name));
        // Position 1 is the first activity added, so its page address carries a_id=1.
        actList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.message_image).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "index.php/Home/web/activity?a_id=1", page.getStringExtra(WebViewActivity.PAGE_URL));
        // WebPagesTest.served fetches the page at that address; it must contain the activity's
        // name and text.
        assertTrue(WebPagesTest.served(page.getStringExtra(WebViewActivity.PAGE_URL))
                .contains("<h1>名医讲堂第一期</h1><p>脾胃病诊治</p>"));
        actList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_image).performClick();
        assertTrue(WebPagesTest.served(shadowOf(app).getNextStartedActivity().getStringExtra(WebViewActivity.PAGE_URL))
                .contains("<h1>名医讲堂第二期</h1><p>妇科病诊治</p>"));
    }

    @Test
    public void listsPageByLastIdAndShowWhenEmpty() {
        AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        // Seventeen announcements are more than the first page of 15 holds; the 2 left over come
        // in the next page.
        for (int i = 1; i <= 17; i++) {
            backend.messages.announce("通知" + i, "内容" + i);
        }
        Activity system = AppRun.start(new Intent(app, MessageListActivity.class).putExtra("type", "1"));
        RecyclerView list = system.findViewById(R.id.main_recycle);
        AppRun.await(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("通知17", text(laidOutRow(list, 0), R.id.message_title));
        // scrolled to its end, the list loads the page after the last announcement it holds
        list.scrollToPosition(14);
        AppRun.idle();
        pullUp(system.findViewById(R.id.refreshLayout));
        AppRun.await(() -> list.getAdapter().getItemCount() == 17);
        // After the second page, the oldest announcement sits at position 16, the end of the list.
        assertEquals("通知1", text(laidOutRow(list, 16), R.id.message_title));

        // Type "3" is the organisation list, and this account has no organisation messages.
        Activity org = AppRun.start(new Intent(app, MessageListActivity.class).putExtra("type", "3"));
        assertEquals("机构消息", text(org, R.id.title_text));
        AppRun.await(() -> org.findViewById(R.id.empty_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) org.findViewById(R.id.main_recycle)).getAdapter().getItemCount());
    }

    /** Drags a finger up across the pull-to-refresh layout: at the list's end it loads more. */
    static void pullUp(View layout) {
        // All events share the down time t. Ten moves of 40 px each take the finger 400 px up,
        // ending at the up event 120 ms after the down. For example, with a height of 1000 the
        // finger starts at y 800 and lifts at 400.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
