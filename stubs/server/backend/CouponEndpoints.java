package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The doctors' coupons: the list by state (0 unused, 1 used, 2 expired) and exchanging a redeem
 * code. Coupons come from the server's redeem codes or from its own grants ({@link #grant});
 * paying an order with one marks it used ({@link #use}).
 */
public final class CouponEndpoints {

    /**
     * Seed data, the server's own: the redeem codes it has handed out (each good once) and the
     * coupon each gives: money, remarks, rule, days valid.
     */
    private static final Map<String, String[]> REDEEM_CODES = new LinkedHashMap<>();

    static {
        REDEEM_CODES.put("TJ2024NEW10", new String[]{"10", "新医生见面礼", "满50元可用", "30"});
        REDEEM_CODES.put("TJ2024HERB20", new String[]{"20", "中药节活动券", "满100元可用", "30"});
        REDEEM_CODES.put("TJ2024HERB30", new String[]{"30", "中药节活动券", "满200元可用", "15"});
    }

    private static final long DAY = 86_400_000L;

    private final Backend b;
    private final Store store;
    private final List<Coupon> coupons = new ArrayList<>();
    private final Set<String> usedCodes = new HashSet<>();

    CouponEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    CouponEndpoints register() {
        b.post("getCouponList", this::getCouponList);
        b.post("exchangeCoupon", this::exchangeCoupon);
        return this;
    }

    /** The doctor's coupons, in the order they came. */
    public List<Coupon> of(String uid) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.uid.equals(uid)) {
                list.add(c);
            }
        }
        return list;
    }

    /** How many of the doctor's coupons can still be used. */
    int usableCount(String uid) {
        int n = 0;
        for (Coupon c : of(uid)) {
            n += state(c) == 0 ? 1 : 0;
        }
        return n;
    }

    /** A coupon the server gives the doctor (its own grant), valid between these times. */
    public Coupon grant(Account doctor, String money, String remarks, String rule, long startMillis, long endMillis) {
        synchronized (store) {
            Coupon c = new Coupon();
            c.cu_id = String.valueOf(store.nextId("coupon"));
            c.cid = "0";
            c.uid = doctor.uid;
            c.type = "1";
            c.typeName = "代金券";
            c.money = money;
            c.remarks = remarks;
            c.rule = rule;
            c.start_time = WalletEndpoints.format("yyyy-MM-dd", startMillis);
            c.end_time = WalletEndpoints.format("yyyy-MM-dd", endMillis);
            c.create_time = WalletEndpoints.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            c.statu = "0";
            coupons.add(c);
            return c;
        }
    }

    /** An order paid with this coupon of the doctor's: it is used from now on. */
    public void use(Account doctor, String cuId) {
        synchronized (store) {
            for (Coupon c : of(doctor.uid)) {
                if (c.cu_id.equals(cuId) && state(c) == 0) {
                    c.statu = "1";
                    return;
                }
            }
            throw Backend.fail(1, "优惠券不可用");
        }
    }

    /** {statu, pageSize, lastId, mid} -> {list, overdueNum}: the doctor's coupons in that state, newest first. */
    private Object getCouponList(Call call) {
        Account me = b.requireDoctor(call);
        int statu = call.integer("statu", 0);
        List<Coupon> list = new ArrayList<>();
        int overdue = 0;
        for (Coupon c : of(me.uid)) {
            c.isOverdue = state(c) == 2 ? "1" : "0";
            overdue += state(c) == 2 ? 1 : 0;
            if (state(c) == statu) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((Coupon c) -> Long.parseLong(c.cu_id)).reversed());
        String lastId = call.str("lastId");
        int start = 0;
        for (int i = 0; i < list.size() && lastId != null; i++) {
            if (list.get(i).cu_id.equals(lastId.trim())) {
                start = i + 1;
            }
        }
        int end = Math.min(list.size(), start + Math.max(call.integer("pageSize", 10), 1));
        Map<String, Object> data = new HashMap<>();
        data.put("list", new ArrayList<>(list.subList(Math.min(start, end), end)));
        data.put("overdueNum", overdue);
        return Backend.ok(data).hasNext(end < list.size());
    }

    /** {redeemCode}: the coupon of one of the server's codes, valid from today. */
    private Object exchangeCoupon(Call call) {
        Account me = b.requireDoctor(call);
        String code = call.str("redeemCode") == null ? "" : call.str("redeemCode").trim().toUpperCase();
        String[] gives = REDEEM_CODES.get(code);
        if (gives == null) {
            throw Backend.fail(1, "兑换码不存在");
        }
        if (!usedCodes.add(code)) {
            throw Backend.fail(1, "该兑换码已被使用");
        }
        long now = System.currentTimeMillis();
        grant(me, gives[0], gives[1], gives[2], now, now + Long.parseLong(gives[3]) * DAY);
        return Backend.ok(0, "兑换成功", null);
    }

    /** 0 usable, 1 used, 2 expired (unused past its last day). */
    private static int state(Coupon c) {
        if ("1".equals(c.statu)) {
            return 1;
        }
        return c.end_time.compareTo(WalletEndpoints.format("yyyy-MM-dd", System.currentTimeMillis())) < 0 ? 2 : 0;
    }

    /** A doctor's coupon, under CouponEntity's names. */
    public static final class Coupon {
        public String cu_id;
        public String cid;
        public String uid;
        public String type;
        public String typeName;
        public String money;
        public String isOverdue;
        public String create_time;
        public String statu;
        public String start_time;
        public String end_time;
        public String remarks;
        public String rule;
    }
}
