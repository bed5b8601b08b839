/*
 * Adds callbacks for an HonorInformationEntity and for a list of HonorDisHistoryEntity items. The
 * list callback takes two boxed Boolean flags, which may be null.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.HonorDisHistoryEntity;
import app.data.model.HonorInformationEntity;

import java.util.List;

public interface IMyHonorHistoryView extends IRefreshAndLoadMoreView {
    void SetHonorInformation(HonorInformationEntity entity);
    void SetHonorDisHistoryData(List<HonorDisHistoryEntity> list,Boolean refres,Boolean index);
}
