/*
 * Adds two callbacks to the refresh and load-more view: one receives an InviateFriendsEntity, the
 * other an InvatiteQrcodeEntity.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.InvatiteQrcodeEntity;
import app.data.model.InviateFriendsEntity;

public interface IInviateFriendView extends IRefreshAndLoadMoreView {
    void setInviateFriends(InviateFriendsEntity entity);
    void setInviateFriendsQrcode(InvatiteQrcodeEntity entity);
}
