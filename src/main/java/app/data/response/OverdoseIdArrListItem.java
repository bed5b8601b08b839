package app.data.response;

/**
 * One herb over its limit inside an OverdoseIdArrItem list. limitGrammage is a String that
 * CommonButtonDialog parses with Double.parseDouble, so it must hold a number.
 */
public class OverdoseIdArrListItem {

    private String h_name;
    private String limitGrammage;

    public String getH_name() {
        return h_name;
    }

    public void setH_name(String h_name) {
        this.h_name = h_name;
    }

    public String getLimitGrammage() {
        return limitGrammage;
    }

    public void setLimitGrammage(String limitGrammage) {
        this.limitGrammage = limitGrammage;
    }
}
