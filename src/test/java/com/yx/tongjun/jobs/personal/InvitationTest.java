package com.yx.tongjun.jobs.personal;

import static com.yx.tongjun.Taps.pickDate;
import static com.yx.tongjun.Taps.pullUp;
import static com.yx.tongjun.Taps.row;
import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.personal.Personal.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.InstitutionalManager;
import com.yx.tongjun.mine.ui.activity.InviatateScameActivity;
import com.yx.tongjun.mine.ui.activity.InvitationActivity;
import com.yx.tongjun.mine.ui.activity.InvitationDetailsActivity;
import com.yx.tongjun.mine.ui.activity.InviteRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.base.config.ApiBaseConstants;

/**
 * My invitations (InvitationActivity, the Mine tab's 我的邀请): how many doctors (registered with
 * the doctor's invitation code) and patients (registered through the doctor's QR code) the doctor
 * has invited, the newest listed and all of them on InvitationDetailsActivity by date range, paged
 * by the last id; inviting doctors or patients by a QR code or a shared link (the share service is
 * not reachable here); the invitations of the doctor's organisation (InviteRecordActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationTest extends WithBackend {

    private static final String DOCTOR = "13800001551";

    /** Registers a doctor through RegisterActivity with the inviting doctor's invitation code. */
    private void registerInvited(String phone, String inviter) {
        Activity register = AppRun.registerScreen(backend, phone);
        ((EditText) register.findViewById(R.id.et_yaoqingma))
                .setText(backend.store.accountsByTel.get(inviter).info.get("invite").getAsString());
        AppRun.submitRegistration(register, backend.smsCodeFor(phone), AppRun.PASSWORD);
        AppRun.awaitNext();
    }

    /** Logs the doctor in again on LoginActivity and opens the Mine tab's 我的邀请. */
    private Activity invitations() {
        Activity screen = AppRun.openMineRow(AppRun.logInToMineTab(DOCTOR), INVITATIONS);
        assertEquals(InvitationActivity.class, screen.getClass());
        return screen;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            names.add(text(row, R.id.name) + " " + text(row, R.id.typeName) + " " + text(row, R.id.statuName));
        }
        return names;
    }

    /**
     * The text a QR-code image holds. The images are the generated codes themselves (no photo of
     * them), so they are read as pure barcodes: zxing's finder-pattern search misses some clean
     * codes (a few in a hundred of these links, whose backend port changes from run to run).
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** Taps the share dialog's channel at this position. */
    private static void channel(int position) {
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        AppRun.idle();
    }

    @Test
    public void countsAndInvitedListed() {
        AppRun.registerAndLogIn(backend, DOCTOR, AppRun.PASSWORD);
        registerInvited("13800001552", DOCTOR);
        registerInvited("13800001553", DOCTOR);
        backend.store.accountsByTel.get("13800001552").info.addProperty("name", "张仲景");
        backend.profiles.approve("13800001552");
        backend.addressBook.patientRegisters(DOCTOR, "张伟", "男", "45", "13900001551");
        backend.addressBook.patientRegisters(DOCTOR, "王芳", "女", "38", "13900001552");
        // a doctor registering without a code was invited by nobody
        AppRun.registerAndLogIn(backend, "13800001554", AppRun.PASSWORD);

        Activity screen = invitations();
        AppRun.await(() -> text(screen, R.id.docter).equals("邀请战绩：医生2人，患者2人，"));
        RecyclerView list = screen.findViewById(R.id.mylistview);
        assertEquals(List.of("王芳 患者 已注册", "张伟 患者 已注册", "13800001553 医生 已注册", "张仲景 医生 已认证"), names(list));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(row(list, 0), R.id.createtime));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.more).getVisibility());

        screen.findViewById(R.id.more).performClick();
        Activity details = AppRun.follow();
        assertEquals(InvitationDetailsActivity.class, details.getClass());
        RecyclerView all = details.findViewById(R.id.xRecleview);
        AppRun.await(() -> count(all) == 4);
        assertEquals(names(list), names(all));
    }

    @Test
    public void detailsByDateRangePagedByTheLastId() {
        AppRun.registerAndLogIn(backend, DOCTOR, AppRun.PASSWORD);
        for (int i = 1; i <= 17; i++) {
            backend.addressBook.patientRegisters(DOCTOR, "患者" + i, "女", "30", String.valueOf(13900001600L + i));
        }
        Activity screen = invitations();
        screen.findViewById(R.id.more).performClick();
        Activity details = AppRun.follow();
        RecyclerView list = details.findViewById(R.id.xRecleview);
        AppRun.await(() -> count(list) == 15);
        pullUp(list);
        AppRun.await(() -> count(list) == 17);
        assertEquals("患者17", text(row(list, 0), R.id.name));
        assertEquals("患者1", text(row(list, 16), R.id.name));

        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        pickDate(details, R.id.endtime, now - 40 * day);
        AppRun.awaitToast("结束日期必须大于开始日期");
        pickDate(details, R.id.endtime, now - day);
        AppRun.await(() -> count(list) == 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.empty_data).getVisibility());
        pickDate(details, R.id.starttime, now);
        AppRun.awaitToast("开始日期必须小于结束日期");
        pickDate(details, R.id.endtime, now);
        AppRun.await(() -> count(list) == 15);
    }

    @Test
    public void invitingByQrCodeOrSharedLink() throws Exception {
        AppRun.registerAndLogIn(backend, DOCTOR, AppRun.PASSWORD);
        String uid = backend.store.accountsByTel.get(DOCTOR).uid;
        Activity screen = invitations();

        // storage refused: no invitation, the way to the app's settings is offered
        screen.findViewById(R.id.tv_yisheng).performClick();
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("邀请医生会生成二维码图片，需要相册读写权限", text(why.getWindow().getDecorView(), R.id.content));
        why.findViewById(R.id.submit).performClick();
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("相册读取权限已被手动禁止，是跳转设置页面重新开启",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
        ShadowDialog.getLatestDialog().dismiss();

        // a doctor: the QR code of the registration page with the doctor's phone, drawn here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.tv_yisheng).performClick();
        channel(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView code = popup.getContentView().findViewById(R.id.iv_code);
        assertEquals(ApiBaseConstants.BASE_URL + "index.php/Home/User/index?id=" + DOCTOR,
                decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        popup.getContentView().findViewById(R.id.iv_dis).performClick();
        assertFalse(popup.isShowing());
        // or the link shared to WeChat
        screen.findViewById(R.id.tv_yisheng).performClick();
        channel(1);
        AppRun.awaitToast("您没有安装相关的应用");

        // a patient: the server's QR code of the doctor's page for patients (or WeChat's channels)
        screen.findViewById(R.id.tv_huanzhe).performClick();
        GridView channels = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
        assertEquals(3, channels.getAdapter().getCount());
        channel(0);
        PopupWindow patientPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(patientPopup != popup && patientPopup.isShowing());
        byte[] png = backend.store.files.get("qrcode/invite_" + uid + ".png");
        assertEquals(backend.baseUrl() + "index.php/weixin/Index/PatientQrcode?uid=" + uid,
                decode(BitmapFactory.decodeByteArray(png, 0, png.length)));

        // the invitation activity's rules, shared as a link
        screen.findViewById(R.id.huodong).performClick();
        Activity rules = AppRun.follow();
        assertEquals(InviatateScameActivity.class, rules.getClass());
        assertEquals(ApiBaseConstants.PAGE_ACTIVITY_RULES, shadowOf((WebView) rules.findViewById(R.id.wv_webview)).getLastLoadedUrl());
        rules.findViewById(R.id.iv_option).performClick();
        channel(1);
        AppRun.awaitToast("您没有安装相关的应用");
    }

    @Test
    public void organisationInvitationsRecorded() {
        String[][] doctors = {{"13800001561", "张仲景", "主任医师"}, {"13800001562", "华佗", "副主任医师"},
                {"13800001563", "孙思邈", "主治医师"}};
        for (String[] d : doctors) {
            AppRun.registerDoctor(backend, d[0], d[1], d[2]);
        }
        Activity main = AppRun.mineTab(backend, DOCTOR);
        String owner = backend.store.accountsByTel.get(DOCTOR).uid;
        String oid = backend.organizations.addOrganization(owner, "同君中医馆", "越秀路1号", "020-88886666")
                .get("o_id").getAsString();
        // invited from the organisation; the first accepted, the second refused in their own app
        for (String[] d : doctors) {
            backend.store.inviteToOrganisation(oid, owner, backend.store.accountsByTel.get(d[0]).uid);
        }
        List<JsonObject> sent = new ArrayList<>(backend.store.orgInvites.values());
        sent.get(0).addProperty("statu", "2");
        sent.get(1).addProperty("statu", "3");

        Activity manager = AppRun.openMineRow(main, 7);
        assertEquals(InstitutionalManager.class, manager.getClass());
        manager.findViewById(R.id.ll_yaoqingrecord).performClick();
        Activity records = AppRun.follow();
        assertEquals(InviteRecordActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.main_recycle);
        AppRun.await(() -> count(list) == 3);
        String[] states = {"待处理", "已拒绝:", "已同意:"};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(doctors[2 - i][1], text(row, R.id.tv_name));
            assertEquals(doctors[2 - i][2], text(row, R.id.tv_zhicheng));
            assertTrue(text(row, R.id.tv_state).startsWith(states[i]));
        }
    }
}
