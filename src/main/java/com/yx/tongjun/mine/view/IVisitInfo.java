/*
 * Declares one callback that receives a list of VisiteEntity items.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.VisiteEntity;

import java.util.List;

public interface IVisitInfo extends IBaseView {
    void SetVisiteInformation(List<VisiteEntity> list);
}
