/*
 * Declares a callback that delivers a PerfectorgtionEntity and an error callback that receives a
 * Throwable and a message.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.PerfectorgtionEntity;

public interface IPerferDetailsView extends IBaseView {
    void setPerfectorgtion(PerfectorgtionEntity model);
    void showPerfectorerror(Throwable e, String s);

}
