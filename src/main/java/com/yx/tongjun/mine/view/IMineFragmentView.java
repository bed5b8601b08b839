/*
 * Binds the base view's data type to UserInfoEntity and adds success and error callbacks for a
 * PerfectorgtionEntity.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.PerfectorgtionEntity;
import app.data.model.UserInfoEntity;

public interface IMineFragmentView extends IBaseView<UserInfoEntity> {
    void setPerfectorgtion(PerfectorgtionEntity model);
    void showPerfectorerror(Throwable e, String s);
}
