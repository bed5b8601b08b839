/*
 * Holds a signed-in user's profile and session values, such as identity and certificate images,
 * tokens, location, counters and status flags, each with a plain getter and setter and no logic.
 * Every field is a String, including counts and amounts such as order_num, money and uage, so any
 * numeric use needs parsing by the caller. Unset fields read back as null. Unlike several sibling
 * classes it is not Serializable.
 */
package app.data.model;

/**
 * 用户登陆信息
 *
 */
public class UserInfoEntity {

    private String faceimg; // 头像
    /**
     * code_c, code_a and code_p are three independent strings; nothing here ties them together or
     * checks their format.
     */
    private String code_c;
    private String tel;
    private String type;
    private String code_a;
    private String uid;
    /**
     * token and rc_token are separate fields; setting one never changes the other, and this class
     * keeps no expiry or refresh state for either.
     */
    private String token;
    private String name;
    private String identity_card_frist;
    private String rc_token;
    /**
     * The frist and two fields for the identity card and the doctor certificate are independent
     * pairs; nothing enforces that both halves of a pair are present.
     */
    private String doctor_certificate_frist;
    private String doctor_certificate_two;
    private String ulevel;
    private String code_p;
    private String py_id;
    private String identity_card_two;
    /**
     * A String here but a public int field in UserRatioEntity, so copying between the two needs
     * parsing, e.g. Integer.parseInt("5") gives 5 and a null or non-numeric value throws
     * NumberFormatException.
     */
    private String max_consultation;
    private String registerTime;
    /**
     * Status values such as cardstate, istest, state, pass and isrun are plain strings, so they
     * are compared as text rather than as booleans or numbers.
     */
    private String cardstate;
    private String istest;
    private String bnum; // 中医馆的标识
    private String uage; // 年龄
    private String uaddress; // 地址
    private String ucountry; // 国家
    private String ugoodat; // 擅长
    private String ugoodatid; // 擅长ID
    /**
     * A count stored as text; parse it before comparing, since as Strings "10" orders before "9".
     */
    private String order_num; // 订单数量
    private String invite; // 邀请码
    private String cardid;
    private String state; // 状态
    private String pass; // 是否修改过密码
    private String cardimg; // 身份证证件照
    private String random;
    /**
     * An amount kept as text with no fixed scale; parse it before any arithmetic, and handle null
     * or non-numeric values at that point.
     */
    private String money;
    private String usex; // 性别
    private String certificate; //资格证
    private String uctx;
    private String isrun; //是否处方库造数据


    /**
     * Getters are in alphabetical order rather than field order, and each returns its field
     * unchanged, null if never set.
     */
    public String getBnum() {
        return bnum;
    }

    public String getCardid() {
        return cardid;
    }

    public String getCardimg() {
        return cardimg;
    }

    public String getCardstate() {
        return cardstate;
    }

    public String getCertificate() {
        return certificate;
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

    public String getDoctor_certificate_frist() {
        return doctor_certificate_frist;
    }

    public String getDoctor_certificate_two() {
        return doctor_certificate_two;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public String getIdentity_card_frist() {
        return identity_card_frist;
    }

    public String getIdentity_card_two() {
        return identity_card_two;
    }

    public String getInvite() {
        return invite;
    }

    /**
     * Returns the raw isrun text; any decision based on it compares strings, so values differing
     * only in case or whitespace count as different.
     */
    public String getIsrun() {
        return isrun;
    }

    public String getIstest() {
        return istest;
    }

    public String getMax_consultation() {
        return max_consultation;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPass() {
        return pass;
    }

    public String getPy_id() {
        return py_id;
    }

    public String getRandom() {
        return random;
    }

    public String getRc_token() {
        return rc_token;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returns the stored token as is; nothing in this class can tell whether it is still valid.
     */
    public String getToken() {
        return token;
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

    /**
     * Setters store the argument as given, with no trimming, null check or format check, so an
     * empty or malformed value is kept exactly.
     */
    public void setBnum(String bnum) {
        this.bnum = bnum;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCardimg(String cardimg) {
        this.cardimg = cardimg;
    }

    public void setCardstate(String cardstate) {
        this.cardstate = cardstate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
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

    public void setDoctor_certificate_frist(String doctor_certificate_frist) {
        this.doctor_certificate_frist = doctor_certificate_frist;
    }

    public void setDoctor_certificate_two(String doctor_certificate_two) {
        this.doctor_certificate_two = doctor_certificate_two;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setIdentity_card_frist(String identity_card_frist) {
        this.identity_card_frist = identity_card_frist;
    }

    public void setIdentity_card_two(String identity_card_two) {
        this.identity_card_two = identity_card_two;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setIsrun(String isrun) {
        this.isrun = isrun;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public void setMax_consultation(String max_consultation) {
        this.max_consultation = max_consultation;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setRc_token(String rc_token) {
        this.rc_token = rc_token;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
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

    /**
     * uid shares its name with the uid fields of PreData, PreInformationEntity and
     * SelectVisitAddressModel; nothing here links them.
     */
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
