package com.yx.tongjun.jobs.mine;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;

/** Steps the Mine jobs' tests share: the wallet reached from the Mine tab, the rows of lists. */
final class MineJobs {

    private MineJobs() {
    }

    /** Opens the wallet from the Mine tab's 钱包 row. */
    static Activity openWallet(Activity main) {
        AppRun.tapMineRow(main, 0);
        return AppRun.follow();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
