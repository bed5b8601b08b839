package com.yx.tongjun.jobs.addressbook;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.addressbook.ui.activity.InviteDoctorActivity;
import com.yx.tongjun.addressbook.ui.activity.MyStaffActivity;
import com.yx.tongjun.addressbook.ui.adapter.ContactsStaffAdapter;
import com.yx.tongjun.mine.ui.activity.DoctorInformationActivity;
import com.yx.tongjun.mine.ui.activity.InstitutionalManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.model.DocInfoEntity;
import backend.Account;

/**
 * My colleagues (MyStaffActivity, opened by InstitutionalManager by its class name) and inviting a
 * doctor (InviteDoctorActivity): the doctors who joined the organisation the doctor runs, in pinyin
 * order and searched by pinyin or name; a search by phone reports a staff member, shows another
 * doctor's card (whose profile sends the invitation) or offers to share an invitation link.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends WithBackend {

    private static final String OWNER = "13800000200";
    /** Doctors who join the organisation, in the order they join: phone, name. */
    private static final String[][] STAFF = {{"13800000201", "张仲景"}, {"13800000202", "华佗"},
            {"13800000203", "孙思邈"}};
    /** A doctor who is not one of its doctors. */
    private static final String OTHER = "13800000204";

    @Test
    public void staffListedInPinyinOrderAndSearched() {
        Activity staff = staffScreen(STAFF.length);
        RecyclerView list = staff.findViewById(R.id.main_recycler);
        AppRun.await(() -> names(list).size() == STAFF.length);
        assertEquals(List.of("华佗", "孙思邈", "张仲景"), names(list));

        EditText search = staff.findViewById(R.id.search_huanze);
        search.setText("sun");
        assertEquals(List.of("孙思邈"), names(list));
        search.setText("张");
        assertEquals(List.of("张仲景"), names(list));
        search.setText("");
        assertEquals(STAFF.length, names(list).size());
    }

    @Test
    public void inviteByPhoneReportsStaffInvitesDoctorOrSharesLink() {
        Activity staff = staffScreen(1);
        staff.findViewById(R.id.tv_option).performClick();
        Activity invite = AppRun.awaitNext();
        assertEquals(InviteDoctorActivity.class, invite.getClass());
        EditText search = invite.findViewById(R.id.search_huanze);

        search.setText("12345678901");
        AppRun.awaitToast("请输入正确的手机号");
        search.setText(STAFF[0][0]);
        AppRun.awaitToast(STAFF[0][0] + "已是机构员工");

        // another doctor: the card, then the doctor's profile, whose button sends the invitation
        search.setText(OTHER);
        View card = invite.findViewById(R.id.llparent);
        AppRun.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("李时珍", ((TextView) invite.findViewById(R.id.Name)).getText().toString());
        assertEquals("主任医师", ((TextView) invite.findViewById(R.id.leixing)).getText().toString());
        card.performClick();
        Activity profile = AppRun.awaitNext();
        assertEquals(DoctorInformationActivity.class, profile.getClass());
        profile.findViewById(R.id.next).performClick();
        AppRun.awaitToast("邀请成功，请等待医生同意");
        Account other = backend.store.accountsByTel.get(OTHER);
        JsonObject sent = backend.store.orgInvites.values().stream()
                .filter(i -> i.get("uid").getAsString().equals(other.uid)).findFirst().get();
        assertEquals("1", sent.get("statu").getAsString());
        profile.findViewById(R.id.next).performClick();
        AppRun.awaitToast("已邀请该医生，请等待医生同意");

        // nobody has the phone: an invitation link to share
        search.setText("13800000299");
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_content) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("邀请用户13800000299加入机构",
                ((TextView) ask.findViewById(R.id.tv_dlg_content)).getText().toString());
        ask.findViewById(R.id.btn_sure).performClick();
        AppRun.idle();
        GridView channels = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        AppRun.awaitToast("您没有安装相关的应用");
        assertEquals(View.GONE, card.getVisibility());
    }

    /**
     * The first COUNT staff become the doctors of the organisation the owner registered (and the
     * platform approved); the owner, logged in, opens 员工管理 on InstitutionalManager.
     */
    private Activity staffScreen(int count) {
        for (int i = 0; i < count; i++) {
            AppRun.registerDoctor(backend, STAFF[i][0], STAFF[i][1], "主治医师");
        }
        AppRun.registerDoctor(backend, OTHER, "李时珍", "主任医师");
        Activity main = AppRun.registerAndLogIn(backend, OWNER, AppRun.PASSWORD);
        String oid = backend.organizations.addOrganization(backend.store.accountsByTel.get(OWNER).uid, "同君中医馆",
                "越秀路1号", "020-88886666").get("o_id").getAsString();
        for (int i = 0; i < count; i++) {
            backend.organizations.join(oid, backend.store.accountsByTel.get(STAFF[i][0]).uid);
        }

        GridView rows = AppRun.openMineTab(main).findViewById(R.id.grid_tubiao);
        AppRun.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 7);
        Activity manager = AppRun.openMineRow(main, 7);
        assertEquals(InstitutionalManager.class, manager.getClass());
        manager.findViewById(R.id.ll_yuangong).performClick();
        Activity staff = AppRun.awaitNext();
        assertEquals(MyStaffActivity.class, staff.getClass());
        return staff;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() instanceof ContactsStaffAdapter) {
            for (Object o : ((ContactsStaffAdapter) list.getAdapter()).getObjects()) {
                names.add(((DocInfoEntity) o).getName());
            }
        }
        return names;
    }
}
