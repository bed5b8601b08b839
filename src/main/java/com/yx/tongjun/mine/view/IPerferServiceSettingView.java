/*
 * Declares callbacks for a loaded PerferorderDetailEntity and for the result object of a settings
 * submit.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.PerferorderDetailEntity;

public interface IPerferServiceSettingView extends IBaseView {
    void perferorderdetailSuccess(PerferorderDetailEntity entity);
    void submitSetingSuccess(Object o);

}
