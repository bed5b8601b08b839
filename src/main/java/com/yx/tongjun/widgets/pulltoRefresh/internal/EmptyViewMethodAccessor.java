package com.yx.tongjun.widgets.pulltoRefresh.internal;

import android.view.View;

/**
 * Implemented by list views inside a pull-to-refresh wrapper whose setEmptyView hands the empty
 * view to the wrapper. The wrapper uses setEmptyViewInternal to reach the list's own setEmptyView.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Calls the list's own AdapterView.setEmptyView.
     */
    void setEmptyViewInternal(View emptyView);
}
