/*
 * Two public int flags, sampled as 1 and 0; both default to 0.
 */
package app.data.response;

public class GetOnorOffRespVO {

    /**
     * tjOnOroff : 1
     * easemOn : 0
     */

    public int tjOnOroff;
    public int easemOn;

}
