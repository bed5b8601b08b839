package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Writing prescriptions: the dosage forms and their types, pharmacies, granule brands and herb
 * prices from {@link HerbCatalogue}; the herb library increments; the upload of a photographed
 * prescription. (Submitting them, addCollMedicalOrder_v2, is {@link MedicalCaseEndpoints}'.)
 */
final class PrescriptionEndpoints {

    /** Seed: the types of each dosage form, "tc_id|tid|type|specs|typeno|tip". */
    private static final String[] FORM_TYPES = {
            "1|1|代煎|200ml,150ml|101|代煎每剂另收煎药费",
            "1|2|自煎||102|",
            "6|3|颗粒||601|"};

    private final Backend b;
    private final Store store;
    private final HerbCatalogue catalogue;

    PrescriptionEndpoints(Backend b, HerbCatalogue catalogue) {
        this.b = b;
        this.store = b.store;
        this.catalogue = catalogue;
    }

    PrescriptionEndpoints register() {
        b.post("getTypepriceClass", this::getTypepriceClass);
        b.post("getChildrenOftypeprice", this::getChildrenOftypeprice);
        b.post("getNewDrugstoList", this::getNewDrugstoList);
        b.post("getNewOneDrugsto", this::getNewOneDrugsto);
        b.post("getBrandLists", this::getBrandLists);
        b.post("getNewPycrudedJsonInfo", this::getNewPycrudedJsonInfo);
        b.post("getIncrementHerbsinfo_v2", this::getIncrementHerbsinfo);
        b.post("getNewDrugno", this::getNewDrugno);
        b.post("getChuFangpic", this::getChuFangpic);
        return this;
    }

    /** The dosage forms: 汤药 and 颗粒. */
    private Object getTypepriceClass(Call call) {
        b.requireDoctor(call);
        JsonArray list = new JsonArray();
        list.add(form(HerbCatalogue.TC_DECOCTION, "汤药"));
        list.add(form(HerbCatalogue.TC_GRANULE, "颗粒"));
        return list;
    }

    private static JsonObject form(String tcId, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("tc_id", tcId);
        o.addProperty("tc_name", name);
        return o;
    }

    /** {py_id, tc_id} -> the form's types, when the pharmacy supplies the form. */
    private Object getChildrenOftypeprice(Call call) {
        b.requireDoctor(call);
        String tcId = call.str("tc_id");
        HerbCatalogue.Pharmacy p = HerbCatalogue.pharmacy(call.str("py_id"));
        JsonArray list = new JsonArray();
        for (String line : FORM_TYPES) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals(tcId) && (p == null || p.forms.contains(tcId))) {
                JsonObject o = new JsonObject();
                o.addProperty("tc_id", f[0]);
                o.addProperty("tid", f[1]);
                o.addProperty("type", f[2]);
                o.addProperty("spec", f[3]);
                o.addProperty("typeno", f[4]);
                o.addProperty("ctx", f[5]);
                o.addProperty("isdel", "0");
                list.add(o);
            }
        }
        return list;
    }

    /**
     * {tc_id?, brand_id?, cruded_json} -> the pharmacies supplying the form (and brand), each with
     * lackArr: the names of the given herbs it lacks.
     */
    private Object getNewDrugstoList(Call call) {
        b.requireDoctor(call);
        String tcId = call.str("tc_id");
        String brandId = call.str("brand_id");
        JsonArray list = new JsonArray();
        for (HerbCatalogue.Pharmacy p : HerbCatalogue.PHARMACIES) {
            if ((tcId == null || p.forms.contains(tcId)) && (brandId == null || p.brands.contains(brandId))) {
                JsonObject o = p.toJson();
                o.add("lackArr", lacks(p, call.body.get("cruded_json"), HerbCatalogue.TC_GRANULE.equals(tcId), brandId));
                list.add(o);
            }
        }
        return list;
    }

    private JsonArray lacks(HerbCatalogue.Pharmacy p, JsonElement rows, boolean granule, String brandId) {
        JsonArray names = new JsonArray();
        for (JsonObject row : HerbCatalogue.objects(rows)) {
            HerbCatalogue.Herb h = catalogue.herbOf(row);
            if (h != null && !HerbCatalogue.stocks(p, granule, brandId, h)) {
                names.add(h.name);
            }
        }
        return names;
    }

    /**
     * {oldPyId, tc_id} -> the old pharmacy when it supplies the form, otherwise the default one
     * that does (data null when none does).
     */
    private Object getNewOneDrugsto(Call call) {
        b.requireDoctor(call);
        String tcId = call.str("tc_id");
        HerbCatalogue.Pharmacy old = HerbCatalogue.pharmacy(call.str("oldPyId"));
        if (old != null && old.forms.contains(tcId)) {
            return old.toJson();
        }
        HerbCatalogue.Pharmacy chosen = null;
        for (HerbCatalogue.Pharmacy p : HerbCatalogue.PHARMACIES) {
            if (p.forms.contains(tcId) && (chosen == null || p.isDefault > chosen.isDefault)) {
                chosen = p;
            }
        }
        return chosen == null ? null : chosen.toJson();
    }

    /** {pyId?} -> the granule brands of the pharmacy (of all pharmacies without pyId). */
    private Object getBrandLists(Call call) {
        b.requireDoctor(call);
        HerbCatalogue.Pharmacy p = HerbCatalogue.pharmacy(call.str("pyId"));
        JsonArray list = new JsonArray();
        for (String brandId : HerbCatalogue.BRANDS.keySet()) {
            if (call.str("pyId") == null || p != null && p.brands.contains(brandId)) {
                JsonObject o = new JsonObject();
                o.addProperty("brand_id", brandId);
                o.addProperty("brand_name", HerbCatalogue.BRANDS.get(brandId));
                list.add(o);
            }
        }
        return list;
    }

    /** {pyId, isKe, brandId?, cruded_json} -> the herbs priced there and those it lacks. */
    private Object getNewPycrudedJsonInfo(Call call) {
        b.requireDoctor(call);
        JsonElement rows = call.body.get("cruded_json");
        return catalogue.price(rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : null,
                call.str("pyId"), call.integer("isKe", 0) == 1, call.str("brandId"));
    }

    /** {ver} -> the herbsinfo rows newer than ver. */
    private Object getIncrementHerbsinfo(Call call) {
        b.requireDoctor(call);
        return catalogue.herbsAfter(call.integer("ver", 0), "1");
    }

    /** {ver} -> the drugNo rows newer than ver. */
    private Object getNewDrugno(Call call) {
        b.requireDoctor(call);
        return catalogue.herbsAfter(call.integer("ver", 0), null);
    }

    /** {uploadedfile, type}: keeps a photographed prescription under CHUFANG_PIC_URL -> {fileName}. */
    private Object getChuFangpic(Call call) {
        b.requireDoctor(call);
        Call.Part file = call.parts.get("uploadedfile");
        if (file == null || file.bytes.length == 0) {
            throw Backend.fail(1, "请选择图片");
        }
        JsonObject o = new JsonObject();
        o.addProperty("fileName", store.saveFile("chufang", file));
        return o;
    }
}
