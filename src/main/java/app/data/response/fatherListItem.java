/*
 * Groups three named sections, each an OverdoseIdArrItem holding a title and a list;
 * AddMedicalCaseListRespVO holds one of these as fatherList.
 */
package app.data.response;

public class fatherListItem {

    /**
     * eightNineteen : {"list":[{"fatherId":3493,"title":"指令编号"}],"title":"不良事件报告（罚单）"}
     * externaluseDrink : {"list":[{"fatherId":1439,"title":"禁忌检查2"},{"fatherId":1531,"title":"禁忌检查3"},{"fatherId":1532,"title":"禁忌检查"}],"title":"院内处方禁忌检查（罚单）"}
     * overdoseIdArr : null
     */

    private OverdoseIdArrItem eightNineteen;
    private OverdoseIdArrItem externaluseDrink;
    /**
     * In the sample this slot is null while the others are filled, so check getOverdoseIdArr() for
     * null. The eightNineteen sample list has one entry and the externaluseDrink sample list has
     * three.
     */
    private OverdoseIdArrItem overdoseIdArr;

    public OverdoseIdArrItem getEightNineteen() {
        return eightNineteen;
    }

    public OverdoseIdArrItem getExternaluseDrink() {
        return externaluseDrink;
    }

    public OverdoseIdArrItem getOverdoseIdArr() {
        return overdoseIdArr;
    }

    public void setEightNineteen(OverdoseIdArrItem eightNineteen) {
        this.eightNineteen = eightNineteen;
    }

    public void setExternaluseDrink(OverdoseIdArrItem externaluseDrink) {
        this.externaluseDrink = externaluseDrink;
    }

    public void setOverdoseIdArr(OverdoseIdArrItem overdoseIdArr) {
        this.overdoseIdArr = overdoseIdArr;
    }


}
