/*
 * Holds startNum and type as strings, both null until set; startNum is never parsed into a number.
 */
package app.data.request;

public class ChineseMedicalentryReqVO {

    private String startNum;
    private String type;

    public String getStartNum() {
        return startNum;
    }

    public String getType() {
        return type;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
