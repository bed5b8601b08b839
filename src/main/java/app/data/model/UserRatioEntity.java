/*
 * Two public fields with no accessors, a double ratio and an int max_consultation, both 0 until
 * assigned.
 */
package app.data.model;

import java.io.Serializable;

/**
 * 提成比例返回
 *
 */

public class UserRatioEntity implements Serializable {
    public double doctor_increase_ratio; //中医馆下方的中医增加后的收费提成
    public int max_consultation; //用户最大的问诊数
}
