package com.yx.tongjun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.ui.activity.DevModeActivity;
import com.yx.tongjun.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.base.config.DevModeConfig;
import app.data.UserManager;
import backend.Account;
import backend.Backend;

/**
 * Runs the app as Android would under Robolectric: the manifest's launcher activity first, then each
 * activity the app itself starts, built from the intent the app sent; screens are drawn into PNGs.
 * The app talks to a {@link Backend} started here and set as its server the way a developer does
 * it, on the DevModeActivity screen; doctors are registered and logged in through the app's own
 * screens.
 */
public final class AppRun {

    /** The password the tests' doctors register with. */
    public static final String PASSWORD = "abc123";

    private AppRun() {
    }

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Launches the app and lets the splash delay pass; returns the screen the start opened. */
    public static Activity launchPastSplash() {
        launch();
        idleFor(1200);
        return follow();
    }

    /** Starts the activity of the next intent that the app has sent with startActivity. */
    public static Activity follow() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the app started no activity");
        }
        return start(intent);
    }

    /** Builds, creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Starts a Backend and points the app at it through DevModeActivity: types its address into
     * the custom base URL field and applies it, which stores the setting and rebuilds the HTTP
     * client and the shared HttpApi; Baidu's recognition (BaiduUtils) is pointed at it through
     * its own stored setting. Close the backend when done.
     */
    public static Backend startBackend() throws IOException {
        Backend backend = new Backend().start();
        Activity devMode = start(new Intent(RuntimeEnvironment.getApplication(), DevModeActivity.class));
        ((EditText) devMode.findViewById(R.id.et_base_url)).setText(backend.baseUrl());
        devMode.findViewById(R.id.btn_apply_custom).performClick();
        devMode.finish();
        DevModeConfig.setBaiduUrl(backend.baseUrl());
        idle();
        return backend;
    }

    /**
     * Idles the main looper until the condition holds (replies arrive on OkHttp threads and are
     * delivered to the main looper); fails after 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text (ToastUtils puts it into the toast view's message). */
    public static void awaitToast(String text) {
        await(() -> {
            Toast toast = ShadowToast.getLatestToast();
            TextView message = toast == null || toast.getView() == null ? null
                    : toast.getView().findViewById(android.R.id.message);
            return message != null && text.equals(message.getText().toString());
        });
    }

    /** Waits until the app has started another activity and starts it. */
    public static Activity awaitNext() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow();
    }

    /** Waits until the app has started another activity and takes its intent (not starting it). */
    public static Intent awaitStarted() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * From a fresh LoginActivity, taps 注册 (the secret-key exchange runs first) and, on
     * RegisterActivity, types the phone and taps 获取验证码, waiting until the backend has sent the
     * code and the app has said so. Returns RegisterActivity, ready for the code and password.
     */
    public static Activity registerScreen(Backend backend, String phone) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        login.findViewById(R.id.ll_regist).performClick();
        Activity register = awaitNext();
        ((EditText) register.findViewById(R.id.et_tel)).setText(phone);
        ShadowToast.reset();
        register.findViewById(R.id.tb_butt).performClick();
        await(() -> backend.smsCodeFor(phone) != null);
        // and the reply's toast too: arriving later, it would hide the next screen's toast
        awaitToast(register.getString(R.string.get_code_success));
        return register;
    }

    /** Fills RegisterActivity's code and password, ticks the agreement and taps 注册. */
    public static void submitRegistration(Activity register, String code, String password) {
        ((EditText) register.findViewById(R.id.et_verification_code)).setText(code);
        ((EditText) register.findViewById(R.id.et_pass)).setText(password);
        ((CheckBox) register.findViewById(R.id.iv_check)).setChecked(true);
        register.findViewById(R.id.butt_sure).performClick();
    }

    /**
     * Registers a doctor through LoginActivity and RegisterActivity with the SMS code the backend
     * sent to the phone; the app then logs the doctor in and opens its next screen, returned here.
     */
    public static Activity registerAndLogIn(Backend backend, String phone, String password) {
        Activity register = registerScreen(backend, phone);
        submitRegistration(register, backend.smsCodeFor(phone), password);
        return awaitNext();
    }

    /**
     * Types phone and password into a fresh LoginActivity, ticks the agreement and taps 登录.
     * Returns that LoginActivity; the app opens its next screen once the backend accepts.
     */
    public static Activity logIn(String phone, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.butt_login).performClick();
        return login;
    }

    /**
     * Registers and logs in a doctor (PASSWORD) who filled in this name and title on
     * DoctorInformationActivity; returns the doctor's account.
     */
    public static Account registerDoctor(Backend backend, String phone, String name, String title) {
        registerAndLogIn(backend, phone, PASSWORD);
        Account doctor = backend.store.accountsByTel.get(phone);
        doctor.info.addProperty("name", name);
        doctor.info.addProperty("ulevel", title);
        return doctor;
    }

    /** The platform approves the doctor; a pull on MainActivity's home page fetches the state ("2"). */
    public static void approve(Backend backend, String phone, Activity main) {
        backend.profiles.approve(phone);
        View home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f0").getView();
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> "2".equals(UserManager.getUser().getState()));
    }

    /** Taps MainActivity's Mine tab and waits for its grid; returns MainActivity. */
    public static Activity openMineTab(Activity main) {
        main.findViewById(R.id.main_footbar_user).performClick();
        await(() -> main.findViewById(R.id.grid_tubiao) != null);
        return main;
    }

    /** Registers and logs in a doctor (PASSWORD) and opens the Mine tab; returns MainActivity. */
    public static Activity mineTab(Backend backend, String phone) {
        return openMineTab(registerAndLogIn(backend, phone, PASSWORD));
    }

    /** Logs the doctor in again on LoginActivity and opens the Mine tab; returns MainActivity. */
    public static Activity logInToMineTab(String phone) {
        logIn(phone, PASSWORD);
        return openMineTab(awaitNext());
    }

    /** Taps the row of the Mine tab's grid at this position. */
    public static void tapMineRow(Activity main, int position) {
        GridView grid = main.findViewById(R.id.grid_tubiao);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Taps the Mine tab's row at this position and returns the screen it opens. */
    public static Activity openMineRow(Activity main, int position) {
        tapMineRow(main, position);
        return awaitNext();
    }
}
