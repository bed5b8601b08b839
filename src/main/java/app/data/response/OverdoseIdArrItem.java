/*
 * Titled list of OverdoseIdArrListItem entries, the shape shared by every section in
 * fatherListItem and FatherListItemRespVO; the list is null until set, not empty.
 */
package app.data.response;

import java.util.List;

public class OverdoseIdArrItem {

    /**
     * list : [{"fatherId":3493,"title":"指令编号"}]
     * title : 不良事件报告（罚单）
     */

    private List<OverdoseIdArrListItem> list;
    private String title;

    public List<OverdoseIdArrListItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<OverdoseIdArrListItem> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
