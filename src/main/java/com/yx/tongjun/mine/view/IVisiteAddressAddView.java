/*
 * Declares one callback that receives the result object of an add.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;

public interface IVisiteAddressAddView extends IBaseView {
    void AddVisiteAddress(Object o);
}
