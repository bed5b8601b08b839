/*
 * Two public String arrays, fysjArr and fyqjjArr, null until assigned.
 */
package app.data.response;

public class GetyzConfigRespVO {


    public String[] fysjArr;
    public String[] fyqjjArr;

}
