/*
 * Response entry pairing a title string with a fatherListItem, whose sections each hold a title
 * and a list of entries with numeric fatherId values. A section can be null, as overdoseIdArr is
 * in the sample, so reads through getFatherList() should check each level.
 */
package app.data.response;

public class AddMedicalCaseListRespVO {

    /**
     * fatherList : {"eightNineteen":{"list":[{"fatherId":3493,"title":"指令编号"}],"title":"不良事件报告（罚单）"},"externaluseDrink":{"list":[{"fatherId":1439,"title":"禁忌检查2"},{"fatherId":1531,"title":"禁忌检查3"},{"fatherId":1532,"title":"禁忌检查"}],"title":"院内处方禁忌检查（罚单）"},"overdoseIdArr":null}
     * fatherTitle : 观察用药（罚单）
     */

    private fatherListItem fatherList;
    private String fatherTitle;

    public fatherListItem getFatherList() {
        return fatherList;
    }

    public String getFatherTitle() {
        return fatherTitle;
    }

    public void setFatherList(fatherListItem fatherList) {
        this.fatherList = fatherList;
    }

    public void setFatherTitle(String fatherTitle) {
        this.fatherTitle = fatherTitle;
    }
}
