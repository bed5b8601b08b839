/*
 * Exercises the main screen's bottom tabs, its back-button guard, the version check's update and
 * announcement dialogs, and the download-and-install path. Each test registers, publishes a
 * release or notice on the test backend, and waits for the matching dialog. The update tests start
 * UpdateService by hand from the intent the app recorded. They read the download id and file path
 * that the service keeps in UpdateConstant's preferences, write the file themselves, and broadcast
 * DownloadManager's completion to drive the install. setUp prepares FileProvider's roots and the
 * download queue before each test.
 */
package com.yx.tongjun.jobs.main;

import static com.yx.tongjun.Taps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.addressbook.ui.fagment.AddressBookFragment;
import com.yx.tongjun.autoupdate.UpdateConstant;
import com.yx.tongjun.autoupdate.UpdateService;
import com.yx.tongjun.base.ui.fragment.MedicalCasesFragment;
import com.yx.tongjun.mine.ui.fragment.MineFragment;
import com.yx.tongjun.ui.activity.MainActivity;
import com.yx.tongjun.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * The main screen: the bottom tabs switch MainPagerAdapter's pages; a newer release found by the
 * version check is downloaded by UpdateService through DownloadManager and, once its download
 * completes, AppDownloadReceiver asks to install it through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends WithBackend {

    /**
     * Phone the account is registered under; it differs from the numbers the other test classes
     * here register.
     */
    private static final String PHONE = "13800000091";
    /**
     * Bytes the backend serves as the release file; after the download they are compared byte for
     * byte.
     */
    private static final byte[] APK = "PK-tongjun-7.6.4".getBytes();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Id of an unrelated download queued in setUp; its completion must not start an install.
     */
    private long otherDownload;

    @Before
    public void setUp() throws Exception {
        // as on a phone, the app's own external files lie inside the external storage, which the
        // FileProvider's external-path covers; its roots are read afresh for this test's folders
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files"));
        // FileProvider keeps its resolved roots in the private static map sCache. It is reached by
        // reflection, and get(null) works because the field is static.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // another download already in the system's queue (its ids then start above 0, as on a phone)
        otherDownload = downloads().enqueue(new DownloadManager.Request(Uri.parse(backend.baseUrl() + "other.pdf")));
    }

    /**
     * The system DownloadManager, shadowed by Robolectric so that a request can be looked up by
     * its id.
     */
    private DownloadManager downloads() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void tabsSwitchPages() {
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // Clicked in this order, the tabs move the pager to pages 1, 2, 3 and back to 0, hence (i
        // + 1) % 4. For example, the third tab, i = 2, gives page 3, which is MineFragment.
        int[] tabs = {R.id.foot_bar_im, R.id.foot_bar_interest, R.id.main_footbar_user, R.id.foot_bar_main};
        Class<?>[] pages = {AddressBookFragment.class, MedicalCasesFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Drains the main looper so the pager switch and the fragment lifecycle finish before
            // the checks.
            AppRun.idle();
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            assertEquals(pages[i], page.getClass());
            // Only the page on display is expected to be resumed.
            assertTrue(page.isResumed());
        }
        // the server's switches, read on resume
        AppRun.await(() -> SPUtils.getInstance().getInt("k_i_tj_on_or_off", -1) == 1);
        // The second switch is already stored by the time the first one is seen, so it is read
        // without waiting.
        assertEquals(0, SPUtils.getInstance().getInt("k_i_ease_on", -1));
        // back leaves only when pressed twice: the first press asks for the second
        main.onBackPressed();
        AppRun.awaitToast(app.getString(R.string.notice_back_app));
        assertFalse(main.isFinishing());
    }

    @Test
    public void newReleaseIsDownloadedAndInstalled() throws Exception {
        // Version code 76303, not forced. The notes are sent with an escaped line break and a
        // space; the dialog shows a real line break and drops the space, as the next check
        // expects.
        backend.home.publishRelease(76303, "7.6.4", "1.修复已知问题\\n2.优化 开方", false, APK);
        AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        Dialog dialog = awaitDialog("发现新版本");
        assertEquals("1.修复已知问题\n2.优化开方", text(dialog, R.id.tv_dlg_content));
        // The cancel button shows because the release is not forced.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_sure).performClick();
        AppRun.awaitToast("新版本下载中，请在通知栏查看进度。");
        assertFalse(dialog.isShowing());

        // UpdateService hands the release's address to DownloadManager and keeps the download's id
        Intent start = shadowOf(app).getNextStartedService();
        // Robolectric only records the service intent. The test builds the service from it and
        // delivers one start command (flags 0, start id 1).
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        SharedPreferences update = app.getSharedPreferences(UpdateConstant.PREFS_NAME, Context.MODE_PRIVATE);
        // -1 is returned if the service stored no id.
        long id = update.getLong(UpdateConstant.DOWNLOAD_ID, -1);
        DownloadManager.Request request = shadowOf(downloads()).getRequest(id);
        // Address at which the backend serves the published file.
        String address = backend.baseUrl() + "Public/Uploads/apk/tongjun-7.6.4.apk";
        assertEquals(Uri.parse(address), shadowOf(request).getUri());
        File apk = new File(update.getString(UpdateConstant.DOWNLOAD_FILE_PATH, null));
        assertEquals(Uri.fromFile(apk), shadowOf(request).getDestination());

        // the system downloads the file from the server, then reports the completed id
        try (InputStream in = new URL(address).openStream()) {
            // REPLACE_EXISTING overwrites the file if one is already at the stored path.
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // Installs are allowed here, so completion leads straight to the install screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        complete(otherDownload);
        // The receiver ignores a completed id that differs from the stored one, so nothing starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        complete(id);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The file is shared as a content URI under the app's own FileProvider authority.
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        // The stored id is removed once the install intent is started.
        assertFalse(update.contains(UpdateConstant.DOWNLOAD_ID));
    }

    @Test
    public void forcedUpdateAndInstallPermission() throws Exception {
        backend.home.publishRelease(76303, "7.6.4", "必须更新", true, APK);
        AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        Dialog dialog = awaitDialog("发现新版本");
        // A forced release hides cancel, so the dialog cannot be dismissed.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_sure).performClick();
        // The first tap keeps the dialog open and relabels the button. A second tap while
        // downloading only shows a toast.
        assertEquals("更新中", text(dialog, R.id.btn_sure));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_sure).performClick();
        AppRun.awaitToast("正在下载中，请稍候…");

        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        SharedPreferences update = app.getSharedPreferences(UpdateConstant.PREFS_NAME, Context.MODE_PRIVATE);
        File apk = new File(update.getString(UpdateConstant.DOWNLOAD_FILE_PATH, null));
        // The file is written directly instead of being fetched, since only its presence matters
        // here.
        Files.write(apk.toPath(), APK);
        // installing unknown apps not allowed yet: the app opens that setting instead
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        complete(update.getLong(UpdateConstant.DOWNLOAD_ID, -1));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("请允许安装未知来源应用后重试", ShadowToast.getTextOfLatestToast());
        // The id is kept after the refused install, so the next start can reuse the downloaded
        // file.
        assertTrue(update.contains(UpdateConstant.DOWNLOAD_ID));

        // allowed now: on the next start, 更新 installs the file already downloaded
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AppRun.start(new Intent(app, MainActivity.class));
        // a loading dialog may come first: wait for the update dialog itself
        AppRun.await(() -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // A second command (start id 2) finds the id and file in place and leads to an install
        // with no new completion broadcast.
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void aDownloadStillRunningIsNotInstalled() throws Exception {
        backend.home.publishRelease(76303, "7.6.4", "必须更新", true, APK);
        AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        Dialog dialog = awaitDialog("发现新版本");
        dialog.findViewById(R.id.btn_sure).performClick();
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        SharedPreferences update = app.getSharedPreferences(UpdateConstant.PREFS_NAME, Context.MODE_PRIVATE);
        long id = update.getLong(UpdateConstant.DOWNLOAD_ID, -1);
        // half of the file is written when the app starts again
        Files.write(new File(update.getString(UpdateConstant.DOWNLOAD_FILE_PATH, null)).toPath(), "PK-tong".getBytes());
        // The shadowed request reports the download as still running, not complete.
        shadowOf(shadowOf(downloads()).getRequest(id)).setStatus(DownloadManager.STATUS_RUNNING);

        AppRun.start(new Intent(app, MainActivity.class));
        AppRun.await(() -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        // A running download is not installed, and the stored id changes, so a new download was
        // queued.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotEquals(id, update.getLong(UpdateConstant.DOWNLOAD_ID, -1));
    }

    @Test
    public void noNewReleaseShowsTheAnnouncementAndNoAddressIsRefused() {
        // This notice has a real line break; its two lines fill two separate text views.
        backend.home.showNotice("停机维护公告", "本周六凌晨系统维护\n维护期间暂停开方", "Public/Uploads/notice/1.png");
        MainActivity main = (MainActivity) AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
        Dialog notice = awaitDialog("停机维护公告");
        assertEquals("本周六凌晨系统维护", text(notice, R.id.tv_content));
        assertEquals("维护期间暂停开方", text(notice, R.id.tv_content1));
        notice.findViewById(R.id.button_view).performClick();
        assertFalse(notice.isShowing());

        backend.home.publishRelease(76303, "7.6.4", "无下载地址", false, null);
        // The first main screen is finished, then a new one starts and runs the version check
        // again against the release with no file.
        main.finish();
        AppRun.start(new Intent(app, MainActivity.class));
        AppRun.awaitToast("下载地址无效");
    }

    /**
     * Broadcasts the system's completion for a download id, then drains the main looper so the
     * app's receiver has run before the caller's checks.
     */
    private void complete(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.idle();
    }

    /**
     * Waits until the latest dialog is showing and carries the title in tv_dlg_title or, for
     * layouts without that view, tv_title. Hidden dialogs or ones with another title keep it
     * waiting. It returns the latest dialog after the wait, which is the matched one unless
     * another has opened since.
     */
    private static Dialog awaitDialog(String title) {
        AppRun.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            TextView t = d.findViewById(R.id.tv_dlg_title);
            if (t == null) {
                t = d.findViewById(R.id.tv_title);
            }
            return t != null && title.equals(t.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }
}
