/*
 * Tests the feedback conversation as the doctor PHONE, reached from the Mine tab's settings.
 * Messages are typed into the text field and sent, then checked both in the ListView and in what
 * backend.feedback stored for the doctor's uid. A staff reply added on the backend appears only
 * once the screen is opened again, listed after the doctor's messages.
 */
package com.yx.tongjun.jobs.personal;

import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.personal.Personal.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Feedback (FeedbackActivity, the settings' 意见反馈): the conversation with the platform's staff,
 * the doctor's messages on the right and the staff's answers on the left; sending adds a message
 * (an empty one is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends WithBackend {

    /**
     * The doctor's login phone, also the key under which backend.feedback.reply files the staff
     * answer.
     */
    private static final String PHONE = "13800001531";

    /**
     * Builds the row view straight from the adapter, with no recycled view, so rows can be read
     * without laying out the list.
     */
    private static View item(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_ctx)).setText(text);
        screen.findViewById(R.id.butt_send).performClick();
    }

    @Test
    public void conversationListedAndMessagesSent() {
        Activity settings = AppRun.openMineRow(AppRun.mineTab(backend, PHONE), SETTINGS);
        Activity screen = openRow(settings, R.id.ll_fankui);
        ListView list = screen.findViewById(R.id.lv_listview);
        AppRun.await(() -> list.getAdapter() != null);
        // A new doctor's conversation starts empty.
        assertEquals(0, list.getAdapter().getCount());

        // Only spaces count as empty and are refused.
        send(screen, "  ");
        AppRun.awaitToast("反馈内容不能为空");
        send(screen, "开方页面能否增加常用药对？");
        AppRun.await(() -> list.getAdapter().getCount() == 1);
        send(screen, "处方模板希望支持分组。");
        AppRun.await(() -> list.getAdapter().getCount() == 2);
        // The field is cleared after each message is sent.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_ctx)).getText().toString());
        assertEquals("处方模板希望支持分组。", text(item(list, 1), R.id.tv_chatcontent));
        // The doctor's own message uses the right-hand layout, found by its right time view.
        assertNotNull(item(list, 1).findViewById(R.id.ll_right_time));
        String uid = backend.store.accountsByTel.get(PHONE).uid;
        List<JsonObject> kept = backend.feedback.of(uid);
        assertEquals(2, kept.size());
        // The server keeps messages in the order sent, with the text under "ctx".
        assertEquals("开方页面能否增加常用药对？", kept.get(0).get("ctx").getAsString());

        backend.feedback.reply(PHONE, "已收到，常用药对将在下个版本提供。");
        // The open screen does not show the reply, so it is closed and the row is opened again.
        screen.finish();
        Activity again = openRow(settings, R.id.ll_fankui);
        ListView all = again.findViewById(R.id.lv_listview);
        AppRun.await(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
        assertEquals("开方页面能否增加常用药对？", text(item(all, 0), R.id.tv_chatcontent));
        assertNotNull(item(all, 0).findViewById(R.id.ll_right_time));
        assertEquals("已收到，常用药对将在下个版本提供。", text(item(all, 2), R.id.tv_chatcontent));
        // The staff reply comes last and uses the left-hand layout.
        assertNotNull(item(all, 2).findViewById(R.id.ll_left_time));
    }
}
