/*
 * Registers an account that runs two organisations and a doctor, then has each organisation invite
 * the doctor. Each invitation is answered through the organisation messages, and the phone dialog
 * is checked. The invitation objects returned by the backend are read under the store's lock to
 * see the status the server records. A second screen opened on the same invitation before it is
 * refused shows how an answered invitation is rejected and how a reopened one displays its answer.
 */
package com.yx.tongjun.jobs.main;

import static com.yx.tongjun.Taps.laidOutRow;
import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.DoctorOptionActivity;
import com.yx.tongjun.ui.activity.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An organisation's invitation, from the organisation messages: the invitation screen shows the
 * organisation; accepting sends status "2", refusing "3", and the phone button calls it. An
 * invitation already answered (on another screen) is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgInvitationTest extends WithBackend {

    /**
     * Robolectric application whose shadow records the dial intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void acceptRefuseAndCall() {
        AppRun.registerAndLogIn(backend, "13800000095", AppRun.PASSWORD);
        String runner = backend.store.accountsByTel.get("13800000095").uid;
        // The second login leaves the doctor logged in, so the screens show the doctor's messages.
        AppRun.registerAndLogIn(backend, "13800000096", AppRun.PASSWORD);
        String doctor = backend.store.accountsByTel.get("13800000096").uid;
        JsonObject first = invite(runner, doctor, "仁和中医诊所", "02087654321");
        JsonObject second = invite(runner, doctor, "康宁国医馆", "02012345678");

        Activity centre = AppRun.start(new Intent(app, MessageCenterActivity.class));
        // The centre shows the newer invitation, from the second organisation.
        AppRun.await(() -> "康宁国医馆邀请您入驻".equals(text(centre, R.id.my_message_perfer_content)));
        centre.findViewById(R.id.my_message_perfer_rl).performClick();
        Activity list = AppRun.follow();
        assertEquals("机构消息", text(list, R.id.title_text));
        RecyclerView rows = list.findViewById(R.id.main_recycle);
        AppRun.await(() -> rows.getAdapter().getItemCount() == 2);
        // Position 1 holds the older invitation, from the first organisation.
        assertEquals("仁和中医诊所邀请您入驻", text(laidOutRow(rows, 1), R.id.message_title));

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlparent).performClick();
        Activity option = AppRun.follow();
        AppRun.await(() -> "仁和中医诊所".equals(text(option, R.id.title_text)));
        assertEquals("广州市越秀区中山路1号", text(option, R.id.tv_position));
        // The hours and their remark, set in invite, are shown together as hours(remark).
        assertEquals("08:00-17:30(周日休息)", text(option, R.id.tv_time));
        assertEquals(View.GONE, option.findViewById(R.id.tv_have).getVisibility());
        option.findViewById(R.id.bt_agree).performClick();
        AppRun.await(() -> option.findViewById(R.id.tv_have).getVisibility() == View.VISIBLE);
        assertEquals("已同意", text(option, R.id.tv_have));
        assertEquals(View.GONE, option.findViewById(R.id.bt_agree).getVisibility());
        // Accepting records status "2" on the invitation in the store.
        assertEquals("2", statu(first));

        option.findViewById(R.id.iv_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("02087654321", text(call, R.id.tv_dlg_content));
        call.findViewById(R.id.btn_sure).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming the dialog opens the dialer with the organisation's number, without placing a
        // call.
        assertEquals("tel:02087654321", dial.getData().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlparent).performClick();
        Activity refuse = AppRun.follow();
        // A second screen is started from a copy of the same intent, so both show the second
        // invitation before either answers it.
        Activity stale = AppRun.start(new Intent(refuse.getIntent()));
        AppRun.await(() -> "康宁国医馆".equals(text(refuse, R.id.title_text)) && "康宁国医馆".equals(text(stale, R.id.title_text)));
        refuse.findViewById(R.id.bt_refused).performClick();
        AppRun.await(() -> "已拒绝".equals(text(refuse, R.id.tv_have)));
        assertEquals("3", statu(second));

        // the same invitation, still open on another screen, can no longer be accepted
        stale.findViewById(R.id.bt_agree).performClick();
        AppRun.awaitToast("该邀请已处理");
        assertEquals("3", statu(second));
        // After the server refuses, the stale screen still shows its accept button.
        assertEquals(View.VISIBLE, stale.findViewById(R.id.bt_agree).getVisibility());

        // opened again, an answered invitation shows its answer
        Activity again = AppRun.start(new Intent(app, DoctorOptionActivity.class).putExtras(option.getIntent()));
        AppRun.await(() -> "已同意".equals(text(again, R.id.tv_have)));
        assertEquals(View.GONE, again.findViewById(R.id.bt_refused).getVisibility());
    }

    /** The organisation the runner registered invites the doctor (its message goes to the doctor). */
    private JsonObject invite(String runner, String doctor, String name, String tel) {
        // The backend returns the organisation as a JSON object whose "o_id" identifies it.
        JsonObject org = backend.organizations.addOrganization(runner, name, "广州市越秀区中山路1号", tel);
        synchronized (backend.store) {
            // These properties are added to the returned object while holding the store's lock,
            // and the option screen later shows them.
            org.addProperty("office_hours", "08:00-17:30");
            org.addProperty("office_hours_remark", "周日休息");
            org.addProperty("brief_introduction", name + "简介");
            return backend.store.inviteToOrganisation(org.get("o_id").getAsString(), runner, doctor);
        }
    }

    /**
     * Reads the status the server set on the invitation, under the same lock as the writes.
     */
    private String statu(JsonObject invite) {
        synchronized (backend.store) {
            return invite.get("statu").getAsString();
        }
    }
}
