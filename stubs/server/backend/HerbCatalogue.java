package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server's catalogue for prescriptions, data the app cannot create itself: the herbs and their
 * prices, the pharmacies with the dosage forms and granule brands they supply, and the classical
 * prescriptions. SEED DATA, kept small and the same as the app's shipped databases (herbsinfo.db:
 * herb i has id i, no 1000+i, granule price = price × 1.6, all at version 1; prescription.db: the
 * classical prescriptions with pid 1..10).
 */
final class HerbCatalogue {

    /** Seed: herbs in id order, "name jianpin full_pinyin price-per-g". */
    private static final String HERBS = """
            人参 rs renshen 1.50, 党参 ds dangshen 0.15, 黄芪 hq huangqi 0.08, 白术 bz baizhu 0.10,
            茯苓 fl fuling 0.06, 甘草 gc gancao 0.05, 炙甘草 zgc zhigancao 0.06, 当归 dg danggui 0.15,
            川芎 cx chuanxiong 0.08, 白芍 bs baishao 0.06, 熟地黄 sdh shudihuang 0.06, 山药 sy shanyao 0.08,
            山茱萸 szy shanzhuyu 0.20, 牡丹皮 mdp mudanpi 0.10, 泽泻 zx zexie 0.05, 桂枝 gz guizhi 0.03,
            麻黄 mh mahuang 0.04, 苦杏仁 kxr kuxingren 0.08, 柴胡 ch chaihu 0.25, 黄芩 hq huangqin 0.10,
            半夏 bx banxia 0.30, 生姜 sj shengjiang 0.02, 大枣 dz dazao 0.04, 陈皮 cp chenpi 0.05,
            升麻 sm shengma 0.12, 薄荷 bh bohe 0.05, 石膏 sg shigao 0.01, 知母 zm zhimu 0.06,
            金银花 jyh jinyinhua 0.40, 连翘 lq lianqiao 0.15, 黄连 hl huanglian 0.50, 黄柏 hb huangbo 0.10,
            栀子 zz zhizi 0.08, 枸杞子 gqz gouqizi 0.12, 菊花 jh juhua 0.15, 防风 ff fangfeng 0.20,
            荆芥 jj jingjie 0.04, 桔梗 jg jiegeng 0.10, 枳壳 zq zhiqiao 0.05, 厚朴 hp houpo 0.06,
            砂仁 sr sharen 0.80, 木香 mx muxiang 0.08, 丹参 ds danshen 0.06, 红花 hh honghua 0.40,
            桃仁 tr taoren 0.12, 酸枣仁 szr suanzaoren 0.60, 远志 yz yuanzhi 0.35, 五味子 wwz wuweizi 0.15,
            麦冬 md maidong 0.25, 葛根 gg gegen 0.04, 附子 fz fuzi 0.15, 车前子 cqz cheqianzi 0.05,
            旋覆花 xfh xuanfuhua 0.10, 龙骨 lg longgu 0.06, 牡蛎 ml muli 0.02, 大黄 dh dahuang 0.06,
            芒硝 mx mangxiao 0.02, 薏苡仁 yyr yiyiren 0.03, 苍术 cz cangzhu 0.10, 香附 xf xiangfu 0.05""";

    /** Seed: classical prescriptions in pid order, "name|category pc_id|herb grams, ...". */
    private static final String CLASSICS = """
            桂枝汤|1|桂枝 9,白芍 9,炙甘草 6,生姜 9,大枣 9
            麻黄汤|1|麻黄 9,桂枝 6,苦杏仁 6,炙甘草 3
            小柴胡汤|2|柴胡 24,黄芩 9,人参 9,炙甘草 9,半夏 9,生姜 9,大枣 12
            逍遥散|2|柴胡 9,当归 9,白芍 9,白术 9,茯苓 9,炙甘草 4.5,生姜 3,薄荷 6
            四君子汤|3|人参 9,白术 9,茯苓 9,炙甘草 6
            四物汤|3|熟地黄 12,当归 9,白芍 9,川芎 6
            六味地黄丸|3|熟地黄 24,山茱萸 12,山药 12,泽泻 9,牡丹皮 9,茯苓 9
            补中益气汤|3|黄芪 18,炙甘草 9,人参 6,当归 3,陈皮 6,升麻 6,柴胡 6,白术 9
            生脉散|3|人参 9,麦冬 9,五味子 6
            二陈汤|4|半夏 15,陈皮 15,茯苓 9,炙甘草 4.5,生姜 3""";

    /** Seed: categories of the classical prescriptions, by pc_id. */
    static final String[] CLASS_NAMES = {"解表剂", "和解剂", "补益剂", "祛痰剂"};

    /** The version every seeded herb and prescription has (the app ships at this version). */
    static final int VER = 1;
    static final String TC_DECOCTION = "1";
    static final String TC_GRANULE = "6";

    static final class Herb {
        final int id;
        final String no;
        final String name;
        final String jianpin;
        final String pinyin;
        final String price;
        final String grainPrice;

        Herb(int id, String name, String jianpin, String pinyin, String price) {
            this.id = id;
            this.no = String.valueOf(1000 + id);
            this.name = name;
            this.jianpin = jianpin;
            this.pinyin = pinyin;
            this.price = price;
            this.grainPrice = String.format(Locale.ROOT, "%.2f", Double.parseDouble(price) * 1.6);
        }
    }

    /** A pharmacy: the forms (tc_id) and granule brands it supplies and the herbs it lacks. */
    static final class Pharmacy {
        final String pyId;
        final String name;
        final int isDefault;
        final List<String> forms;
        final List<String> brands;
        final List<String> lacking;

        Pharmacy(String pyId, String name, int isDefault, List<String> forms, List<String> brands, List<String> lacking) {
            this.pyId = pyId;
            this.name = name;
            this.isDefault = isDefault;
            this.forms = forms;
            this.brands = brands;
            this.lacking = lacking;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("py_id", pyId);
            o.addProperty("name", name);
            o.addProperty("py_name", name);
            o.addProperty("isdefault", isDefault);
            o.addProperty("statu", "0");
            o.addProperty("tcid_str", String.join(",", forms));
            o.addProperty("brandid_str", String.join(",", brands));
            return o;
        }
    }

    /** Seed: the pharmacies; the herbs of herbsinfo.db are those of pharmacy 1 and brand 1. */
    static final List<Pharmacy> PHARMACIES = List.of(
            new Pharmacy("1", "同君中药房", 1, List.of(TC_DECOCTION, TC_GRANULE), List.of("1"), List.of()),
            new Pharmacy("2", "仁和大药房", 0, List.of(TC_DECOCTION), List.of(), List.of("人参", "砂仁")));

    /** Seed: granule brands by brand_id. */
    static final Map<String, String> BRANDS = Map.of("1", "同君颗粒");

    final Map<String, Herb> herbsByNo = new LinkedHashMap<>();
    final Map<String, Herb> herbsByName = new LinkedHashMap<>();
    /** Classical prescriptions: pid -> {pname, pc_id, herbs as [name, grams]}. */
    final Map<String, String[]> classics = new LinkedHashMap<>();

    HerbCatalogue() {
        int id = 0;
        for (String entry : HERBS.split(",")) {
            String[] f = entry.trim().split(" ");
            Herb h = new Herb(++id, f[0], f[1], f[2], f[3]);
            herbsByNo.put(h.no, h);
            herbsByName.put(h.name, h);
        }
        int pid = 0;
        for (String line : CLASSICS.split("\n")) {
            classics.put(String.valueOf(++pid), line.trim().split("\\|"));
        }
    }

    static Pharmacy pharmacy(String pyId) {
        for (Pharmacy p : PHARMACIES) {
            if (p.pyId.equals(pyId)) {
                return p;
            }
        }
        return null;
    }

    /** The herb a row of cruded_json names, by its no or else its id. */
    Herb herbOf(JsonObject row) {
        Herb h = herbsByNo.get(str(row, "no"));
        if (h == null && str(row, "id") != null) {
            h = herbsByNo.get(String.valueOf(1000 + Integer.parseInt(str(row, "id"))));
        }
        return h;
    }

    /** Whether the pharmacy (and, for granules, the brand) supplies this herb. */
    static boolean stocks(Pharmacy p, boolean granule, String brandId, Herb h) {
        return p != null && !p.lacking.contains(h.name) && (!granule || p.brands.contains(brandId));
    }

    /**
     * Prices the rows at the pharmacy (granule prices when granule): each row keeps its weight and
     * decoction notes and gets id, no, name, unit and unit_price; rows the pharmacy lacks go into
     * lacksIdArr / lacksNameArr (a null pharmacy checks nothing). Unknown herbs are dropped.
     */
    JsonObject price(JsonArray rows, String pyId, boolean granule, String brandId) {
        Pharmacy p = pyId == null ? null : pharmacy(pyId);
        JsonArray priced = new JsonArray();
        JsonArray lackIds = new JsonArray();
        JsonArray lackNames = new JsonArray();
        for (JsonElement e : rows == null ? new JsonArray() : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            Herb h = herbOf(row);
            if (h == null) {
                continue;
            }
            row.addProperty("id", String.valueOf(h.id));
            row.addProperty("no", h.no);
            row.addProperty("name", h.name);
            row.addProperty("unit", "g");
            row.addProperty("unit_price", granule ? h.grainPrice : h.price);
            row.addProperty("isnewstandard", "0");
            if (pyId != null && !stocks(p, granule, brandId, h)) {
                lackIds.add(String.valueOf(h.id));
                lackNames.add(h.name);
            }
            priced.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("mcruded_json", priced);
        o.add("lacksIdArr", lackIds);
        o.add("lacksNameArr", lackNames);
        return o;
    }

    /** The rows of a classical prescription as cruded_json (unpriced: no and weight). */
    JsonArray classicRows(String pid) {
        JsonArray rows = new JsonArray();
        for (String herb : classics.get(pid)[2].split(",")) {
            String[] f = herb.split(" ");
            JsonObject row = new JsonObject();
            row.addProperty("no", herbsByName.get(f[0]).no);
            row.addProperty("weight", f[1]);
            rows.add(row);
        }
        return rows;
    }

    /** A herb as the app's HerbsInformationEntity (herbsinfo row when pyId given, else drugNo row). */
    static JsonObject herbInfo(Herb h, String pyId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(h.id));
        o.addProperty("did", String.valueOf(h.id));
        o.addProperty("h_name", h.name);
        o.addProperty("jianpin", h.jianpin);
        o.addProperty("simple_spelling", h.jianpin);
        o.addProperty("full_pinyin", h.pinyin);
        o.addProperty("unit", "g");
        o.addProperty("isdel", "0");
        o.addProperty("h_isgrain", "1");
        o.addProperty("h_ctx", "");
        o.addProperty("brand_id", "1");
        o.addProperty("ver", String.valueOf(VER));
        o.addProperty("no", h.no);
        o.addProperty("py_id", pyId);
        o.addProperty("h_price", h.price);
        o.addProperty("h_grain_price", h.grainPrice);
        o.addProperty("isnewstandard", "0");
        o.addProperty("create_time", "2020-01-01 00:00:00");
        o.addProperty("update_time", "2020-01-01 00:00:00");
        return o;
    }

    /** The herbs newer than the app's version, as HerbsLibraryEntity / BaseHerbsEntity. */
    JsonObject herbsAfter(int ver, String pyId) {
        JsonArray list = new JsonArray();
        if (ver < VER) {
            for (Herb h : herbsByNo.values()) {
                list.add(herbInfo(h, pyId));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxVer", String.valueOf(VER));
        o.add("list", list);
        return o;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }
}
