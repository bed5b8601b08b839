package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Where prescriptions are delivered: each doctor's book of delivery addresses, the patients'
 * delivery addresses that prescriptions name ({@link Store#patientAddresses}, found again by the
 * patient's phone), the express companies and the region catalogue with its increments.
 */
public final class ShippingAddressEndpoints {

    /**
     * Seed: the region catalogue, "code name" (province XX0000, city XXXX00, district otherwise),
     * the same as the app's address.db, all at version 1 (ids in this order per table).
     */
    private static final String REGIONS = """
            110000 北京市, 110100 北京市, 110101 东城区, 110102 西城区, 110105 朝阳区, 110106 丰台区, 110108 海淀区,
            120000 天津市, 120100 天津市, 120101 和平区, 120102 河东区, 120103 河西区, 120104 南开区, 310000 上海市,
            310100 上海市, 310101 黄浦区, 310104 徐汇区, 310105 长宁区, 310106 静安区, 310115 浦东新区, 320000 江苏省,
            320100 南京市, 320102 玄武区, 320104 秦淮区, 320105 建邺区, 320106 鼓楼区, 320500 苏州市, 320505 虎丘区,
            320506 吴中区, 320507 相城区, 320508 姑苏区, 330000 浙江省, 330100 杭州市, 330102 上城区, 330105 拱墅区,
            330106 西湖区, 330108 滨江区, 330200 宁波市, 330203 海曙区, 330205 江北区, 330212 鄞州区, 370000 山东省,
            370100 济南市, 370102 历下区, 370103 市中区, 370104 槐荫区, 370200 青岛市, 370202 市南区, 370203 市北区,
            370212 崂山区, 420000 湖北省, 420100 武汉市, 420102 江岸区, 420103 江汉区, 420106 武昌区, 420111 洪山区,
            440000 广东省, 440100 广州市, 440103 荔湾区, 440104 越秀区, 440105 海珠区, 440106 天河区, 440111 白云区,
            440300 深圳市, 440303 罗湖区, 440304 福田区, 440305 南山区, 440306 宝安区, 500000 重庆市, 500100 重庆市,
            500103 渝中区, 500105 江北区, 500106 沙坪坝区, 500107 九龙坡区, 510000 四川省, 510100 成都市, 510104 锦江区,
            510105 青羊区, 510106 金牛区, 510107 武侯区""";
    /** Seed: a district the server added after the app's catalogue (version 2). */
    private static final String REGIONS_V2 = "110112 通州区";
    /** Seed: the express companies. */
    private static final String[] EXPRESS = {"顺丰速运", "中通快递"};

    private final Backend b;
    private final Store store;
    /** Regions by code: id, code, name, parent code, ver and level ("p", "c", "a"). */
    private final Map<String, String[]> regions = new LinkedHashMap<>();
    /** Each doctor's address book by sab_id, under PatientAddressEntity's names plus "uid". */
    private final Map<String, JsonObject> book = new LinkedHashMap<>();

    ShippingAddressEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
        int[] ids = new int[3];
        addRegions(REGIONS, 1, ids);
        addRegions(REGIONS_V2, 2, ids);
    }

    private void addRegions(String seed, int ver, int[] ids) {
        for (String entry : seed.split(",")) {
            String[] f = entry.trim().split(" ");
            String code = f[0];
            int level = code.endsWith("0000") ? 0 : code.endsWith("00") ? 1 : 2;
            String parent = level == 0 ? "" : level == 1 ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
            regions.put(code, new String[]{String.valueOf(++ids[level]), code, f[1], parent, String.valueOf(ver), "pca".substring(level, level + 1)});
        }
    }

    ShippingAddressEndpoints register() {
        b.post("getExpressType", this::getExpressType);
        b.post("getProvinceCityArea", this::getProvinceCityArea);
        b.post("shippingAddressBook", this::shippingAddressBook);
        b.post("addOrEditSaBook", this::addOrEditSaBook);
        b.post("deleteSaBook", this::deleteSaBook);
        b.post("seachNewShippingAddress", this::seachNewShippingAddress);
        b.post("editNewShippingAddress", this::editNewShippingAddress);
        return this;
    }

    /** The doctor's address book, oldest first, as stored. */
    public List<JsonObject> bookOf(String uid) {
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : book.values()) {
                if (uid.equals(o.get("uid").getAsString())) {
                    list.add(o);
                }
            }
            return list;
        }
    }

    private Object getExpressType(Call call) {
        b.requireDoctor(call);
        JsonArray list = new JsonArray();
        for (int i = 0; i < EXPRESS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("express", EXPRESS[i]);
            o.addProperty("express_type", i + 1);
            list.add(o);
        }
        return list;
    }

    /** {pVer, cVer, aVer} -> {province, city, area}: the regions newer than the app's versions. */
    private Object getProvinceCityArea(Call call) {
        int[] vers = {call.integer("pVer", -1), call.integer("cVer", -1), call.integer("aVer", -1)};
        String[] lists = {"province", "city", "area"};
        String[] codes = {"code_p", "code_c", "code_a"};
        String[] parents = {null, "code_p", "code_c"};
        JsonObject o = new JsonObject();
        for (int level = 0; level < 3; level++) {
            JsonArray list = new JsonArray();
            for (String[] r : regions.values()) {
                if (r[5].equals("pca".substring(level, level + 1)) && Integer.parseInt(r[4]) > vers[level]) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", r[0]);
                    row.addProperty(codes[level], r[1]);
                    row.addProperty("name", r[2]);
                    if (parents[level] != null) {
                        row.addProperty(parents[level], r[3]);
                    }
                    row.addProperty("ver", r[4]);
                    list.add(row);
                }
            }
            o.add(lists[level], list);
        }
        return o;
    }

    /** {keywords} -> the doctor's address book entries whose name or phone holds keywords, default first. */
    private Object shippingAddressBook(Call call) {
        Account me = b.requireDoctor(call);
        String keywords = call.str("keywords") == null ? "" : call.str("keywords").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : bookOf(me.uid)) {
            if (o.get("name").getAsString().contains(keywords) || o.get("tel").getAsString().contains(keywords)) {
                list.add(o);
            }
        }
        Collections.reverse(list);
        list.sort((x, y) -> y.get("isdefault").getAsInt() - x.get("isdefault").getAsInt());
        return list;
    }

    /** PatientAddressEntity: adds an entry, or changes the doctor's own entry sab_id. */
    private Object addOrEditSaBook(Call call) {
        Account me = b.requireDoctor(call);
        String id = call.str("sab_id");
        JsonObject o;
        if (id == null || id.isEmpty()) {
            o = new JsonObject();
            id = String.valueOf(store.nextId("sab_id"));
            o.addProperty("sab_id", id);
            o.addProperty("uid", me.uid);
            o.addProperty("create_time", Backend.now());
        } else {
            o = book.get(id);
            if (o == null || !me.uid.equals(o.get("uid").getAsString())) {
                throw Backend.fail(1, "地址不存在");
            }
        }
        JsonObject place = checked(call.str("name"), call.str("tel"), call.str("address"),
                call.str("code_p"), call.str("code_c"), call.str("code_a"));
        for (String f : new String[]{"address", "code_p", "code_c", "code_a", "procityarea"}) {
            o.add(f, place.get(f));
        }
        o.addProperty("name", call.str("name").trim());
        o.addProperty("tel", call.str("tel").trim());
        o.addProperty("isdefault", call.integer("isdefault", 0) == 1 ? 1 : 0);
        o.addProperty("update_time", Backend.now());
        if (o.get("isdefault").getAsInt() == 1) {
            for (JsonObject other : bookOf(me.uid)) {
                other.addProperty("isdefault", 0);
            }
        }
        book.put(id, o);
        return Backend.ok(0, "保存成功", null);
    }

    /** {sab_id}: deletes the doctor's own entry. */
    private Object deleteSaBook(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject o = book.get(call.str("sab_id"));
        if (o == null || !me.uid.equals(o.get("uid").getAsString())) {
            throw Backend.fail(1, "地址不存在");
        }
        book.remove(call.str("sab_id"));
        return Backend.ok(0, "删除成功", null);
    }

    /** {tel} -> the patients' delivery addresses this doctor sent to that phone. */
    private Object seachNewShippingAddress(Call call) {
        Account me = b.requireDoctor(call);
        String tel = call.str("tel") == null ? "" : call.str("tel").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.patientAddresses.values()) {
            if (me.uid.equals(p.get("d_uid").getAsString()) && tel.equals(p.get("ptel").getAsString())) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * PatientAddressReqVO -> PatientInfoEntity: the patient's delivery address (the same name and
     * phone keep their pid), which a prescription then names as pat_id.
     */
    private Object editNewShippingAddress(Call call) {
        Account me = b.requireDoctor(call);
        JsonObject place = checked(call.str("pname"), call.str("p_tel"), call.str("address"),
                call.str("code_p"), call.str("code_c"), call.str("code_a"));
        String name = call.str("pname").trim();
        String tel = call.str("p_tel").trim();
        JsonObject p = null;
        for (JsonObject o : store.patientAddresses.values()) {
            if (me.uid.equals(o.get("d_uid").getAsString()) && tel.equals(o.get("ptel").getAsString())
                    && name.equals(o.get("pname").getAsString())) {
                p = o;
            }
        }
        if (p == null) {
            p = new JsonObject();
            String pid = String.valueOf(store.nextId("patientAddress"));
            p.addProperty("pid", pid);
            p.addProperty("id", pid);
            p.addProperty("d_uid", me.uid);
            p.addProperty("addtime", Backend.now());
            p.addProperty("isdel", "0");
            p.addProperty("statu", "1");
            store.patientAddresses.put(pid, p);
        } else if (p.has("paddress")) {
            p.add("old_paddress", p.get("paddress"));
        }
        p.addProperty("pname", name);
        p.addProperty("ptel", tel);
        for (String f : new String[]{"address", "code_p", "code_c", "code_a", "procityarea", "paddress"}) {
            p.add(f, place.get(f));
        }
        return p;
    }

    /** Checks an address's fields; -> its address, codes, procityarea "省-市-区" and paddress. */
    /** The region's names "province-city-district" as the app's picker shows them, "" when unknown. */
    public String regionText(String codeP, String codeC, String codeA) {
        String[] p = regions.get(codeP);
        String[] c = regions.get(codeC);
        String[] a = regions.get(codeA);
        return p == null || c == null || a == null ? "" : p[2] + "-" + c[2] + "-" + a[2];
    }

    private JsonObject checked(String name, String tel, String address, String codeP, String codeC, String codeA) {
        if (name == null || name.trim().isEmpty()) {
            throw Backend.fail(1, "收货人姓名不能为空");
        }
        if (tel == null || !tel.trim().matches(AccountEndpoints.TEL_REGULAR)) {
            throw Backend.fail(1, "请输入正确的手机号");
        }
        if (address == null || address.trim().isEmpty()) {
            throw Backend.fail(1, "详细地址不能为空");
        }
        String[] p = regions.get(codeP);
        String[] c = regions.get(codeC);
        String[] a = regions.get(codeA);
        if (p == null || c == null || a == null || !codeP.equals(c[3]) || !codeC.equals(a[3])) {
            throw Backend.fail(1, "请选择省市区");
        }
        JsonObject o = new JsonObject();
        o.addProperty("address", address.trim());
        o.addProperty("code_p", codeP);
        o.addProperty("code_c", codeC);
        o.addProperty("code_a", codeA);
        o.addProperty("procityarea", p[2] + "-" + c[2] + "-" + a[2]);
        o.addProperty("paddress", p[2] + c[2] + a[2] + address.trim());
        return o;
    }

}
