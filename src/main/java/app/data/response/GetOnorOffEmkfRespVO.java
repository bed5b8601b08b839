/*
 * Three public int flags, sampled as 0 or 1, each defaulting to 0 when unset.
 */
package app.data.response;

public class GetOnorOffEmkfRespVO {


    /**
     * isEmKaiFang : 0
     * isEmprescription : 1
     * isEmzuozhen : 1
     */

    public int isEmKaiFang;
    public int isEmprescription;
    public int isEmzuozhen;

}
