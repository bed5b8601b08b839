package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, the host behind ApiBaseConstants.BASE_URL, which can't be had.
 * It runs in the test's own process on the JDK's HttpServer, on 127.0.0.1 and a free port, and
 * does the real work in memory: it keeps what the app sends (in {@link Store} and in the domain
 * modules) and answers from that state.
 * <ul>
 * <li>POST {@value #API_PATH}NAME: the endpoint registered under NAME (the name in HttpApi's
 * {@code @POST("NAME")}), with the JSON body or the multipart parts. The reply is the
 * BaseResponseVO envelope {@code {"success","code","message","data","hasNext"}}: an endpoint's
 * return value becomes {@code data} with success true and code 0 (or a {@link Reply} given as it
 * is, see {@link #ok(int, String, Object)}); a thrown {@link Fail} becomes success false with its
 * code and message (code -1: the login ran out, the app logs out). An unknown NAME answers
 * success false, code 404.</li>
 * <li>GET on the pages (agreement, rules...): a small HTML page with its title; a page of items
 * by id (an article, an activity) shows the title and content of the item its id names, an id
 * the page doesn't hold answers 404 like any missing page; GET
 * {@value #UPLOADS_PATH}FOLDER/FILE: a file an upload stored ({@link Store#saveFile}), FOLDER
 * "zhengshu" is PIC_URL, "chufang" CHUFANG_PIC_URL.</li>
 * <li>Baidu's recognition paths ({@link BaiduAi}), the address the app's Baidu setting is
 * pointed at.</li>
 * </ul>
 * Start: {@code Backend backend = new Backend().start();} then point the app at
 * {@link #baseUrl()} the way the app itself does, through DevModeActivity (the test harness
 * AppRun.startBackend() does both); {@link #close()} stops it. What a phone would receive, the SMS
 * codes, is read with {@link #smsCodeFor(String)}.
 * <p>
 * Adding endpoints: one class per domain (like {@link AccountEndpoints}), constructed with this
 * Backend, keeping its own records in its fields (state several domains share goes into
 * {@link Store}); its register() calls {@code b.post("name", this::method)} once per endpoint, and
 * the constructor below gets one line {@code new XxxEndpoints(this).register();}. A method takes a
 * {@link Call} (body fields, headers, parts) and returns the data:
 * <pre>
 * private Object getFoo(Call call) {
 *     Account me = b.requireDoctor(call);          // token check, code -1 when unknown
 *     String id = call.str("id");                   // JSON field of the body
 *     if (id == null) throw Backend.fail(1, "参数错误");
 *     return ...;                                    // becomes "data"
 * }
 * </pre>
 * Requests are handled one at a time under the Store's lock, so endpoints need no locking of
 * their own.
 */
public class Backend implements AutoCloseable {

    public static final String API_PATH = "/index.php/Home/apiNew/";
    public static final String UPLOADS_PATH = "/Public/Uploads/";
    /** Code of a business error that asks the app to log in again. */
    public static final int LOGIN_EXPIRED = -1;

    public final Store store = new Store();
    final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The pages by path: the query's parameters -> {title, content}, null when there is no such page. */
    private final Map<String, Function<Map<String, String>, String[]>> pages = new HashMap<>();
    private HttpServer server;
    /** The doctors' wallets (balance, accounts, withdrawals, paid orders, invoices) and coupons. */
    public final WalletEndpoints wallet;
    public final CouponEndpoints coupons;
    /** Medical cases: the pharmacy's and the patients' steps on them (ship, evaluate). */
    public final MedicalCaseEndpoints medicalCases;
    /** Diagnoses and the catalogue of their choices. */
    public final DiagnosisEndpoints diagnoses;
    /** The main screen and home page (releases, announcement box, articles) and the message centre. */
    public final HomeEndpoints home;
    public final MessageEndpoints messages;
    /** The doctors' address books (patients, colleagues) and their organisations' staff. */
    public final AddressBookEndpoints addressBook;
    /** The doctors' own profiles and certification (the platform's review: approve). */
    public final ProfileEndpoints profiles;
    /** Organisations (registering one, review, joining, bookings) and their doctors' schedules. */
    public final OrganizationEndpoints organizations;
    public final ScheduleEndpoints schedules;
    /** Doctors' own visits: their places and the week's slots. */
    public final VisitEndpoints visits;
    /** Doctors' own prescriptions and note templates; delivery addresses; signatures. */
    public final PrescriptionTemplateEndpoints prescriptions;
    public final ShippingAddressEndpoints shippingAddresses;
    public final SignatureEndpoints signatures;
    /** Feedback conversations (the staff's replies) and the settings' requests (account cancelling). */
    public final FeedbackEndpoints feedback;
    public final SettingEndpoints settings;

    public Backend() {
        page("index.php/Home/User/agreement.html", "用户协议与隐私政策");
        page("index.php/Home/User/userAgreement.html", "用户协议");
        page("index.php/Home/User/rules.html", "隐私政策");
        page("index.php/Home/User/activityrules", "活动规则");
        page("index.php/web/SinglePage/expressDescription.html", "快递说明");
        page("index.php/web/SinglePage/newmedparticle.html", "中药配方颗粒国标省标产品临床使用指引");
        new AccountEndpoints(this).register();
        home = new HomeEndpoints(this).register();
        messages = new MessageEndpoints(this).register();
        wallet = new WalletEndpoints(this).register();
        coupons = new CouponEndpoints(this).register();
        medicalCases = new MedicalCaseEndpoints(this).register();
        diagnoses = new DiagnosisEndpoints(this).register();
        new AppointmentEndpoints(this).register();
        addressBook = new AddressBookEndpoints(this).register();
        organizations = new OrganizationEndpoints(this).register();
        schedules = new ScheduleEndpoints(this, organizations).register();
        visits = new VisitEndpoints(this).register();
        new ServiceEndpoints(this).register();
        profiles = new ProfileEndpoints(this).register();
        HerbCatalogue herbCatalogue = new HerbCatalogue();
        new PrescriptionEndpoints(this, herbCatalogue).register();
        prescriptions = new PrescriptionTemplateEndpoints(this, herbCatalogue).register();
        shippingAddresses = new ShippingAddressEndpoints(this).register();
        signatures = new SignatureEndpoints(this).register();
        new HonourEndpoints(this).register();
        new InvitationEndpoints(this).register();
        feedback = new FeedbackEndpoints(this).register();
        settings = new SettingEndpoints(this).register();
    }

    /** Starts serving on 127.0.0.1 on a free port. */
    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        new BaiduAi().serve(server);
        server.start();
        return this;
    }

    /** The address to give the app as its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Registers the endpoint answering POST {@value #API_PATH}NAME. */
    public void post(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Registers a page under BASE_URL (path without the leading "/") shown with this title. */
    public void page(String path, String title) {
        pages.put("/" + path, query -> new String[]{title, ""});
    }

    /**
     * Registers a page under BASE_URL showing one item, the one named by the query parameter
     * idParam: items gives its {title, content}, or null for an id it doesn't hold.
     */
    public void page(String path, String idParam, Function<String, String[]> items) {
        pages.put("/" + path, query -> items.apply(query.get(idParam)));
    }

    /** The last SMS code sent to this phone, as the phone would show it; null if none. */
    public String smsCodeFor(String phone) {
        synchronized (store) {
            Store.Sms sms = store.smsCodes.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** The account whose token the request carries; otherwise fails with code -1. */
    public Account requireDoctor(Call call) {
        String token = call.header("Token");
        String uid = token == null || token.isEmpty() ? null : store.tokens.get(token);
        Account account = uid == null ? null : store.accountsByUid.get(uid);
        if (account == null) {
            throw fail(LOGIN_EXPIRED, "登录已失效，请重新登录");
        }
        return account;
    }

    /** The JSON object that the 3DES-encrypted text in this body field carries (see SecretKeys). */
    public JsonObject decrypt(Call call, String field) {
        return SecretKeys.decrypt(store, call.header("DeviceIdentifier"), call.str(field));
    }

    /** A success reply with code 0 and this data. */
    public static Reply ok(Object data) {
        return new Reply(true, 0, "", data);
    }

    /** A success reply with its own code and message (e.g. seachTel_v2's outcome codes). */
    public static Reply ok(int code, String message, Object data) {
        return new Reply(true, code, message, data);
    }

    /** A business error to throw: the app gets success false with this code and message. */
    public static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    /** The field's text, "" when the object or the field is missing or null. */
    public static String text(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** The server's time stamp, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A PNG of the QR code holding the text, 300 x 300, made by zxing core. */
    public static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] page = null;
            if ("GET".equals(exchange.getRequestMethod()) && pages.containsKey(path)) {
                synchronized (store) {
                    page = pages.get(path).apply(params(exchange.getRequestURI().getRawQuery()));
                }
            }
            if ("POST".equals(exchange.getRequestMethod()) && path.startsWith(API_PATH)) {
                answerApi(exchange, path.substring(API_PATH.length()));
            } else if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>" + page[0] + "</title></head><body><h1>" + page[0] + "</h1>"
                        + (page[1].isEmpty() ? "" : "<p>" + page[1] + "</p>") + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(UPLOADS_PATH)) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(UPLOADS_PATH.length()));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), file);
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange, String name) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        String contentType = headers.getOrDefault("Content-Type", "");
        JsonObject json = new JsonObject();
        Map<String, Call.Part> parts = new LinkedHashMap<>();
        if (contentType.startsWith("multipart/")) {
            parts = Call.parseMultipart(contentType, body);
        } else if (body.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        }
        Call call = new Call(name, headers, json, parts);
        Reply reply;
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            reply = new Reply(false, 404, "接口不存在：" + name, null);
        } else {
            synchronized (store) {
                try {
                    Object result = endpoint.handle(call);
                    reply = result instanceof Reply ? (Reply) result : ok(result);
                } catch (Fail f) {
                    reply = new Reply(false, f.code, f.getMessage(), null);
                }
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The fields of a query string or a form body (URL-encoded), name -> value. */
    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String p : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = p.indexOf('=');
            params.put(eq < 0 ? p : p.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
