/*
 * Declares callbacks for a loaded VisiteAddressEntity list, for a save result, and for a delete
 * result with an int type.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.VisiteAddressEntity;

import java.util.List;

public interface IVisiteAddressView extends IBaseView {
    void SetVisiteAddress(List<VisiteAddressEntity> list);
    void SaveVisiteAddress(Object o);
    void DelVisiteAddress(Object o,int type);
}
