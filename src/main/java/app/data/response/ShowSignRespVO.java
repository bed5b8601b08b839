/*
 * Response with one signSrc string, null until its setter runs.
 */
package app.data.response;

public class ShowSignRespVO {

    private String signSrc;

    public String getSignSrc() {
        return signSrc;
    }

    public void setSignSrc(String signSrc) {
        this.signSrc = signSrc;
    }
}
