package com.yx.tongjun.jobs.institutions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Account;
import backend.Backend;

/** Steps the tests of this area share: doctors, the Mine tab, taps in dialogs, a picked photo. */
final class Doctors {

    static final String PASSWORD = "abc123";

    private Doctors() {
    }

    /** Registers a doctor through the app, then gives the profile the name and title filled in on DoctorInformationActivity. */
    static Account register(Backend backend, String phone, String name, String title) {
        AppRun.registerAndLogIn(backend, phone, PASSWORD);
        Account doctor = backend.store.accountsByTel.get(phone);
        doctor.info.addProperty("name", name);
        doctor.info.addProperty("ulevel", title);
        return doctor;
    }

    /** Logs the doctor in and opens the Mine tab of MainActivity; returns MainActivity. */
    static Activity mineTab(String phone) {
        AppRun.logIn(phone, PASSWORD);
        Activity main = AppRun.awaitNext();
        main.findViewById(R.id.main_footbar_user).performClick();
        AppRun.await(() -> main.findViewById(R.id.grid_tubiao) != null);
        return main;
    }

    /** Taps the Mine tab's row at this position and returns the screen it opens. */
    static Activity openRow(Activity main, int position) {
        GridView grid = main.findViewById(R.id.grid_tubiao);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return AppRun.awaitNext();
    }

    /** Clicks the view showing exactly this text in the latest dialog. */
    static void tapInDialog(String text) {
        AppRun.idle();
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        view.performClick();
        AppRun.idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the gallery the screen opened (ACTION_PICK) with a picture file of this name. */
    static void pickPhoto(Activity screen, String name) throws IOException {
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the view that opens the hours popup, sets its two pickers and confirms. */
    static void pickHours(Activity screen, int opener, int fromHour, int fromMinute, int toHour, int toMinute) {
        screen.findViewById(opener).performClick();
        AppRun.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TimePicker from = popup.getContentView().findViewById(R.id.t_am);
        TimePicker to = popup.getContentView().findViewById(R.id.t_pm);
        from.setHour(fromHour);
        from.setMinute(fromMinute);
        to.setHour(toHour);
        to.setMinute(toMinute);
        popup.getContentView().findViewById(R.id.butt_sure).performClick();
    }

    /** Lays the list out on a phone-sized screen and returns its row at this position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
