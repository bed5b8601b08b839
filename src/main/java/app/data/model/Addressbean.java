/*
 * Realm-persisted entry with a String aid primary key and an int ver. Each public getter and
 * setter forwards to a realmGet$ or realmSet$ method. On a plain unmanaged instance these read and
 * write the Java fields, while a Realm proxy subclass overrides them to use the database. The type
 * also implements Serializable, so it can be stored inside AddressBookModel or passed between
 * components.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.app_data_model_AddressbeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Addressbean extends RealmObject implements Serializable, app_data_model_AddressbeanRealmProxyInterface {
    /**
     * Realm keeps primary keys unique per table, so a second object with the same aid cannot be
     * inserted unless it is written with an update call such as copyToRealmOrUpdate. aid cannot be
     * changed on a managed object.
     */
    @PrimaryKey
    private String aid;
    private String uid;
    private String name;
    private String tel;
    private String isdel;
    private String createtime;
    private String updatetime;
    private String type;
    /**
     * ver is a primitive int, so an unset version reads as 0; queries that refer to it should use
     * FIELD_VER.
     */
    private int ver;
    private String typeName;
    private String index;
    private String age;
    private String sexName;
    private String faceimg;
    private String pinyin;
    private String d_uid;


    /**
     * Realm needs this public no-argument constructor. When the instance is itself a
     * RealmObjectProxy, its object context is injected right away so the proxy can reach its
     * realm; plain instances skip this step.
     */
    public Addressbean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 版本字段名
     */
    public static final String FIELD_VER = "ver";

    /**
     * Accessors go through realmSet$ and realmGet$ instead of the field so that, on a managed
     * object, the proxy's override handles the read or write. Touching the field directly would
     * bypass the database.
     */
    public void setPinyin(String pinyin) {
        realmSet$pinyin(pinyin);
    }

    public String getPinyin() {
        return realmGet$pinyin();
    }

    public void setAid(String aid) {
        realmSet$aid(aid);
    }

    public String getAid() {
        return realmGet$aid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setTel(String tel) {
        realmSet$tel(tel);
    }

    public String getTel() {
        return realmGet$tel();
    }

    public void setIsdel(String isdel) {
        realmSet$isdel(isdel);
    }

    public String getIsdel() {
        return realmGet$isdel();
    }

    public void setCreatetime(String createtime) {
        realmSet$createtime(createtime);
    }

    public String getCreatetime() {
        return realmGet$createtime();
    }

    public void setUpdatetime(String updatetime) {
        realmSet$updatetime(updatetime);
    }

    public String getUpdatetime() {
        return realmGet$updatetime();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setVer(int ver) {
        realmSet$ver(ver);
    }

    public int getVer() {
        return realmGet$ver();
    }

    public void setTypeName(String typeName) {
        realmSet$typeName(typeName);
    }

    public String getTypeName() {
        return realmGet$typeName();
    }

    public void setIndex(String index) {
        realmSet$index(index);
    }

    public String getIndex() {
        return realmGet$index();
    }

    public void setAge(String age) {
        realmSet$age(age);
    }

    public String getAge() {
        return realmGet$age();
    }

    public void setSexName(String sexName) {
        realmSet$sexName(sexName);
    }

    public String getSexName() {
        return realmGet$sexName();
    }

    public void setFaceimg(String faceimg) {
        realmSet$faceimg(faceimg);
    }

    public String getFaceimg() {
        return realmGet$faceimg();
    }

    public void setD_uid(String d_uid) {
        realmSet$d_uid(d_uid);
    }

    public String getD_uid() {
        return realmGet$d_uid();
    }

    /**
     * On an unmanaged instance these return the Java field directly; a Realm proxy overrides each
     * one to read from its row instead.
     */
    @Override
    public String realmGet$age() {
        return age;
    }

    @Override
    public String realmGet$aid() {
        return aid;
    }

    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public String realmGet$d_uid() {
        return d_uid;
    }

    @Override
    public String realmGet$faceimg() {
        return faceimg;
    }

    @Override
    public String realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$isdel() {
        return isdel;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public String realmGet$sexName() {
        return sexName;
    }

    @Override
    public String realmGet$tel() {
        return tel;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$typeName() {
        return typeName;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$updatetime() {
        return updatetime;
    }

    @Override
    public int realmGet$ver() {
        return ver;
    }

    /**
     * These setters likewise only assign the field on an unmanaged object. On a managed one the
     * proxy override writes the row, which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$age(String age) {
        this.age = age;
    }

    @Override
    public void realmSet$aid(String aid) {
        this.aid = aid;
    }

    @Override
    public void realmSet$createtime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public void realmSet$d_uid(String d_uid) {
        this.d_uid = d_uid;
    }

    @Override
    public void realmSet$faceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    @Override
    public void realmSet$index(String index) {
        this.index = index;
    }

    @Override
    public void realmSet$isdel(String isdel) {
        this.isdel = isdel;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public void realmSet$sexName(String sexName) {
        this.sexName = sexName;
    }

    @Override
    public void realmSet$tel(String tel) {
        this.tel = tel;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$updatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    @Override
    public void realmSet$ver(int ver) {
        this.ver = ver;
    }
}
