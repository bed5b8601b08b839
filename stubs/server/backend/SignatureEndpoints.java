package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The doctor's signature (the second signature prescriptions may need): upload it and read it
 * back as the address of the stored image.
 */
public final class SignatureEndpoints {

    private final Backend b;
    private final Store store;
    /** Each doctor's signature: uid -> stored file name under "zhengshu". */
    private final Map<String, String> signatures = new HashMap<>();

    SignatureEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    SignatureEndpoints register() {
        b.post("getDualSigna", this::getDualSigna);
        b.post("upDualSigna", this::upDualSigna);
        return this;
    }

    /** The address of the doctor's signature image, or null when there is none. */
    public String signSrc(Account me) {
        String file = signatures.get(me.uid);
        return file == null ? null : b.baseUrl() + Backend.UPLOADS_PATH.substring(1) + "zhengshu/" + file;
    }

    /** -> {signSrc}: "" when the doctor has not signed yet. */
    private Object getDualSigna(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject o = new JsonObject();
        String src = signSrc(me);
        o.addProperty("signSrc", src == null ? "" : src);
        return o;
    }

    /** {uploadedfile, type}: stores the signature image, replacing an earlier one -> {fileName}. */
    private Object upDualSigna(Call call) {
        Account me = b.requireDoctor(call);
        Call.Part file = call.parts.get("uploadedfile");
        if (file == null || file.bytes.length == 0) {
            throw Backend.fail(1, "签名图片为空");
        }
        String name = store.saveFile("zhengshu", file);
        signatures.put(me.uid, name);
        JsonObject o = new JsonObject();
        o.addProperty("fileName", name);
        return o;
    }
}
