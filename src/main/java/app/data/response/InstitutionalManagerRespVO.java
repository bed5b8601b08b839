/*
 * Response with two counts, fansCount and patCount, stored as strings rather than ints, so the
 * sample value 0 arrives as the text "0" and needs parsing before any arithmetic.
 */
package app.data.response;

public class InstitutionalManagerRespVO {

    /**
     * fansCount : 0
     * patCount : 0
     */

    private String fansCount;
    private String patCount;

    public String getFansCount() {
        return fansCount;
    }

    public String getPatCount() {
        return patCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setPatCount(String patCount) {
        this.patCount = patCount;
    }
}
