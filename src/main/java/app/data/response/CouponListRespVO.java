/*
 * Response pairing a list of CouponEntity items with an int overdueNum; overdueNum reads 0 if
 * never set, while the list stays null.
 */
package app.data.response;

import app.data.model.CouponEntity;

import java.util.List;

public class CouponListRespVO {

    private List<CouponEntity> list;
    private int overdueNum;

    public List<CouponEntity> getList() {
        return list;
    }

    public int getOverdueNum() {
        return overdueNum;
    }

    public void setList(List<CouponEntity> list) {
        this.list = list;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }


}
