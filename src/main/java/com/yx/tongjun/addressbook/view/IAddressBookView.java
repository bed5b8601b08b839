/*
 * Address-book view contract: base callbacks typed to AddressBookModel, plus an unread-message
 * callback.
 */
package com.yx.tongjun.addressbook.view;

import app.base.view.IBaseView;
import app.data.model.AddressBookModel;
import app.data.model.AddressMsgEntity;

public interface IAddressBookView extends IBaseView<AddressBookModel> {

    void setUnReadMst(AddressMsgEntity bean);

}
