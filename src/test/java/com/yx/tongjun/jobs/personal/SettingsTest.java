/*
 * Checks the settings screen through Robolectric against the test backend, with each test signing
 * in afresh through settings(). The rows test opens each row in turn and ends on about us to check
 * the version and the dial dialog. The cancellation test checks that confirming the notice records
 * one application at the backend while the account's token stays. The reset test fills the Realm
 * address cache through the contacts tab, denies and then grants storage, and edits the herbs
 * file. It then resets each local store through reset() and reads the results from files, toasts
 * and Realm.
 */
package com.yx.tongjun.jobs.personal;

import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.jobs.personal.Personal.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.db.DbPrescriptionHelper;
import com.yx.tongjun.mine.ui.activity.AboutUsActivity;
import com.yx.tongjun.mine.ui.activity.FeedbackActivity;
import com.yx.tongjun.mine.ui.activity.ModifyPwdActivity;
import com.yx.tongjun.mine.ui.activity.PersonTitleSetActivity;
import com.yx.tongjun.mine.ui.activity.ResetDbActivity;
import com.yx.tongjun.mine.ui.activity.SettingActivity;
import com.yx.tongjun.mine.ui.activity.ShowSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.data.model.Addressbean;
import io.realm.Realm;

/**
 * The settings (SettingActivity, the Mine tab's 设置): its rows open their screens (about us with
 * the version and the customer-service call), applying to cancel the account after the notice,
 * and resetting the local databases (herbs fetched anew from the server, prescriptions, regions,
 * the cached address book) once storage access is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends WithBackend {

    /**
     * Account used by all three tests; the cancellation test reads its uid from the backend by
     * this number.
     */
    private static final String PHONE = "13800001511";

    /**
     * Signs in, opens the Mine tab's settings row and checks that the screen is SettingActivity
     * before a test uses it.
     */
    private Activity settings() {
        Activity settings = AppRun.openMineRow(AppRun.mineTab(backend, PHONE), SETTINGS);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void rowsOpenTheirScreens() {
        Activity settings = settings();
        // rows and screens are parallel arrays: rows[i] must open screens[i], so a row added here
        // needs its screen at the same index.
        int[] rows = {R.id.ll_persontitle, R.id.ll_sign, R.id.ll_editpass, R.id.ll_fankui, R.id.llDbReset, R.id.ll_aboutus};
        Class<?>[] screens = {PersonTitleSetActivity.class, ShowSignActivity.class, ModifyPwdActivity.class,
                FeedbackActivity.class, ResetDbActivity.class, AboutUsActivity.class};
        // Holds the last screen opened after the loop; that is about us, which the checks below
        // use.
        Activity screen = null;
        for (int i = 0; i < rows.length; i++) {
            screen = openRow(settings, rows[i]);
            assertEquals(screens[i], screen.getClass());
        }
        // The version text shows both the version name and, in brackets, the version code.
        assertEquals("当前版本号：7.6.3（76302）", text(screen, R.id.tv_version));
        screen.findViewById(R.id.customer_service).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // The number is read from the dialog's content view; cancelling must start nothing, which
        // the null next-started activity confirms.
        assertEquals("400-000-0000", text(call.findViewById(R.id.rl_content), R.id.tv_dlg_content));
        call.findViewById(R.id.btn_cancel).performClick();
        assertFalse(call.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.findViewById(R.id.customer_service).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming opens the dialer with ACTION_DIAL, which only fills in the number and needs
        // no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void cancellingTheAccountIsAppliedForAfterTheNotice() {
        Activity settings = settings();
        // Read before the tap: the uid keys the backend's cancellation applications and is a value
        // in its tokens.
        String uid = backend.store.accountsByTel.get(PHONE).uid;
        settings.findViewById(R.id.ll_userCancel).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice.getWindow().getDecorView(), R.id.content).startsWith("亲爱的用户您好！注销申请提交后"));
        // Cancelling the notice closes it without applying, so the row is tapped again to reach a
        // new notice.
        notice.findViewById(R.id.cancel).performClick();
        assertFalse(notice.isShowing());

        settings.findViewById(R.id.ll_userCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRun.awaitToast("注销申请已提交，工作人员将在5个工作日内处理");
        // Submitting sends exactly one application, keyed by the account's uid.
        assertEquals(1, backend.settings.cancelApplications.size());
        assertTrue(backend.settings.cancelApplications.containsKey(uid));
        // the account is left as it is until the staff handle the application
        assertTrue(backend.store.tokens.containsValue(uid));
        // The settings screen stays open after submitting.
        assertFalse(settings.isFinishing());
    }

    /** Taps the row, confirms the storage request when asked and then the reset (its 确定). */
    private static void reset(Activity screen, int row) {
        screen.findViewById(row).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要重置数据库吗？", text(ask.getWindow().getDecorView(), R.id.content));
        // In this confirmation the view with id cancel is the one labelled 确定 (confirm), so
        // tapping cancel confirms the reset.
        assertEquals("确定", text(ask.getWindow().getDecorView(), R.id.cancel));
        ask.findViewById(R.id.cancel).performClick();
    }

    @Test
    public void resettingTheLocalDatabases() {
        // the address book's cache: the patients the contacts tab has kept
        FragmentActivity main = (FragmentActivity) AppRun.mineTab(backend, PHONE);
        // Two patients registered for this doctor at the backend, to be fetched into the Realm
        // cache.
        backend.addressBook.patientRegisters(PHONE, "张伟", "男", "45", "13900001511");
        backend.addressBook.patientRegisters(PHONE, "王芳", "女", "38", "13900001512");
        // Switches to the contacts tab, whose fragment is tagged f1, and refreshes its list so the
        // patients are fetched.
        main.findViewById(R.id.foot_bar_im).performClick();
        ((SmartRefreshLayout) main.getSupportFragmentManager().findFragmentByTag("f1").getView()
                .findViewById(R.id.refreshLayout)).autoRefresh();
        // Waits until Realm holds both patients, so the last reset has something to clear.
        AppRun.await(() -> Realm.getDefaultInstance().where(Addressbean.class).findAll().size() == 2);
        // Back to the Mine tab, so settings is reached from the same main screen.
        main.findViewById(R.id.main_footbar_user).performClick();
        Activity settings = AppRun.openMineRow(main, SETTINGS);
        Activity screen = openRow(settings, R.id.llDbReset);

        // without storage access nothing is reset
        screen.findViewById(R.id.rlResetPrescription).performClick();
        // The explaining dialog comes first, and the storage permission is requested only after
        // its submit.
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("获取药材库是否需要更新需要读取权限", text(why.getWindow().getDecorView(), R.id.content));
        why.findViewById(R.id.submit).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the request, so the test calls the result callback itself
        // with a denial and expects the failure toast.
        screen.onRequestPermissionsResult(88, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.awaitToast("重置数据库失败，没有存储权限。");

        // With the permission granted, the taps below go straight to the reset confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the local copies in use: the regions, the prescriptions, a herb changed since
        new DbAddressHelper(screen).getDatabaseVer();
        int prescriptionVer = new DbPrescriptionHelper(screen).getDatabaseVer();
        File herbs = screen.getDatabasePath(DbHerbsHelper.DB_NAME);
        new DbHerbsHelper(screen).getHerbsDatabaseVer();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(herbs.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Renames herb 1 in the local copy, so the herbs reset can be seen to bring back the
        // server's name.
        db.execSQL("UPDATE herbsinfo SET h_name = ? WHERE id = 1", new Object[]{"旧人参"});
        db.close();

        // 再看看 keeps the file
        screen.findViewById(R.id.rlResetPrescription).performClick();
        // Here submit backs out (再看看), so the file remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(screen.getDatabasePath(DbPrescriptionHelper.DB_NAME).exists());

        reset(screen, R.id.rlResetPrescription);
        AppRun.awaitToast("重置完成");
        // The reset deletes the file, and a new helper recreates it at the version it had before.
        assertFalse(screen.getDatabasePath(DbPrescriptionHelper.DB_NAME).exists());
        assertEquals(prescriptionVer, new DbPrescriptionHelper(screen).getDatabaseVer());

        reset(screen, R.id.rlRestAddress);
        assertFalse(screen.getDatabasePath(DbAddressHelper.DB_NAME).exists());

        // the herbs are copied afresh and brought up to the server's version
        int toasts = ShadowToast.shownToastCount();
        // Two toasts follow the herbs reset: the deletion notice at once and the completion once
        // the new copy is updated. Counting from before the reset waits for the second toast.
        reset(screen, R.id.rlResetHerbs);
        assertEquals("旧数据已删除，正在加载新数据", lastToast());
        AppRun.await(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("重置完成", lastToast());
        // Herb 1 has its name back, so the renamed copy was replaced.
        assertEquals("人参", herbName(herbs));

        reset(screen, R.id.rlRestAddressList);
        // Resetting the address list empties the Realm cache filled at the start.
        assertEquals(0, Realm.getDefaultInstance().where(Addressbean.class).findAll().size());
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns the text of the latest toast's message view, or null when no toast has been
        // shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String herbName(File herbs) {
        // Reads the file directly rather than through the app's helper.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(herbs.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT h_name FROM herbsinfo WHERE id = 1", null)) {
            // A missing row gives null.
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) {
            // A missing or unreadable file throws SQLiteException, a RuntimeException, and also
            // gives null.
            return null;
        }
    }
}
