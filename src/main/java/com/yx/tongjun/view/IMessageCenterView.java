/*
 * Base view contract narrowed to one message center entity as its data.
 */
package com.yx.tongjun.view;

import app.base.view.IBaseView;
import app.data.model.MsgCenterEntity;

public interface IMessageCenterView extends IBaseView<MsgCenterEntity> {
}
