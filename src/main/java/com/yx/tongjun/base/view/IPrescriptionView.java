/*
 * Callback contract for a refreshable, paged NewCommonUsePrescriptionEntity list that also
 * receives the detail of one prescription or an error message.
 */
package com.yx.tongjun.base.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.PrescriptionsInfo;

public interface IPrescriptionView extends IRefreshAndLoadMoreView<NewCommonUsePrescriptionEntity> {
    /**
     * 处方详情
     * @param info
     */
    void setPreInfoDetail(PrescriptionsInfo info);

    void setPreInfoError(String errorMsg);
}
