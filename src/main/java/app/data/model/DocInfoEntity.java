/*
 * Holds a short doctor summary (name, ages, level, sex, face image and id, plus pinyin and a sex
 * label) as string fields with plain getters and setters and no logic. Because it implements
 * Serializable and every field is a String, a whole instance can be written and read with standard
 * Java serialization.
 */
package app.data.model;

import java.io.Serializable;

public class DocInfoEntity implements Serializable {
    /**
     * name 医生姓名
     * uage 医生年龄
     * ulevel 医生等级
     * usex 性别
     * faceimg 头像地址
     * uid 医生id
     * age 执业时长
     */
    private String name;
    private String uage;
    private String ulevel;
    private String usex;
    private String faceimg;
    private String uid;
    /**
     * age and uage are two separate values, as the table above shows, and nothing derives one from
     * the other.
     */
    private String age;
    /**
     * pinyin and sexName are never filled from name or usex inside this class. They stay null
     * unless a caller sets them explicitly.
     */
    private String pinyin;
    private String sexName;

    public String getAge() {
        return age;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSexName() {
        return sexName;
    }

    public String getUage() {
        return uage;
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

    public void setAge(String age) {
        this.age = age;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public void setUage(String uage) {
        this.uage = uage;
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
