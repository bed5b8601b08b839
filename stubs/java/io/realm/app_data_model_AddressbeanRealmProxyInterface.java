/**
 * Stand-in for io.realm.app_data_model_AddressbeanRealmProxyInterface, the interface Realm's
 * annotation processor generates from app.data.model.Addressbean's fields: one realmGet$/realmSet$
 * pair per persisted field.
 */
package io.realm;

public interface app_data_model_AddressbeanRealmProxyInterface {

    String realmGet$aid();

    void realmSet$aid(String value);

    String realmGet$uid();

    void realmSet$uid(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$tel();

    void realmSet$tel(String value);

    String realmGet$isdel();

    void realmSet$isdel(String value);

    String realmGet$createtime();

    void realmSet$createtime(String value);

    String realmGet$updatetime();

    void realmSet$updatetime(String value);

    String realmGet$type();

    void realmSet$type(String value);

    int realmGet$ver();

    void realmSet$ver(int value);

    String realmGet$typeName();

    void realmSet$typeName(String value);

    String realmGet$index();

    void realmSet$index(String value);

    String realmGet$age();

    void realmSet$age(String value);

    String realmGet$sexName();

    void realmSet$sexName(String value);

    String realmGet$faceimg();

    void realmSet$faceimg(String value);

    String realmGet$pinyin();

    void realmSet$pinyin(String value);

    String realmGet$d_uid();

    void realmSet$d_uid(String value);
}
