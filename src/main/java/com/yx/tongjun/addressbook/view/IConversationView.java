/*
 * Callbacks receiving a user response on success, or an error with its code.
 */
package com.yx.tongjun.addressbook.view;

import app.data.response.UserRespVO;

public interface IConversationView {

    void setDataSucess(UserRespVO userRespVO);

    void showError(Throwable e, String errorCode);

}
