package com.yx.tongjun.jobs.institutions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;

import org.robolectric.RuntimeEnvironment;

/** A step the tests of this area share: the hours popup of the organisation and visit forms. */
final class Doctors {

    private Doctors() {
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
}
