package com.yx.tongjun.jobs.personal;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;

/** Steps these tests share: the Mine tab's rows of these jobs, the settings' rows, lists' counts. */
final class Personal {

    /** The Mine tab's grid rows of these jobs. */
    static final int INVITATIONS = 4;
    static final int HONOURS = 5;
    static final int SETTINGS = 9;

    private Personal() {
    }

    /** Taps a row of SettingActivity and returns the screen it opens. */
    static Activity openRow(Activity settings, int row) {
        settings.findViewById(row).performClick();
        return AppRun.follow();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
