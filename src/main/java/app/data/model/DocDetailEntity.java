/*
 * Holds a doctor's full profile as private string fields with plain getters and setters. No value
 * is parsed, checked or derived, so region codes, review states, flags, counts and timestamps all
 * stay in the text form they were set with. Every field is null until its setter runs. Nothing
 * keeps related values in step, such as the province, city and area codes or the two review
 * statuses.
 */
package app.data.model;

//医生详细信息
public class DocDetailEntity {


    /**
     * uid	string	用户id
     * registertime	string	注册时间
     * code_p	string	省编码
     * code_c	string	市编码
     * code_a	string	区编码
     * name	string	姓名
     * tel	string	电话号码
     * usex	string	性别(F:女,M:男)
     * uage	string	年龄
     * py_id	string	医生id
     * auth_time	string	认证时间，为空时未认证，
     * uaddress	string 	详细地址
     * uctx	string	个人简介
     * ucountry	string	国籍
     * faceimg	string	头像
     * ugoodat	string	好擅长
     * ulevel	string	医师等级编号
     * ugoodatid	string	擅长编号
     * type	string	微信与app
     * cardstate	string	证件审核状态   -1.审核中，0.无需审核  1.审核通过 2.驳回
     * istest	string	是否试用
     * max_consultation	String	最大接单数(-1无限)
     * invite	String	邀请码
     * o_id	String	注册一级医院编号
     * state	String	状态，0:审核中；1:审核通过；-1:驳回
     */

    private String uid;
    private String registertime;
    /**
     * The three region codes are independent strings. Setting the province code does not clear a
     * city or area code that belongs to another province, so the caller must update all three
     * together.
     */
    private String code_p;
    private String code_c;
    private String code_a;
    private String name;
    private String tel;
    private String usex;
    private String uage;
    private String py_id;
    /**
     * Null, which is the state before the setter runs, and an empty string are different values
     * here. Code testing whether the doctor is authenticated has to treat both as not
     * authenticated.
     */
    private String auth_time;
    private String uaddress;
    private String uctx;
    private String ucountry;
    private String faceimg;
    private String ugoodat;
    private String ulevel;
    private String ugoodatid;
    private String type;
    /**
     * The review code is text, so tests must compare strings such as "-1" and "1", not integers.
     * Nothing here rejects a value outside the listed codes.
     */
    private String cardstate;
    private String istest;
    /**
     * The unlimited case is a sentinel value inside this same string. Code that parses it as a
     * count must check for that sentinel before comparing it against a number of open orders, or
     * unlimited would read as a negative limit.
     */
    private String max_consultation;
    private String invite;
    private String o_id;
    /**
     * state and cardstate are separate statuses with different code sets (for example, rejection
     * is -1 here but 2 for cardstate), so their values must not be compared with each other.
     */
    private String state;
    /**
     * order_num has no format rule here. A caller doing arithmetic on it must parse it and handle
     * null.
     */
    private String order_num;

    public String getAuth_time() {
        return auth_time;
    }

    public String getCardstate() {
        return cardstate;
    }

    public String getCode_a() {
        return code_a;
    }

    public String getCode_c() {
        return code_c;
    }

    public String getCode_p() {
        return code_p;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public String getInvite() {
        return invite;
    }

    public String getIstest() {
        return istest;
    }

    /**
     * Returns the raw text, including the unlimited sentinel, untranslated.
     */
    public String getMax_consultation() {
        return max_consultation;
    }

    public String getName() {
        return name;
    }

    public String getO_id() {
        return o_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPy_id() {
        return py_id;
    }

    public String getRegistertime() {
        return registertime;
    }

    /**
     * Returns the raw status code. Null means it was never set and matches none of the documented
     * states.
     */
    public String getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getUaddress() {
        return uaddress;
    }

    public String getUage() {
        return uage;
    }

    public String getUcountry() {
        return ucountry;
    }

    public String getUctx() {
        return uctx;
    }

    public String getUgoodat() {
        return ugoodat;
    }

    public String getUgoodatid() {
        return ugoodatid;
    }

    public String getUid() {
        return uid;
    }

    public String getUlevel() {
        return ulevel;
    }

    public String getUsex() {
        return usex;
    }

    public void setAuth_time(String auth_time) {
        this.auth_time = auth_time;
    }

    public void setCardstate(String cardstate) {
        this.cardstate = cardstate;
    }

    public void setCode_a(String code_a) {
        this.code_a = code_a;
    }

    public void setCode_c(String code_c) {
        this.code_c = code_c;
    }

    public void setCode_p(String code_p) {
        this.code_p = code_p;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public void setMax_consultation(String max_consultation) {
        this.max_consultation = max_consultation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }

    public void setRegistertime(String registertime) {
        this.registertime = registertime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUaddress(String uaddress) {
        this.uaddress = uaddress;
    }

    public void setUage(String uage) {
        this.uage = uage;
    }

    public void setUcountry(String ucountry) {
        this.ucountry = ucountry;
    }

    public void setUctx(String uctx) {
        this.uctx = uctx;
    }

    public void setUgoodat(String ugoodat) {
        this.ugoodat = ugoodat;
    }

    public void setUgoodatid(String ugoodatid) {
        this.ugoodatid = ugoodatid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUlevel(String ulevel) {
        this.ulevel = ulevel;
    }

    public void setUsex(String usex) {
        this.usex = usex;
    }
}
