/*
 * Boolean isHas defaults to false, and its accessors isHas() and setHas() name the property has.
 */
package app.data.response;

public class TelIsRegisterRespVO {


    /**
     * isHas : true
     */

    private boolean isHas;

    public boolean isHas() {
        return isHas;
    }

    public void setHas(boolean has) {
        isHas = has;
    }
}
