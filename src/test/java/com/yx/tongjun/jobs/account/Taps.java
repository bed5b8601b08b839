package com.yx.tongjun.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.yx.tongjun.AppRun;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * What a person does on these screens beyond plain views: taps on dialogs and sheets found by
 * their text, and photos given to the screens' gallery and camera requests (a real JPEG, as the
 * gallery's file Uri or written where the camera was asked to put it).
 */
final class Taps {

    private Taps() {
    }

    /** Waits for a shown dialog holding this text and taps that view. */
    static void inDialog(String text) {
        AppRun.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
        });
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        AppRun.idle();
    }

    /** The activity's last request for a result, taken off the app's list of started activities too. */
    static ShadowActivity.IntentForResult request(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent queued = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (queued != null && queued.filterEquals(request.intent)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return request;
    }

    /** A photo of one colour, as a JPEG file. */
    static File photo(int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the slot, chooses 从相册选择 and answers the gallery's request with the photo. */
    static void fromGallery(Activity activity, View slot, File photo) {
        slot.performClick();
        inDialog("从相册选择");
        ShadowActivity.IntentForResult pick = request(activity);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps the slot, chooses 拍照 and, as the camera does, writes the photo where it was asked to. */
    static void fromCamera(Activity activity, View slot, File photo) throws IOException {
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

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
