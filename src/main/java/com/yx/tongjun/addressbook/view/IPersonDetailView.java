/*
 * Refresh-and-load-more view with int callbacks for cancel-order and refund updates, plus an
 * error-code callback.
 */
package com.yx.tongjun.addressbook.view;

import app.base.view.IRefreshAndLoadMoreView;

public interface IPersonDetailView extends IRefreshAndLoadMoreView {

    void UpdateCancelOrderView(int data);

    void CancelRefundViewError(String errorCode);

    void UpdateRefundView(int data);

}
