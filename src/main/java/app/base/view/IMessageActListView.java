/*
 * Paged view over MessageListEntity that also accepts a MessageActListEntity list. Flags say
 * whether this is a refresh and whether more pages exist.
 */
package app.base.view;

import app.data.model.MessageActListEntity;
import app.data.model.MessageListEntity;

import java.util.List;

public interface IMessageActListView extends IRefreshAndLoadMoreView<MessageListEntity> {
    void setDataList(List<MessageActListEntity> list,Boolean isRefesh, boolean isHasMore);
}
