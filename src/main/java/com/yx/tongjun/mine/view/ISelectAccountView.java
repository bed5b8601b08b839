/*
 * Declares callbacks for a loaded AccountEntity list and for a delete result that also receives an
 * int index.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.AccountEntity;

import java.util.List;

public interface ISelectAccountView extends IBaseView {
    void setAccountResult(List<AccountEntity> ste);
    void delAccountResult(Object o,int index);

}
