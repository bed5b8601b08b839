/*
 * Holds an image address string, two counts kept as text and a list of InviateFriendBean entries,
 * each entry a flat set of String properties. All accessors store and return values directly, so
 * getNewList hands back the same List that was set, and changes made to it are visible through
 * this object. No field is validated, parsed or derived from another.
 */
package app.data.model;

import java.util.List;

public class InviateFriendsEntity {


    /**
     * imgUrl : 分享图片的地址
     */

    private String imgUrl;
    /**
     * Counts are Strings; parse them before arithmetic, as "4" + "6" concatenates to "46" whereas
     * Integer.parseInt on each gives 4 + 6 = 10.
     */
    private String doctorNum;
    private String patientNum;
    private List<InviateFriendBean> newList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public String getPatientNum() {
        return patientNum;
    }

    public void setPatientNum(String patientNum) {
        this.patientNum = patientNum;
    }

    public List<InviateFriendBean> getNewList() {
        return newList;
    }

    public void setNewList(List<InviateFriendBean> newList) {
        this.newList = newList;
    }

    /**
     * A non-static inner class: each InviateFriendBean holds a hidden reference to an enclosing
     * InviateFriendsEntity and can only be created from one, as outer.new InviateFriendBean(); its
     * implicit constructor takes that outer instance as a parameter, so it has no true no-argument
     * constructor.
     */
    public class InviateFriendBean {

        private String createtime;
        private String id;
        private String iuid;
        private String name;
        private String openid;
        /**
         * rewardStr is a separate field, not built from rewardfrist and rewardtwo; each holds only
         * what was set.
         */
        private String rewardfrist;
        private String rewardtwo;
        /**
         * statu and statuName are stored independently; setting one does not update the other.
         */
        private String statu;
        private String statuName;
        private String type;
        private String typeName;
        private String tel;
        private String uid;
        private String updatetime;
        private String rewardStr;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIuid() {
            return iuid;
        }

        public void setIuid(String iuid) {
            this.iuid = iuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getRewardfrist() {
            return rewardfrist;
        }

        public void setRewardfrist(String rewardfrist) {
            this.rewardfrist = rewardfrist;
        }

        public String getRewardtwo() {
            return rewardtwo;
        }

        public void setRewardtwo(String rewardtwo) {
            this.rewardtwo = rewardtwo;
        }

        public String getStatu() {
            return statu;
        }

        public void setStatu(String statu) {
            this.statu = statu;
        }

        public String getStatuName() {
            return statuName;
        }

        public void setStatuName(String statuName) {
            this.statuName = statuName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getRewardStr() {
            return rewardStr;
        }

        public void setRewardStr(String rewardStr) {
            this.rewardStr = rewardStr;
        }
    }
}
