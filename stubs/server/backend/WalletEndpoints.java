package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToLongFunction;

/**
 * The doctor's wallet: the balance and its changes, the withdrawal accounts, withdrawal
 * applications, invoice applications for paid medical cases (the orders of the prescriptions
 * written, {@link Store#cases}) and the bill statistics over them. Patients pay their cases outside
 * the doctor's app; {@link #patientPaid} records such a payment the way the server does, and the
 * doctor's fee of the case goes into the wallet.
 */
public final class WalletEndpoints {

    /** The server's own settings: the fee of one withdrawal and the least amount, in yuan. */
    static final BigDecimal POUNDAGE = new BigDecimal("2.00");
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("100");
    /** getSendNum's type of the withdrawal code. */
    static final int SMS_WITHDRAW = 4;
    /** Statuses of a paid case, and the form of its pay_time (MedicalCaseEndpoints'). */
    private static final Set<String> PAID = new HashSet<>(Arrays.asList("2", "4", "5", "6", "7"));
    private static final String PAY_TIME = "yyyy-MM-dd HH:mm";
    static final String PENDING_MESSAGE = "您有一笔提现正在审核中，请审核后再申请";
    /**
     * The server's own list of account kinds offered for withdrawals (getAccountType). Its text
     * holds no ASCII punctuation: the app reads the reply back through its Map's toString.
     */
    private static final String[] ACCOUNT_KINDS = {"银行卡", "支付宝", "微信"};
    private static final String ACCOUNT_INSTRUCTION = "提现申请审核通过后1至3个工作日内到账";

    private final Backend b;
    private final Store store;
    private final Map<String, Wallet> wallets = new HashMap<>();

    WalletEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
    }

    WalletEndpoints register() {
        b.post("getMoney", this::getMoney);
        b.post("getWalletDetail", this::getWalletDetail);
        b.post("getAccountType", this::getAccountType);
        b.post("getAccountLists", this::getAccountLists);
        b.post("getNewAccount", this::getNewAccount);
        b.post("addAccount", this::addAccount);
        b.post("delAccount", this::delAccount);
        b.post("isCanWithdraw", this::isCanWithdraw);
        b.post("withdrawCash", this::withdrawCash);
        b.post("withdrawNew", this::withdrawNew);
        b.post("getKpOrderList", this::getKpOrderList);
        b.post("addInvoice", this::addInvoice);
        b.post("getStatistics", this::getStatistics);
        b.page("index.php/home/user/wCashRules", "提现规则");
        return this;
    }

    /** The wallet of the doctor with this uid (empty until money comes in or an account is added). */
    public Wallet wallet(String uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    /**
     * The patient paid the unpaid case in the patient app at that time (server side): the case is
     * 已支付 and its doctor's fee (m_consultation) goes into the doctor's wallet.
     */
    public void patientPaid(String mid, long paidAtMillis) {
        synchronized (store) {
            JsonObject c = store.cases.get(mid);
            if (c == null || !"1".equals(c.get("statu").getAsString())) {
                throw new IllegalStateException("no unpaid case " + mid);
            }
            c.addProperty("paytype", "2");
            c.addProperty("pay_money", c.get("oprice").getAsString());
            c.addProperty("pay_time", format(PAY_TIME, paidAtMillis));
            MedicalCaseEndpoints.setStatus(c, 2);
            BigDecimal fee = new BigDecimal(Backend.text(c, "m_consultation"));
            if (fee.signum() > 0) {
                wallet(c.get("d_uid").getAsString()).change(
                        "患者" + Backend.text(c, "patient_name") + "支付诊金（医案" + mid + "）", fee, paidAtMillis);
            }
        }
    }

    /** {} -> {money, couponCount, poundage}; money is empty while the wallet never had money. */
    private Object getMoney(Call call) {
        Account me = b.requireDoctor(call);
        Wallet w = wallet(me.uid);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("money", w.money == null ? "" : money(w.money));
        data.put("couponCount", String.valueOf(b.coupons.usableCount(me.uid)));
        data.put("poundage", money(POUNDAGE));
        return data;
    }

    /** {startTime, endTime (yyyy-MM-dd), lastId, pageSize} -> the balance changes, newest first. */
    private Object getWalletDetail(Call call) {
        Account me = b.requireDoctor(call);
        return page(wallet(me.uid).changes, call, "startTime", "endTime", c -> c.at, c -> c.id, c -> c);
    }

    private Object getAccountType(Call call) {
        b.requireDoctor(call);
        List<Map<String, Object>> lists = new ArrayList<>();
        for (int i = 0; i < ACCOUNT_KINDS.length; i++) {
            Map<String, Object> kind = new LinkedHashMap<>();
            kind.put("id", i + 1);
            kind.put("name", ACCOUNT_KINDS[i]);
            kind.put("isShow", 1);
            lists.add(kind);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("instruction", ACCOUNT_INSTRUCTION);
        data.put("lists", lists);
        return data;
    }

    /** The doctor's withdrawal accounts, newest first. */
    private Object getAccountLists(Call call) {
        List<BankAccount> list = new ArrayList<>(wallet(b.requireDoctor(call).uid).accounts);
        java.util.Collections.reverse(list);
        return list;
    }

    /** The account added last, or null when there is none. */
    private Object getNewAccount(Call call) {
        List<BankAccount> list = wallet(b.requireDoctor(call).uid).accounts;
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** {type (1 bank card, 2 Alipay, 3 WeChat), name, accountNum, depositBank, depositBankCode}. */
    private Object addAccount(Call call) {
        Account me = b.requireDoctor(call);
        String type = call.str("type");
        String name = trimmed(call.str("name"));
        String number = trimmed(call.str("accountNum"));
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            throw Backend.fail(1, "账户类型不正确");
        }
        if (name.isEmpty() || number.isEmpty() || ("1".equals(type) && trimmed(call.str("depositBank")).isEmpty())) {
            throw Backend.fail(1, "请填写完整的账户信息");
        }
        Wallet w = wallet(me.uid);
        for (BankAccount a : w.accounts) {
            if (a.accountnum.equals(number)) {
                throw Backend.fail(1, "该账户已添加");
            }
        }
        BankAccount a = new BankAccount();
        a.id = String.valueOf(store.nextId("bankAccount"));
        a.uid = me.uid;
        a.type = type;
        a.name = name;
        a.accountnum = number;
        a.depositbank = trimmed(call.str("depositBank"));
        a.depositbankcode = trimmed(call.str("depositBankCode"));
        a.isdel = "0";
        a.createtime = a.updatetime = Backend.now();
        w.accounts.add(a);
        return Backend.ok(0, "添加成功", null);
    }

    /** {id}: removes one of the doctor's accounts. */
    private Object delAccount(Call call) {
        Account me = b.requireDoctor(call);
        String id = call.str("id");
        if (!wallet(me.uid).accounts.removeIf(a -> a.id.equals(id))) {
            throw Backend.fail(1, "账户不存在");
        }
        return Backend.ok(0, "删除成功", null);
    }

    /** {} -> {isCan, msg}: one application at a time waits for review. */
    private Object isCanWithdraw(Call call) {
        Account me = b.requireDoctor(call);
        Map<String, Object> data = new LinkedHashMap<>();
        boolean pending = wallet(me.uid).hasPendingWithdrawal();
        data.put("isCan", !pending);
        data.put("msg", pending ? PENDING_MESSAGE : "");
        return data;
    }

    /**
     * {bank, codeNum, depositBankCode, money, sign, wname, wnumber} -> {msg}: an application to
     * withdraw to one of the doctor's accounts, checked against the withdrawal SMS code; the
     * amount and the fee leave the balance at once (when both exceed it, the balance less the
     * fee is paid out).
     */
    private Object withdrawCash(Call call) {
        Account me = b.requireDoctor(call);
        Store.Sms sms = store.smsCodes.get(me.tel);
        String code = trimmed(call.str("codeNum"));
        if (sms == null || sms.type != SMS_WITHDRAW || !sms.code.equals(code)) {
            throw Backend.fail(1, "验证码不正确,请重新输入!");
        }
        Wallet w = wallet(me.uid);
        if (w.hasPendingWithdrawal()) {
            throw Backend.fail(1, PENDING_MESSAGE);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(trimmed(call.str("money")));
        } catch (NumberFormatException e) {
            throw Backend.fail(1, "提现金额不正确");
        }
        if (amount.compareTo(MIN_WITHDRAW) < 0) {
            throw Backend.fail(1, "提现金额不能少于100元");
        }
        if (w.money == null || amount.compareTo(w.money) > 0) {
            throw Backend.fail(1, "余额不足");
        }
        if (amount.add(POUNDAGE).compareTo(w.money) > 0) {
            // The rest can't pay the fee as well (the app asked the doctor): the fee comes out of it.
            amount = w.money.subtract(POUNDAGE);
        }
        String number = trimmed(call.str("wnumber"));
        if (w.accounts.stream().noneMatch(a -> a.accountnum.equals(number))) {
            throw Backend.fail(1, "请选择提现账户");
        }
        store.smsCodes.remove(me.tel);
        long at = System.currentTimeMillis();
        w.change("提现", amount.negate(), at);
        w.change("提现手续费", POUNDAGE.negate(), at);
        Withdrawal d = new Withdrawal();
        d.wid = String.valueOf(store.nextId("withdrawal"));
        d.uid = me.uid;
        d.bank = trimmed(call.str("bank"));
        d.wname = trimmed(call.str("wname"));
        d.wnumber = number;
        d.wmoney = money(amount);
        d.wstate = "1";
        d.wtel = me.tel;
        d.wtime = String.valueOf(at / 1000);
        d.wtimeStr = format("yyyy-MM-dd HH:mm:ss", at);
        d.lastmoney = money(w.money);
        d.at = at;
        w.withdrawals.add(d);
        Map<String, String> data = new HashMap<>();
        data.put("msg", "提现申请已提交，请等待审核");
        return data;
    }

    /** {startTime, endTime, lastId, pageSize} -> the withdrawal applications, newest first. */
    private Object withdrawNew(Call call) {
        Account me = b.requireDoctor(call);
        return page(wallet(me.uid).withdrawals, call, "startTime", "endTime", d -> d.at, d -> d.wid, d -> d);
    }

    /**
     * {lastId, pageSize, patientName} -> the doctor's paid cases not invoiced yet, newest first,
     * under InvoiceEntity's names (oid is the case's mid).
     */
    private Object getKpOrderList(Call call) {
        Account me = b.requireDoctor(call);
        String name = trimmed(call.str("patientName"));
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject c : paidCases(me.uid)) {
            if (!"1".equals(Backend.text(c, "is_kaipiao"))
                    && Backend.text(c, "patient_name").contains(name)) {
                open.add(c);
            }
        }
        return page(open, call, null, null, WalletEndpoints::paidAt, c -> c.get("mid").getAsString(), c -> {
            JsonObject o = new JsonObject();
            o.addProperty("oid", c.get("mid").getAsString());
            o.addProperty("mid", c.get("mid").getAsString());
            o.addProperty("d_uid", c.get("d_uid").getAsString());
            o.addProperty("hzName", Backend.text(c, "patient_name"));
            o.addProperty("symptom", Backend.text(c, "m_ctx"));
            o.addProperty("oprice", Backend.text(c, "oprice"));
            o.addProperty("otime", String.valueOf(paidAt(c) / 1000));
            o.addProperty("paytype", Backend.text(c, "paytype"));
            o.addProperty("materials_price", Backend.text(c, "materials_price"));
            o.addProperty("consultation_price", Backend.text(c, "m_consultation"));
            o.addProperty("production_price", Backend.text(c, "production_price"));
            o.addProperty("is_kaipiao", "0");
            return o;
        });
    }

    /**
     * {invoice_oIdStr "12, 15", invoice_money, invoice_type (0 e-mail, 1 paper to a receiver),
     * invoice_titletype (0 person, 1 company), invoice_title, invoice_ic, invoice_email,
     * invoice_takename, invoice_taketel, invoice_takeaddress1/2, code_p/c/a}: an invoice
     * application for the doctor's own paid, not yet invoiced cases (by mid).
     */
    private Object addInvoice(Call call) {
        Account me = b.requireDoctor(call);
        Wallet w = wallet(me.uid);
        List<JsonObject> cases = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> paid = paidCases(me.uid);
        for (String oid : trimmed(call.str("invoice_oIdStr")).split(",")) {
            JsonObject c = store.cases.get(oid.trim());
            if (c == null || !paid.contains(c) || "1".equals(Backend.text(c, "is_kaipiao"))
                    || cases.contains(c)) {
                throw Backend.fail(1, "订单不存在或已开票");
            }
            cases.add(c);
            total = total.add(new BigDecimal(c.get("oprice").getAsString()));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(trimmed(call.str("invoice_money")));
        } catch (NumberFormatException e) {
            throw Backend.fail(1, "开票金额不正确");
        }
        if (amount.signum() <= 0 || amount.compareTo(total) > 0) {
            throw Backend.fail(1, "开票金额不能大于订单总金额");
        }
        Invoice inv = new Invoice();
        inv.type = call.str("invoice_type");
        inv.titletype = call.str("invoice_titletype");
        inv.title = trimmed(call.str("invoice_title"));
        inv.ic = trimmed(call.str("invoice_ic"));
        inv.email = trimmed(call.str("invoice_email"));
        inv.takename = trimmed(call.str("invoice_takename"));
        inv.taketel = trimmed(call.str("invoice_taketel"));
        inv.takeaddress = trimmed(call.str("invoice_takeaddress1")) + " " + trimmed(call.str("invoice_takeaddress2"));
        boolean paper = "1".equals(inv.type);
        if (inv.title.isEmpty() || ("1".equals(inv.titletype) && inv.ic.isEmpty())
                || (paper ? inv.takename.isEmpty() || inv.taketel.isEmpty() : inv.email.isEmpty())) {
            throw Backend.fail(1, "请填写完整的开票信息");
        }
        inv.id = String.valueOf(store.nextId("invoice"));
        inv.money = money(amount);
        for (JsonObject c : cases) {
            c.addProperty("is_kaipiao", "1");
            inv.oids.add(c.get("mid").getAsString());
        }
        w.invoices.add(inv);
        return Backend.ok(0, "提交成功", null);
    }

    /**
     * {type, start, end ("yyyy-MM-dd HH:mm:ss")} -> the doctor's cases paid in that time: turnover,
     * materials, the doctor's fees (income), prescriptions and patients.
     */
    private Object getStatistics(Call call) {
        Account me = b.requireDoctor(call);
        long from = time(call.str("start"), "yyyy-MM-dd HH:mm:ss", 0);
        long to = time(call.str("end"), "yyyy-MM-dd HH:mm:ss", Long.MAX_VALUE);
        BigDecimal turnover = BigDecimal.ZERO;
        BigDecimal materials = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        int count = 0;
        Set<String> patients = new HashSet<>();
        for (JsonObject c : paidCases(me.uid)) {
            if (paidAt(c) >= from && paidAt(c) <= to) {
                turnover = turnover.add(new BigDecimal(c.get("oprice").getAsString()));
                materials = materials.add(new BigDecimal(Backend.text(c, "materials_price")));
                income = income.add(new BigDecimal(Backend.text(c, "m_consultation")));
                count++;
                patients.add(Backend.text(c, "patient_name"));
            }
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("turnover", money(turnover));
        data.put("materialsPrice", money(materials));
        data.put("income", money(income));
        data.put("prescriptions", String.valueOf(count));
        data.put("seePatients", String.valueOf(patients.size()));
        return data;
    }

    /**
     * One page of the records, newest first: those in the body's date range (yyyy-MM-dd, whole
     * days; none when the field names are null), after the record whose id is lastId, pageSize of
     * them; hasNext when more follow.
     */
    private <T> Reply page(List<T> records, Call call, String startField, String endField,
                           ToLongFunction<T> at, Function<T, String> id, Function<T, Object> view) {
        long from = startField == null ? 0 : time(call.str(startField), "yyyy-MM-dd", 0);
        long to = endField == null ? Long.MAX_VALUE : time(call.str(endField), "yyyy-MM-dd", Long.MAX_VALUE - 86_400_000L)
                + 86_400_000L - 1;
        List<T> list = new ArrayList<>();
        for (T r : records) {
            if (at.applyAsLong(r) >= from && at.applyAsLong(r) <= to) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong(at).thenComparingLong(r -> Long.parseLong(id.apply(r))).reversed());
        String lastId = trimmed(call.str("lastId"));
        int start = 0;
        for (int i = 0; i < list.size() && !lastId.isEmpty(); i++) {
            if (id.apply(list.get(i)).equals(lastId)) {
                start = i + 1;
            }
        }
        int size = call.integer("pageSize", 15);
        int end = Math.min(list.size(), start + Math.max(size, 1));
        List<Object> data = new ArrayList<>();
        for (T r : list.subList(Math.min(start, end), end)) {
            data.add(view.apply(r));
        }
        return Backend.ok(data).hasNext(end < list.size());
    }

    /** The doctor's cases that were paid (已支付 and the later steps of the pharmacy and the patient). */
    private List<JsonObject> paidCases(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.cases.values()) {
            if (uid.equals(Backend.text(c, "d_uid")) && PAID.contains(Backend.text(c, "statu"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static long paidAt(JsonObject c) {
        return time(Backend.text(c, "pay_time"), PAY_TIME, 0);
    }

    private static long time(String text, String pattern, long fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw Backend.fail(1, "日期格式不正确");
        }
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(millis);
    }


    /** One doctor's money, accounts, withdrawals and invoices. */
    public static final class Wallet {
        /** Null while the wallet never had money. */
        public BigDecimal money;
        public final List<Change> changes = new ArrayList<>();
        public final List<BankAccount> accounts = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Invoice> invoices = new ArrayList<>();
        private long nextChange;

        /** Adds the amount to the balance (a negative one takes it off) as a change made at that time. */
        void change(String depict, BigDecimal amount, long at) {
            money = (money == null ? BigDecimal.ZERO : money).add(amount);
            Change c = new Change();
            c.id = String.valueOf(++nextChange);
            c.depict = depict;
            c.changemoney = (amount.signum() > 0 ? "+" : "") + money(amount);
            c.balance = money(money);
            c.createtime = format("yyyy-MM-dd HH:mm:ss", at);
            c.at = at;
            changes.add(c);
        }

        boolean hasPendingWithdrawal() {
            return withdrawals.stream().anyMatch(d -> "1".equals(d.wstate));
        }
    }

    /** A balance change, under MoneyEntity's names. */
    public static final class Change {
        public String id;
        public String depict;
        public String changemoney;
        public String balance;
        public String createtime;
        transient long at;
    }

    /** A withdrawal account, under AccountEntity's names. */
    public static final class BankAccount {
        public String id;
        public String uid;
        public String type;
        public String name;
        public String accountnum;
        public String depositbank;
        public String depositbankcode;
        public String isdel;
        public String createtime;
        public String updatetime;
    }

    /** A withdrawal application (wstate 1 applied, 2 paid out, 3 refused), CashwithdrawaldetailEntity's names. */
    public static final class Withdrawal {
        public String wid;
        public String uid;
        public String bank;
        public String wname;
        public String wnumber;
        public String wmoney;
        public String wstate;
        public String wtel;
        public String wtime;
        public String wtimeStr;
        public String lastmoney;
        transient long at;
    }

    /** An invoice application for some paid cases (oids: their mids). */
    public static final class Invoice {
        public String id;
        public String money;
        public String type;
        public String titletype;
        public String title;
        public String ic;
        public String email;
        public String takename;
        public String taketel;
        public String takeaddress;
        public final List<String> oids = new ArrayList<>();
    }
}
