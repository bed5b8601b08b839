/*
 * Response wrapping a mid string and a list of AddMedicalCaseListRespVO entries.
 */
package app.data.response;

import java.util.List;

public class AddMedicalCaseRespVO {

    /**
     * This field is named List, like its type, and the setter's List = list assigns this field.
     */
    private List<AddMedicalCaseListRespVO> List;
    private String mid;

    public List<AddMedicalCaseListRespVO> getList() {
        return List;
    }

    public String getMid() {
        return mid;
    }

    public void setList(List<AddMedicalCaseListRespVO> list) {
        List = list;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
