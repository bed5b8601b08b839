/*
 * Adds a code-submission result callback and an error callback to the refresh and load-more view.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IRefreshAndLoadMoreView;

public interface ICouponView extends IRefreshAndLoadMoreView {
    void SubmitCodeResult(Object o);
    void submitCodeError(String s);
}
