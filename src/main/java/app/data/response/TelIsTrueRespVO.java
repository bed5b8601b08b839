package app.data.response;

/**
 * regular is the regular expression a phone number must match (getTelCheckRegular); it is given
 * to Pattern.compile unchanged.
 */
public class TelIsTrueRespVO {

    private String regular;

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }
}
