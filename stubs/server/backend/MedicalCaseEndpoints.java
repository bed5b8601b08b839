package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Medical cases (the orders of written prescriptions, kept in {@link Store#cases}): writing them
 * (addCollMedicalOrder_v2, one case per prescription, held back for the doctor's second signature
 * when herbs of 十八反十九畏 meet), the doctor's paged and searched list, the
 * detail, changes (address, patient, diagnosis), deleting, cancelling and refunding, the unpaid
 * cases written together with one, paying by balance, placing Alipay / WeChat orders, the
 * patient's QR code, sending to the patient, logistics, the patient's evaluation and confirming
 * the medication the pharmacy asks about.
 * <p>
 * Statuses (statu / statuName): 0 待划价 (a photo prescription the pharmacy still prices), 1 待支付,
 * 2 已支付, 3 已取消, 4 调剂中, 5 已配送, 6 已签收, 7 已评价, 9 已退款 (8 退款中 is not used: a refund is
 * made at once). The pharmacy moves paid cases on (4, 5 with the courier's number and tracking, 6)
 * and the patient evaluates them (7) outside the doctor's app; on the server those steps set the
 * case's fields, tracking ("track_time", "track_remark") and evaluation ("comment", under
 * DetailsMedicalDiscussEntity's names): see {@link #ship}, {@link #evaluate}, {@link #askToConfirm}.
 */
public final class MedicalCaseEndpoints {

    static final String[] STATUS_NAMES = {"待划价", "待支付", "已支付", "已取消", "调剂中", "已配送", "已签收",
            "已评价", "退款中", "已退款"};
    /** The server's own freight rule: express orders under FREE_FREIGHT pay FREIGHT. */
    static final BigDecimal FREE_FREIGHT = new BigDecimal("99");
    static final BigDecimal FREIGHT = new BigDecimal("10.00");
    static final String FREIGHT_DESC = "药费满99元包邮，不满99元收取运费10元";
    static final String REMOTE_PROVINCES = "新疆、西藏、青海、内蒙古";
    /** The courier's tracking page of a parcel (?no=its number), the case's logistics_url. */
    static final String LOGISTICS_PAGE = "index.php/web/Logistics/index";
    /**
     * 十八反十九畏, herbs not to be prescribed together, by name: in each rule every herb before "|"
     * against every herb after it (附子, 川乌, 草乌 are 乌头; 炙甘草 is 甘草; 白芍, 赤芍 are 芍药).
     */
    static final String[] INCOMPATIBLE = {"乌头 附子 川乌 草乌|半夏 瓜蒌 贝母 白蔹 白及", "甘草 炙甘草|甘遂 大戟 海藻 芫花",
            "藜芦|人参 沙参 丹参 玄参 苦参 细辛 芍药 白芍 赤芍", "硫黄|朴硝", "水银|砒霜", "狼毒|密陀僧", "巴豆|牵牛",
            "丁香|郁金", "川乌 草乌|犀角", "牙硝|三棱", "官桂|赤石脂", "人参|五灵脂"};

    private final Backend b;
    private final Store store;

    MedicalCaseEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    MedicalCaseEndpoints register() {
        b.post("addCollMedicalOrder_v2", this::addCollMedicalOrderV2);
        b.post("getMedicalOrderLists", this::getMedicalOrderLists);
        b.post("medicalOrderInfo_v2", this::medicalOrderInfoV2);
        b.post("addMedicalOrder", this::addMedicalOrder);
        b.post("orderAppDel", this::orderAppDel);
        b.post("cancellationOrder", this::cancellationOrder);
        b.post("getNotPayOrder", this::getNotPayOrder);
        b.post("getFreightRules", this::getFreightRules);
        b.post("getCouponAndMoney", this::getCouponAndMoney);
        b.post("getUsableCouponList", this::getUsableCouponList);
        b.post("BalancePayment", this::balancePayment);
        b.post("appPayPlaceAnOrder", this::appPayPlaceAnOrder);
        b.post("shareMoQrcode", this::shareMoQrcode);
        b.post("sendToPatInterface", this::sendToPatInterface);
        b.post("getLogisticsNew", this::getLogisticsNew);
        b.post("getCommentByMid", this::getCommentByMid);
        b.post("medicationConfir", this::medicationConfir);
        b.post("delimitPriceDualSigna", this::delimitPriceDualSigna);
        b.page(LOGISTICS_PAGE, "物流信息");
        return this;
    }

    /**
     * The pharmacy's review finds herbs of the case over their dose limit (server side): the doctor
     * is to confirm the medication with the signature (ishas_medconfir "1"); each herb is
     * "name:limit in grams".
     */
    public void askToConfirm(String mid, String title, String... herbLimits) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (String herb : herbLimits) {
                JsonObject item = new JsonObject();
                item.addProperty("h_name", herb.split(":")[0]);
                item.addProperty("limitGrammage", herb.split(":")[1]);
                list.add(item);
            }
            JsonObject overdose = new JsonObject();
            overdose.addProperty("title", title);
            overdose.add("list", list);
            JsonObject confirm = new JsonObject();
            confirm.add("overdoseIdArr", overdose);
            JsonObject c = store.cases.get(mid);
            c.add("medconfir", confirm);
            c.addProperty("ishas_medconfir", "1");
        }
    }

    /**
     * The pharmacy dispenses the paid case and hands it to the courier (server side): 已配送, with
     * the parcel's number, its tracking page and the courier's latest tracking entry.
     */
    public void ship(String mid, String number, String trackTime, String trackRemark) {
        synchronized (store) {
            JsonObject c = store.cases.get(mid);
            c.addProperty("numbers", number);
            c.addProperty("logistics_url", b.baseUrl() + LOGISTICS_PAGE + "?no=" + number);
            c.addProperty("track_time", trackTime);
            c.addProperty("track_remark", trackRemark);
            setStatus(c, 5);
        }
    }

    /** The patient signs for the case's parcel and evaluates it in the patient app (server side): 已评价. */
    public void evaluate(String mid, String patientName, String content, String score) {
        synchronized (store) {
            JsonObject c = store.cases.get(mid);
            JsonObject comment = new JsonObject();
            comment.addProperty("a_id", String.valueOf(store.nextId("comment")));
            comment.addProperty("mid", mid);
            comment.addProperty("by_uid", c.get("d_uid").getAsString());
            comment.addProperty("name", patientName);
            comment.addProperty("content", content);
            comment.addProperty("medical_score", score);
            comment.addProperty("service_score", score);
            comment.addProperty("average_score", score);
            comment.addProperty("create_time", now());
            c.add("comment", comment);
            setStatus(c, 7);
        }
    }

    /**
     * CreateMorePrescriptionReqVO -> {mid}: one case per prescription of moJson (the first one's
     * mid is returned), priced from its herbs (unit_price x weight per dose, times m_num), the
     * doctor's fee m_cost (on the first case) and the freight rule; a photo prescription (m_pic)
     * waits for the pharmacy's price (status 0). The patient's booking oor_id, if any, is 已就诊.
     * With isSign 1, prescriptions holding herbs of 十八反十九畏 are held back: no case, no mid and
     * List their entries (see {@link #incompatible}) until the doctor resubmits them signed (isSign 2).
     */
    private Object addCollMedicalOrderV2(Call call) {
        Account me = b.requireDoctor(call);
        JsonArray moJson = call.body.has("moJson") && call.body.get("moJson").isJsonArray()
                ? call.body.getAsJsonArray("moJson") : new JsonArray();
        if (moJson.size() == 0) {
            throw Backend.fail(1, "请添加处方");
        }
        JsonArray held = call.integer("isSign", 0) == 1 ? incompatible(moJson) : new JsonArray();
        if (held.size() > 0) {
            JsonObject data = new JsonObject();
            data.addProperty("mid", "");
            data.add("List", held);
            return data;
        }
        String group = null;
        for (JsonElement e : moJson) {
            JsonObject pre = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            String mid = String.valueOf(store.nextId("mid"));
            group = group == null ? mid : group;
            c.addProperty("mid", mid);
            c.addProperty("group", group);
            c.addProperty("d_uid", me.uid);
            c.addProperty("d_id", nonEmpty(call.str("d_id"), "0"));
            for (String f : new String[]{"o_id", "oor_id", "p_uid", "pat_id", "m_ctx", "m_note", "new_m_note",
                    "phar_notes", "patient_name", "patient_sex", "patient_age_year", "patient_age_month",
                    "preis_show", "priceinfo_isshow", "express"}) {
                c.addProperty(f, nonEmpty(call.str(f), ""));
            }
            for (String f : new String[]{"patient_visible", "fymx_isshow", "num_isshow", "cfjsf"}) {
                if (call.str(f) != null) {
                    c.addProperty(f, call.integer(f, 0));
                }
            }
            for (String f : new String[]{"py_id", "py_name", "brand_id", "brand_name", "full_m_data", "m_num",
                    "m_take", "m_pic", "numofbags", "is_conversion"}) {
                c.addProperty(f, pre.has(f) && !pre.get(f).isJsonNull() ? pre.get(f).getAsString() : "");
            }
            String full = c.get("full_m_data").getAsString();
            c.addProperty("m_data", full.contains(":") ? full.substring(0, full.indexOf(':')) : full);
            JsonObject preJson = preJson(pre);
            c.add("mcruded_json", herbs(preJson));
            c.addProperty("pre_is_commonly", Backend.text(preJson, "pre_is_commonly"));
            c.addProperty("commonly_preName", Backend.text(preJson, "commonly_preName"));
            c.addProperty("dispatching_type", "1".equals(call.str("dispatching_type")) ? "1" : "2");
            c.addProperty("dispatching", "1".equals(call.str("dispatching_type")) ? "快递" : "自取");
            c.addProperty("express_type", String.valueOf(call.integer("express_type", 0)));
            c.addProperty("diff_price", money(BigDecimal.ZERO));
            c.addProperty("diff_price_title", "差价");
            c.addProperty("production_price", money(BigDecimal.ZERO));
            c.addProperty("m_consultation", money(mid.equals(group) ? amount(call.str("m_cost")) : BigDecimal.ZERO));
            boolean priced = c.get("m_pic").getAsString().isEmpty();
            price(c, priced);
            c.addProperty("serviceTel", "400-000-0000");
            c.addProperty("logistics_url", "");
            c.addProperty("m_addtime", now());
            c.addProperty("update_time", now());
            setStatus(c, priced ? 1 : 0);
            store.cases.put(mid, c);
        }
        JsonObject booking = store.bookings.get(nonEmpty(call.str("oor_id"), ""));
        if (booking != null && me.uid.equals(Backend.text(booking, "d_uid")) && "0".equals(Backend.text(booking, "statu"))) {
            booking.addProperty("statu", "2");
            booking.addProperty("statuName", AppointmentEndpoints.STATUS_NAMES[2]);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mid", group);
        data.put("List", new ArrayList<>());
        return data;
    }

    private static JsonObject preJson(JsonObject pre) {
        return pre.has("preJson") && pre.get("preJson").isJsonObject() ? pre.getAsJsonObject("preJson") : new JsonObject();
    }

    private static JsonArray herbs(JsonObject preJson) {
        return preJson.has("cruded_json") && preJson.get("cruded_json").isJsonArray()
                ? preJson.getAsJsonArray("cruded_json") : new JsonArray();
    }

    /**
     * The 十八反十九畏 check: per prescription of moJson holding herbs not to be prescribed together,
     * the entry AddMedicalCaseListRespVO that the app's signature dialog lists: fatherTitle 处方N,
     * fatherList.eightNineteen with the pairs named in its title and each herb of them with its
     * grams in its list (h_name, limitGrammage); its other groups (overdoseIdArr, externaluseDrink)
     * are left out.
     */
    private static JsonArray incompatible(JsonArray moJson) {
        JsonArray entries = new JsonArray();
        for (int i = 0; i < moJson.size(); i++) {
            Map<String, String> grams = new LinkedHashMap<>();
            for (JsonElement h : herbs(preJson(moJson.get(i).getAsJsonObject()))) {
                grams.put(Backend.text(h.getAsJsonObject(), "name"), Backend.text(h.getAsJsonObject(), "weight"));
            }
            List<String> pairs = new ArrayList<>();
            Map<String, String> named = new LinkedHashMap<>();
            for (String rule : INCOMPATIBLE) {
                String[] sides = rule.split("\\|");
                for (String one : sides[0].split(" ")) {
                    for (String other : sides[1].split(" ")) {
                        if (grams.containsKey(one) && grams.containsKey(other)) {
                            pairs.add(one + "与" + other);
                            named.put(one, grams.get(one));
                            named.put(other, grams.get(other));
                        }
                    }
                }
            }
            if (pairs.isEmpty()) {
                continue;
            }
            JsonArray list = new JsonArray();
            named.forEach((name, weight) -> {
                JsonObject herb = new JsonObject();
                herb.addProperty("h_name", name);
                herb.addProperty("limitGrammage", money(amount(weight)));
                list.add(herb);
            });
            JsonObject group = new JsonObject();
            group.addProperty("title", "十八反十九畏：" + String.join("、", pairs) + "不宜同用");
            group.add("list", list);
            JsonObject fatherList = new JsonObject();
            fatherList.add("eightNineteen", group);
            JsonObject entry = new JsonObject();
            entry.addProperty("fatherTitle", "处方" + (i + 1));
            entry.add("fatherList", fatherList);
            entries.add(entry);
        }
        return entries;
    }

    /**
     * {lastId, pageSize, searchTerm, statu, p_uid} -> the doctor's cases newest first: statu "" all,
     * else that status; searchTerm in the patient's name or phone; p_uid (0: any) that patient's
     * cases only; the page after the case lastId.
     */
    private Object getMedicalOrderLists(Call call) {
        Account me = b.requireDoctor(call);
        int patient = call.integer("p_uid", 0);
        String statu = nonEmpty(call.str("statu"), "");
        String term = nonEmpty(call.str("searchTerm"), "").trim();
        long lastId = parseInt(call.str("lastId"));
        int pageSize = Math.max(1, call.integer("pageSize", 15));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.cases.values()) {
            if (!me.uid.equals(c.get("d_uid").getAsString())
                    || (!statu.isEmpty() && !statu.equals(c.get("statu").getAsString()))
                    || (patient > 0 && !String.valueOf(patient).equals(Backend.text(c, "p_uid")))
                    || (lastId > 0 && Long.parseLong(c.get("mid").getAsString()) >= lastId)
                    || (!term.isEmpty() && !c.get("patient_name").getAsString().contains(term)
                    && !phoneOf(c).contains(term))) {
                continue;
            }
            rows.add(view(c));
        }
        Collections.reverse(rows);
        List<JsonObject> page = rows.subList(0, Math.min(pageSize, rows.size()));
        return Backend.ok(new ArrayList<>(page)).hasNext(rows.size() > pageSize);
    }

    /** {mid, isAdjust} -> the case, with its patient's address as patInfo. */
    private Object medicalOrderInfoV2(Call call) {
        return view(myCase(call, call.str("mid")));
    }

    /**
     * AddMedicalCaseReqVO or PatientInformationReqVO -> {mid}: sets the fields given (address by
     * pat_id, dispatching and express, which price an unpaid case's freight again, diagnosis d_id,
     * the patient's name, sex and age).
     */
    private Object addMedicalOrder(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        for (String f : new String[]{"pat_id", "d_id", "express", "patient_name", "patient_sex",
                "patient_age_year", "patient_age_month", "preis_show"}) {
            if (call.str(f) != null) {
                c.addProperty(f, call.str(f));
            }
        }
        if (call.str("dispatching_type") != null) {
            boolean express = "1".equals(call.str("dispatching_type"));
            c.addProperty("dispatching_type", express ? "1" : "2");
            c.addProperty("dispatching", express ? "快递" : "自取");
            c.addProperty("express_type", String.valueOf(call.integer("express_type", 0)));
            if (status(c) == 1) {
                price(c, true);
            }
        }
        c.addProperty("update_time", now());
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mid", c.get("mid").getAsString());
        return data;
    }

    /** {mid}: removes a case from the doctor's list; a paid case still under way stays. */
    private Object orderAppDel(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        int statu = status(c);
        if (statu == 2 || statu == 4 || statu == 5 || statu == 8) {
            throw Backend.fail(1, "订单进行中，不能删除");
        }
        store.cases.remove(c.get("mid").getAsString());
        return Backend.ok(0, "删除成功", null);
    }

    /**
     * {mid, statu}: 3 cancels a case not yet paid; 8 refunds a paid one not yet dispensed (what was
     * paid from the balance goes back to it) and leaves it 已退款.
     */
    private Object cancellationOrder(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        int to = call.integer("statu", -1);
        int statu = status(c);
        if (to == 3 && (statu == 0 || statu == 1)) {
            setStatus(c, 3);
            return Backend.ok(0, "取消成功", null);
        }
        if (to == 8 && statu == 2) {
            BigDecimal paid = amount(Backend.text(c, "pay_balance"));
            if (paid.signum() > 0) {
                b.wallet.wallet(c.get("d_uid").getAsString())
                        .change("处方订单退款（医案" + c.get("mid").getAsString() + "）", paid, System.currentTimeMillis());
            }
            setStatus(c, 9);
            return Backend.ok(0, "退款成功", null);
        }
        throw Backend.fail(1, "订单状态已变更，请刷新后重试");
    }

    /** {mid} -> {isHas, msgInfo}: whether cases written together with this one are still unpaid. */
    private Object getNotPayOrder(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        int unpaid = 0;
        for (JsonObject other : store.cases.values()) {
            if (other != c && other.get("group").equals(c.get("group")) && status(other) <= 1) {
                unpaid++;
            }
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("isHas", unpaid > 0 ? "1" : "0");
        data.put("msgInfo", unpaid > 0 ? "同时开具的处方中还有" + unpaid + "个未支付，请提醒患者一并支付" : "");
        return data;
    }

    /** {mid} -> {freight_desc, remote_provinces_str}: the server's freight rule. */
    private Object getFreightRules(Call call) {
        myCase(call, call.str("mid"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("freight_desc", FREIGHT_DESC);
        data.put("remote_provinces_str", REMOTE_PROVINCES);
        return data;
    }

    /** {mid} -> {money, couponCount}: the doctor's balance and usable coupons. */
    private Object getCouponAndMoney(Call call) {
        Account me = b.requireDoctor(call);
        BigDecimal money = b.wallet.wallet(me.uid).money;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("money", money(money == null ? BigDecimal.ZERO : money));
        data.put("couponCount", String.valueOf(b.coupons.usableCount(me.uid)));
        return data;
    }

    /** {mid} -> the doctor's coupons that can still be used (unused, not past their last day). */
    private Object getUsableCouponList(Call call) {
        Account me = b.requireDoctor(call);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<CouponEndpoints.Coupon> usable = new ArrayList<>();
        for (CouponEndpoints.Coupon coupon : b.coupons.of(me.uid)) {
            if (!"1".equals(coupon.statu) && coupon.end_time.compareTo(today) >= 0) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    /**
     * {mid, pay_balance, pay_coupon, pay_money, isNotPay, cuId, sign}: isNotPay "1" pays the unpaid
     * case in full from the balance and the coupon cuId (the case becomes 已支付); otherwise the
     * parts are kept until the rest is paid through Alipay or WeChat.
     */
    private Object balancePayment(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        if (status(c) != 1) {
            throw Backend.fail(1, "订单状态已变更，请刷新后重试");
        }
        BigDecimal balance = amount(call.str("pay_balance"));
        BigDecimal coupon = amount(call.str("pay_coupon"));
        BigDecimal rest = amount(call.str("pay_money"));
        if (balance.add(coupon).add(rest).compareTo(amount(Backend.text(c, "oprice"))) != 0 || balance.signum() < 0) {
            throw Backend.fail(1, "支付金额有误");
        }
        WalletEndpoints.Wallet w = b.wallet.wallet(c.get("d_uid").getAsString());
        if (balance.compareTo(w.money == null ? BigDecimal.ZERO : w.money) > 0) {
            throw Backend.fail(1, "余额不足");
        }
        boolean paid = "1".equals(call.str("isNotPay")) && rest.signum() == 0;
        String cuId = nonEmpty(call.str("cuId"), "");
        if (paid && !cuId.isEmpty()) {
            b.coupons.use(store.accountsByUid.get(c.get("d_uid").getAsString()), cuId);
        }
        c.addProperty("pay_balance", money(balance));
        c.addProperty("pay_coupon", money(coupon));
        c.addProperty("pay_money", money(rest));
        if (paid) {
            if (balance.signum() > 0) {
                w.change("余额支付处方订单（医案" + c.get("mid").getAsString() + "）", balance.negate(),
                        System.currentTimeMillis());
            }
            c.addProperty("paytype", "3");
            c.addProperty("pay_time", now());
            setStatus(c, 2);
        }
        return Backend.ok(0, "支付成功", null);
    }

    /**
     * {type 1 Alipay / 2 WeChat, secretPayInfo: 3DES of payEntity} -> the order to hand to that
     * payment app; the case stays unpaid until the payment provider reports the payment.
     */
    private Object appPayPlaceAnOrder(Call call) {
        JsonObject pay = b.decrypt(call, "secretPayInfo");
        JsonObject c = myCase(call, Backend.text(pay, "mid"));
        if (status(c) != 1) {
            throw Backend.fail(1, "订单状态已变更，请刷新后重试");
        }
        BigDecimal money = amount(Backend.text(pay, "payMoney"));
        if (money.signum() <= 0 || money.add(amount(Backend.text(pay, "payBalance"))).add(amount(Backend.text(pay, "payCoupon")))
                .compareTo(amount(Backend.text(c, "oprice"))) != 0) {
            throw Backend.fail(1, "支付金额有误");
        }
        String type = call.str("type");
        String tradeNo = "P" + System.currentTimeMillis() + store.nextId("trade");
        c.addProperty("paynum", tradeNo);
        c.addProperty("paytype", type);
        if ("1".equals(type)) {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + money(money) + "&subject=" + "处方订单" + c.get("mid").getAsString());
            return data;
        }
        if ("2".equals(type)) {
            Map<String, String> app = new LinkedHashMap<>();
            app.put("appid", "wx0000000000000000");
            app.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            app.put("package", "Sign=WXPay");
            app.put("partnerid", "1000000000");
            app.put("prepayid", "wx" + tradeNo);
            app.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            app.put("sign", Integer.toHexString((tradeNo + money(money)).hashCode()));
            Map<String, Object> orderInfo = new LinkedHashMap<>();
            orderInfo.put("notify_url", b.baseUrl() + "index.php/Home/Notify/wechat");
            orderInfo.put("app_response", app);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfo", orderInfo);
            return data;
        }
        throw Backend.fail(1, "支付方式不正确");
    }

    /** {mid} -> {qrUrl}: a QR-code picture of the case's payment page for the patient to scan. */
    private Object shareMoQrcode(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        String file = "qrcode/" + c.get("mid").getAsString() + ".png";
        store.files.put(file, Backend.qrPng(b.baseUrl() + "index.php/web/Pay/index?mid=" + c.get("mid").getAsString()));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("qrUrl", b.baseUrl() + Backend.UPLOADS_PATH.substring(1) + file);
        return data;
    }

    /** {tel, mid}: sends the case to the patient's phone to pay for it. */
    private Object sendToPatInterface(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        String tel = call.str("tel");
        if (tel == null || !tel.matches(AccountEndpoints.TEL_REGULAR)) {
            throw Backend.fail(1, "手机号格式不正确");
        }
        c.addProperty("utel", tel);
        return Backend.ok(0, "发送成功", "");
    }

    /** {express_type, express, py_id, no} -> {newTime, remark}: the latest tracking of that parcel. */
    private Object getLogisticsNew(Call call) {
        Account me = b.requireDoctor(call);
        String no = nonEmpty(call.str("no"), "");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("newTime", "");
        data.put("remark", "");
        for (JsonObject c : store.cases.values()) {
            if (me.uid.equals(Backend.text(c, "d_uid")) && !no.isEmpty()
                    && (no.equals(Backend.text(c, "numbers")) || no.equals(Backend.text(c, "express_tel")))) {
                data.put("newTime", Backend.text(c, "track_time"));
                data.put("remark", Backend.text(c, "track_remark"));
            }
        }
        return data;
    }

    /** {mid} -> the patient's evaluation of the case. */
    private Object getCommentByMid(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        if (!c.has("comment")) {
            throw Backend.fail(1, "暂无评价");
        }
        return c.get("comment");
    }

    /** {mid} -> what the pharmacy asks the doctor to confirm (FatherListItemRespVO's names). */
    private Object medicationConfir(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        if (!"1".equals(Backend.text(c, "ishas_medconfir"))) {
            throw Backend.fail(1, "该处方无需确认用药");
        }
        return c.get("medconfir");
    }

    /** {mid}: the doctor confirms the medication with the signature -> {fileName} of the signature. */
    private Object delimitPriceDualSigna(Call call) {
        JsonObject c = myCase(call, call.str("mid"));
        String sign = b.signatures.signSrc(b.requireDoctor(call));
        if (sign == null) {
            throw Backend.fail(1, "请先签名");
        }
        if (!"1".equals(Backend.text(c, "ishas_medconfir"))) {
            throw Backend.fail(1, "该处方无需确认用药");
        }
        c.addProperty("ishas_medconfir", "2");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("fileName", sign.substring(sign.lastIndexOf('/') + 1));
        return data;
    }

    /** The case with this mid if it is the calling doctor's; otherwise fails. */
    private JsonObject myCase(Call call, String mid) {
        Account me = b.requireDoctor(call);
        JsonObject c = mid == null ? null : store.cases.get(mid.trim());
        if (c == null || !me.uid.equals(c.get("d_uid").getAsString())) {
            throw Backend.fail(1, "医案不存在");
        }
        return c;
    }

    /** The case as the app reads it: with patient_age and its address as patInfo. */
    private JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        String year = Backend.text(c, "patient_age_year");
        String month = Backend.text(c, "patient_age_month");
        v.addProperty("patient_age", (year.isEmpty() ? "" : year + "岁") + (month.isEmpty() ? "" : month + "月"));
        JsonObject address = store.patientAddresses.get(Backend.text(c, "pat_id"));
        if (address != null) {
            v.add("patInfo", address.deepCopy());
        }
        return v;
    }

    private String phoneOf(JsonObject c) {
        JsonObject address = store.patientAddresses.get(Backend.text(c, "pat_id"));
        return Backend.text(c, "utel") + " " + (address == null ? "" : Backend.text(address, "ptel"));
    }

    /**
     * Prices the case from its herbs (unit_price x weight per dose, times m_num), the doctor's fee
     * and the freight rule; until the pharmacy has priced a photo prescription, oprice is "0".
     */
    private static void price(JsonObject c, boolean priced) {
        BigDecimal perDose = BigDecimal.ZERO;
        for (JsonElement h : c.getAsJsonArray("mcruded_json")) {
            JsonObject herb = h.getAsJsonObject();
            perDose = perDose.add(amount(Backend.text(herb, "unit_price")).multiply(amount(Backend.text(herb, "weight"))));
        }
        BigDecimal materials = perDose.multiply(BigDecimal.valueOf(Math.max(1, parseInt(Backend.text(c, "m_num")))));
        BigDecimal freight = priced && "1".equals(Backend.text(c, "dispatching_type"))
                && materials.compareTo(FREE_FREIGHT) < 0 ? FREIGHT : BigDecimal.ZERO;
        c.addProperty("materials_price", money(materials));
        c.addProperty("base_price", money(materials));
        c.addProperty("freight", money(freight));
        c.addProperty("oprice", priced ? money(materials.add(amount(Backend.text(c, "m_consultation"))).add(freight)) : "0");
    }

    static void setStatus(JsonObject c, int statu) {
        c.addProperty("statu", String.valueOf(statu));
        c.addProperty("statuName", STATUS_NAMES[statu]);
        c.addProperty("update_time", now());
    }

    private static int status(JsonObject c) {
        return Integer.parseInt(c.get("statu").getAsString());
    }



    private static String nonEmpty(String s, String fallback) {
        return s == null || s.isEmpty() ? fallback : s;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
