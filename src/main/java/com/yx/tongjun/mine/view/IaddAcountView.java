/*
 * Declares one callback that receives an untyped result object.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;

public interface IaddAcountView extends IBaseView {
    void setAccountType(Object ste);

}
