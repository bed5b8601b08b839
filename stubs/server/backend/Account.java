package backend;

import com.google.gson.JsonObject;

/**
 * A doctor's account. info holds the profile under the JSON names of the app's UserInfoEntity
 * (uid, tel, type, name, faceimg, state, invite, ...); endpoints that change the profile set
 * its properties there.
 */
public class Account {

    public final String uid;
    public final String tel;
    public String pass;
    /** uid of the doctor whose invitation code was given at registration, or null. */
    public String invitedBy;
    public final JsonObject info = new JsonObject();

    public Account(String uid, String tel, String pass) {
        this.uid = uid;
        this.tel = tel;
        this.pass = pass;
        info.addProperty("uid", uid);
        info.addProperty("tel", tel);
    }
}
