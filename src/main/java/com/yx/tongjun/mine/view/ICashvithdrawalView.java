/*
 * Declares view callbacks that receive a result object and a default AccountEntity.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.AccountEntity;

public interface ICashvithdrawalView extends IBaseView {
    void setSmsCodeResult(Object o );
    void DefaultCardSet(AccountEntity ste);

}
