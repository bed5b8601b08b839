/*
 * Extends the base view with a callback receiving message list entries and a hint flag.
 */
package com.yx.tongjun.addressbook.view;

import app.base.view.IBaseView;
import app.data.model.MsgListEntity;

import java.util.List;

public interface IMessageView extends IBaseView {


    void setMsgListData(List<MsgListEntity> entity, boolean isHint);
}
