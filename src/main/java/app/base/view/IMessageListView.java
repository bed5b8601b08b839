/*
 * Paged list view for MessageListEntity items. It adds no methods of its own.
 */
package app.base.view;

import app.data.model.MessageListEntity;

public interface IMessageListView extends IRefreshAndLoadMoreView<MessageListEntity> {
}
