/*
 * Holds one detail record as plain fields with a getter and setter for each: mostly Strings, a few
 * boxed Integer flags, two String arrays, a nested PatientInfoEntity and one untyped Object.
 * Beyond plain pass-through, the code does three things: faceimg starts as an empty string,
 * getNumofbags never returns null, and getCrudedList turns the untyped mcruded_json value into a
 * typed list of CrudedJson with the Gson helpers imported here. Nothing is validated or derived
 * between fields, so callers must keep related fields consistent themselves.
 */
package app.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes patInfo and whatever object mcruded_json holds, so
 * each must be serializable at that moment or writing fails with NotSerializableException; with no
 * serialVersionUID declared, changing the set of fields also changes the computed one.
 */
public class YiAnDetailEntity implements Serializable {
    private String brand_id;
    private String py_id;
    /**
     * Stored next to py_id but independent of it; no code here copies one into the other.
     */
    private String oldPyId;
    private String pre_id;

    private String py_name;

    private String pre_is_commonly;
    private String commonly_preName;
    /**
     * The only field with an initial value, so a new instance reports "" here while every other
     * String field reports null; setFaceimg(null) still stores null, since the getter has no
     * guard.
     */
    private String faceimg = "";
    private String patient_name;
    private String patient_sex;
    /**
     * Age is held in three separate Strings; none is derived from the others, so changing one
     * leaves the other two as they were.
     */
    private String patient_age;
    private String patient_age_month;
    private String patient_age_year;

    private String oid;
    private String mid;
    private String o_id;
    private String m_addtime;

    private String m_ctx;
    private String m_data;
    /**
     * Prices, payments and amounts throughout this class are text; nothing here parses, sums or
     * compares them.
     */
    private String m_price;
    private String m_pic;
    private String full_m_data;
    private String m_type;
    private String openid;
    private String oprice;

    private String otype;
    private String p_uid;
    private String paynum;
    private String paytype;
    private String payuid;
    private String m_take;
    private String m_num;
    private String brand_name;
    private String m_note;
    private String m_consultation;

    private String isdel;
    private String pay_time;
    private String pay_money;
    private String pay_balance;
    private String pay_coupon;
    private String phar_notes;
    private String new_m_note;

    /**
     * statu and statuName are set independently; updating one does not refresh the other.
     */
    private String statu;
    private String diacrisisTitle;
    private String pat_id;
    private String update_time;
    private String utel;
    /**
     * Nested object held by reference; getPatInfo returns the same instance, so changes made
     * through it show on this entity.
     */
    private PatientInfoEntity patInfo;
    private String statuName;
    /**
     * dispatching and dispatching_type are separate Strings with no link enforced between them.
     */
    private String dispatching_type;
    private String dispatching;

    //    物流
    private String express;
    private String express_type;
    private String freight;
    private String freightUserName;
    private String logistics_url;
    private String dnumber;

    private String diff_price;
    /**
     * Boxed Integer, like fymx_isshow, cfjsf and patient_visible: unset it is null rather than 0,
     * and unboxing it into an int then throws NullPointerException.
     */
    private Integer num_isshow;
    private String diff_price_title;
    private String serviceTel;
    private Integer fymx_isshow;
    private String base_price;
    private String production_price;
    private String ishas_medconfir;
    private String materials_price;
    private String test;
    /**
     * Declared as Object because getCrudedList accepts either JSON text or an already parsed list
     * here; read it through getCrudedList to get typed elements.
     */
    private Object mcruded_json;
    private String special_number;
    private String numbers;
    private String price_increase_ratio;
    private String priceinfo_isshow;

    private String d_id;
    private String d_uid;
    private String express_tel;

    private String is_conversion;
    private String is_kaipiao;
    private Integer cfjsf;
    /**
     * The two arrays are stored separately with no check that their lengths match; the getters and
     * setters pass the array itself, so writes into it change this entity.
     */
    private String[] lacksIdArr;
    private String[] lacksNameArr;
    private String preis_show;
    private Integer patient_visible;
    /**
     * May be null internally, but getNumofbags never returns null.
     */
    private String numofbags;

    /**
     * Getters come first, sorted by name, followed by setters in the same order, with the patInfo
     * pair last in each group. Every getter returns the field as stored, apart from getNumofbags
     * and getCrudedList.
     */
    public String getBase_price() {
        return base_price;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    /**
     * May return null when unset; check for null before unboxing or compare with equals.
     */
    public Integer getCfjsf() {
        return cfjsf;
    }

    public String getCommonly_preName() {
        return commonly_preName;
    }

    /**
     * Builds a fresh list on each call from mcruded_json. An ArrayList is first written back to
     * JSON text with GsonUtils.toJson, then any String is parsed with a TypeToken so each element
     * becomes a CrudedJson rather than a generic map. Null, an empty string or any other type
     * yields an empty list. For example, a two-element ArrayList becomes its JSON text and parses
     * back to two CrudedJson objects. The list is not stored, so editing it does not change
     * mcruded_json.
     */
    public List<CrudedJson> getCrudedList() {
        Object object = getMcruded_json();
        // Gson reads a JSON array into an Object-typed field as an ArrayList of generic maps, so a
        // round trip through JSON text is how the elements get their real type; only ArrayList is
        // matched, so another List type falls through to the empty result.
        if (object instanceof ArrayList) {
            object = GsonUtils.toJson(object);
        }
        // Default result, returned unchanged when the value is null, empty text, or neither a
        // String nor an ArrayList.
        List<CrudedJson> list = new ArrayList<>();
        if (object instanceof String) {
            String str = (String) object;
            // Empty text skips the parse and leaves the empty list; otherwise the parse result
            // replaces that list outright.
            if (!TextUtils.isEmpty(str)) {
                // The anonymous TypeToken subclass keeps the List<CrudedJson> element type at
                // runtime, which a plain List.class could not carry.
                list = GsonUtils.fromJson(str, new TypeToken<List<CrudedJson>>() {
                }.getType());
            }
        }
        return list;
    }

    public String getD_id() {
        return d_id;
    }

    public String getD_uid() {
        return d_uid;
    }

    public String getDiacrisisTitle() {
        return diacrisisTitle;
    }

    public String getDiff_price() {
        return diff_price;
    }

    public String getDiff_price_title() {
        return diff_price_title;
    }

    public String getDispatching() {
        return dispatching;
    }

    public String getDispatching_type() {
        return dispatching_type;
    }

    public String getDnumber() {
        return dnumber;
    }

    public String getExpress() {
        return express;
    }

    public String getExpress_tel() {
        return express_tel;
    }

    public String getExpress_type() {
        return express_type;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightUserName() {
        return freightUserName;
    }

    public String getFull_m_data() {
        return full_m_data;
    }

    /**
     * Null when unset, as with getNum_isshow and getPatient_visible.
     */
    public Integer getFymx_isshow() {
        return fymx_isshow;
    }

    public String getIs_conversion() {
        return is_conversion;
    }

    public String getIs_kaipiao() {
        return is_kaipiao;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getIshas_medconfir() {
        return ishas_medconfir;
    }

    /**
     * Returns the stored array, not a copy, so writing into it changes this entity's state.
     */
    public String[] getLacksIdArr() {
        return lacksIdArr;
    }

    public String[] getLacksNameArr() {
        return lacksNameArr;
    }

    public String getLogistics_url() {
        return logistics_url;
    }

    public String getM_addtime() {
        return m_addtime;
    }

    public String getM_consultation() {
        return m_consultation;
    }

    public String getM_ctx() {
        return m_ctx;
    }

    public String getM_data() {
        return m_data;
    }

    public String getM_note() {
        return m_note;
    }

    public String getM_num() {
        return m_num;
    }

    public String getM_pic() {
        return m_pic;
    }

    public String getM_price() {
        return m_price;
    }

    public String getM_take() {
        return m_take;
    }

    public String getM_type() {
        return m_type;
    }

    public String getMaterials_price() {
        return materials_price;
    }

    /**
     * Raw value, which may be a String, an ArrayList or any other object; getCrudedList is the
     * typed view.
     */
    public Object getMcruded_json() {
        return mcruded_json;
    }

    public String getMid() {
        return mid;
    }

    public String getNew_m_note() {
        return new_m_note;
    }

    public Integer getNum_isshow() {
        return num_isshow;
    }

    public String getNumbers() {
        return numbers;
    }

    /**
     * Maps null to an empty string, so after setNumofbags(null) this returns "", while a stored
     * "3" comes back as "3".
     */
    public String getNumofbags() {
        return numofbags == null ? "" : numofbags;
    }

    public String getO_id() {
        return o_id;
    }

    public String getOid() {
        return oid;
    }

    public String getOldPyId() {
        return oldPyId;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOprice() {
        return oprice;
    }

    public String getOtype() {
        return otype;
    }

    public String getP_uid() {
        return p_uid;
    }

    public String getPat_id() {
        return pat_id;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public String getPatient_age_month() {
        return patient_age_month;
    }

    public String getPatient_age_year() {
        return patient_age_year;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    public Integer getPatient_visible() {
        return patient_visible;
    }

    public String getPay_balance() {
        return pay_balance;
    }

    public String getPay_coupon() {
        return pay_coupon;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPaynum() {
        return paynum;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPayuid() {
        return payuid;
    }

    public String getPhar_notes() {
        return phar_notes;
    }

    public String getPre_id() {
        return pre_id;
    }

    public String getPre_is_commonly() {
        return pre_is_commonly;
    }

    public String getPreis_show() {
        return preis_show;
    }

    public String getPrice_increase_ratio() {
        return price_increase_ratio;
    }

    public String getPriceinfo_isshow() {
        return priceinfo_isshow;
    }

    public String getProduction_price() {
        return production_price;
    }

    public String getPy_id() {
        return py_id;
    }

    public String getPy_name() {
        return py_name;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getSpecial_number() {
        return special_number;
    }

    public String getStatu() {
        return statu;
    }

    public String getStatuName() {
        return statuName;
    }

    public String getTest() {
        return test;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUtel() {
        return utel;
    }

    /**
     * Returns the held instance itself, which may be null.
     */
    public PatientInfoEntity getPatInfo() {
        return patInfo;
    }

    /**
     * Setters store the argument as given, with no trimming, format check or null check; for
     * example setM_price("abc") is accepted and read back unchanged.
     */
    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCfjsf(Integer cfjsf) {
        this.cfjsf = cfjsf;
    }

    public void setCommonly_preName(String commonly_preName) {
        this.commonly_preName = commonly_preName;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public void setD_uid(String d_uid) {
        this.d_uid = d_uid;
    }

    public void setDiacrisisTitle(String diacrisisTitle) {
        this.diacrisisTitle = diacrisisTitle;
    }

    public void setDiff_price(String diff_price) {
        this.diff_price = diff_price;
    }

    public void setDiff_price_title(String diff_price_title) {
        this.diff_price_title = diff_price_title;
    }

    public void setDispatching(String dispatching) {
        this.dispatching = dispatching;
    }

    public void setDispatching_type(String dispatching_type) {
        this.dispatching_type = dispatching_type;
    }

    public void setDnumber(String dnumber) {
        this.dnumber = dnumber;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setExpress_tel(String express_tel) {
        this.express_tel = express_tel;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    /**
     * Passing null replaces the "" default, and getFaceimg then returns null.
     */
    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setFreightUserName(String freightUserName) {
        this.freightUserName = freightUserName;
    }

    public void setFull_m_data(String full_m_data) {
        this.full_m_data = full_m_data;
    }

    public void setFymx_isshow(Integer fymx_isshow) {
        this.fymx_isshow = fymx_isshow;
    }

    public void setIs_conversion(String is_conversion) {
        this.is_conversion = is_conversion;
    }

    public void setIs_kaipiao(String is_kaipiao) {
        this.is_kaipiao = is_kaipiao;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setIshas_medconfir(String ishas_medconfir) {
        this.ishas_medconfir = ishas_medconfir;
    }

    /**
     * Keeps a reference to the caller's array, so later changes the caller makes to it show here.
     */
    public void setLacksIdArr(String[] lacksIdArr) {
        this.lacksIdArr = lacksIdArr;
    }

    public void setLacksNameArr(String[] lacksNameArr) {
        this.lacksNameArr = lacksNameArr;
    }

    public void setLogistics_url(String logistics_url) {
        this.logistics_url = logistics_url;
    }

    public void setM_addtime(String m_addtime) {
        this.m_addtime = m_addtime;
    }

    public void setM_consultation(String m_consultation) {
        this.m_consultation = m_consultation;
    }

    public void setM_ctx(String m_ctx) {
        this.m_ctx = m_ctx;
    }

    public void setM_data(String m_data) {
        this.m_data = m_data;
    }

    public void setM_note(String m_note) {
        this.m_note = m_note;
    }

    public void setM_num(String m_num) {
        this.m_num = m_num;
    }

    public void setM_pic(String m_pic) {
        this.m_pic = m_pic;
    }

    public void setM_price(String m_price) {
        this.m_price = m_price;
    }

    public void setM_take(String m_take) {
        this.m_take = m_take;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public void setMaterials_price(String materials_price) {
        this.materials_price = materials_price;
    }

    /**
     * Accepts any object, but getCrudedList reads only a String or an ArrayList; any other type
     * gives an empty list.
     */
    public void setMcruded_json(Object mcruded_json) {
        this.mcruded_json = mcruded_json;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNew_m_note(String new_m_note) {
        this.new_m_note = new_m_note;
    }

    public void setNum_isshow(Integer num_isshow) {
        this.num_isshow = num_isshow;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    /**
     * Null is stored as is; getNumofbags still returns "" for it.
     */
    public void setNumofbags(String numofbags) {
        this.numofbags = numofbags;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOldPyId(String oldPyId) {
        this.oldPyId = oldPyId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public void setPat_id(String pat_id) {
        this.pat_id = pat_id;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public void setPatient_age_month(String patient_age_month) {
        this.patient_age_month = patient_age_month;
    }

    public void setPatient_age_year(String patient_age_year) {
        this.patient_age_year = patient_age_year;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    /**
     * Null is allowed here, so the field can go back to unset.
     */
    public void setPatient_visible(Integer patient_visible) {
        this.patient_visible = patient_visible;
    }

    public void setPay_balance(String pay_balance) {
        this.pay_balance = pay_balance;
    }

    public void setPay_coupon(String pay_coupon) {
        this.pay_coupon = pay_coupon;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPaynum(String paynum) {
        this.paynum = paynum;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPayuid(String payuid) {
        this.payuid = payuid;
    }

    public void setPhar_notes(String phar_notes) {
        this.phar_notes = phar_notes;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    public void setPre_is_commonly(String pre_is_commonly) {
        this.pre_is_commonly = pre_is_commonly;
    }

    public void setPreis_show(String preis_show) {
        this.preis_show = preis_show;
    }

    public void setPrice_increase_ratio(String price_increase_ratio) {
        this.price_increase_ratio = price_increase_ratio;
    }

    public void setPriceinfo_isshow(String priceinfo_isshow) {
        this.priceinfo_isshow = priceinfo_isshow;
    }

    public void setProduction_price(String production_price) {
        this.production_price = production_price;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }

    public void setPy_name(String py_name) {
        this.py_name = py_name;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setSpecial_number(String special_number) {
        this.special_number = special_number;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setStatuName(String statuName) {
        this.statuName = statuName;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    /**
     * Stores the reference, not a copy; if this entity goes through Java serialization, the stored
     * object must be serializable too.
     */
    public void setPatInfo(PatientInfoEntity patInfo) {
        this.patInfo = patInfo;
    }
}
