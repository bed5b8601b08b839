package com.yx.tongjun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Map;

/**
 * What a person does on the screens beyond plain views: texts read and typed, taps on dialogs and
 * sheets found by their text, rows of lists, dates picked, lists pulled up, results handed back,
 * and photos given to the screens' gallery and camera requests (a real JPEG, as the gallery's file
 * Uri or written where the camera was asked to put it).
 */
public final class Taps {

    private Taps() {
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the dialog's TextView with this id. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the list's row at this position, scrolled into view. */
    public static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Types the text into the activity's field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The shown view under root showing exactly this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of the dialog shown last, or null when it is not showing. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the last dialog (a sheet, a question) to show this text and taps it. */
    public static void inDialog(String text) {
        AppRun.await(() -> dialog() != null && find(dialog(), text) != null);
        find(dialog(), text).performClick();
        AppRun.idle();
    }

    /** Waits for the shown dialog asking this question (its tv_dlg_content), taps the button; returns it. */
    public static Dialog answer(String question, int button) {
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_content) != null
                && question.equals(text(ShadowDialog.getLatestDialog(), R.id.tv_dlg_content)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    /** The row of the list at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits until the list has the row, lays the list out (rows exist only once laid out) at its
     * own width (the screen's before its first layout), so a screenshot after it shows the rows as
     * the screen does; returns it.
     */
    public static View laidOutRow(RecyclerView list, int position) {
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        int width = list.getWidth() > 0 ? list.getWidth() : list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list (main_recycle) on the pager's page at this position, once the page has its view. */
    public static RecyclerView pageList(FragmentManager fm, int pagerId, int page) {
        String tag = "android:switcher:" + pagerId + ":" + page;
        AppRun.await(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView().findViewById(R.id.main_recycle);
    }

    /** Drags the list up past its end, as a finger does to load more. */
    public static void pullUp(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /** Taps the date field and sets this day in the DatePickerDialog it opens. */
    public static void pickDate(Activity activity, int field, long millis) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    public static void returnResult(Activity caller, Activity child) {
        AppRun.await(child::isFinishing);
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    /** The activity's last request for a result, taken off the app's list of started activities too. */
    public static ShadowActivity.IntentForResult request(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent queued = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (queued != null && queued.filterEquals(request.intent)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return request;
    }

    /** A photo of one colour, as a JPEG file. */
    public static File photo(int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the slot, chooses 从相册选择 and answers the gallery's request with the photo. */
    public static void fromGallery(Activity activity, View slot, File photo) {
        slot.performClick();
        inDialog("从相册选择");
        ShadowActivity.IntentForResult pick = request(activity);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps the slot, chooses 拍照 and, as the camera does, writes the photo where it was asked to. */
    public static void fromCamera(Activity activity, View slot, File photo) throws IOException {
        // FileProvider keeps the storage folders it first saw for the whole process, while
        // Robolectric gives each test new ones.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        slot.performClick();
        inDialog("拍照");
        ShadowActivity.IntentForResult shot = request(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(photo.toPath()));
        }
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }
}
