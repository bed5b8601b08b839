package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.sqlite.JDBC;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Baidu AI Cloud's recognition service, the outside host that app.ixriro.BaiduUtils
 * calls, which can't be had here. Backend serves it on its own address under Baidu's paths; the
 * app reaches it through its Baidu address setting (DevModeConfig.setBaiduUrl).
 * <ul>
 * <li>POST {@value #TOKEN}?grant_type=client_credentials: a new access token and its lifetime.
 * The sources hold no keys, so the client's id and secret are not checked.</li>
 * <li>POST {@value #ADDRESS}?access_token=T, JSON {"text"}: the text split into the mobile
 * number, the person's name, province, city and county, and the rest of the address as the
 * detail. The regions and their codes come from the app's own address.db; a region it doesn't
 * hold is named by its suffix (省, 市, 区...) and has no code.</li>
 * <li>POST {@value #HANDWRITING}?access_token=T, form field image: no recogniser can be had here,
 * so every image is answered as one with no text in it (no words).</li>
 * </ul>
 * Errors are Baidu's: {"error_code","error_msg"} (110 for a token it didn't hand out), and
 * {"error","error_description"} from the token endpoint. The server's one thread handles the
 * requests one at a time, so the tokens need no lock.
 */
final class BaiduAi {

    static final String TOKEN = "/oauth/2.0/token";
    static final String ADDRESS = "/rpc/2.0/nlp/v1/address";
    static final String HANDWRITING = "/rest/2.0/ocr/v1/handwriting";
    /** A token's lifetime in seconds (30 days). */
    static final long EXPIRES_IN = 2592000L;
    /** The app's address database, read as the app ships it. */
    static final String ADDRESS_DB = "src/main/res/raw/address.db";

    /** The reply's region fields, each with its "_code"; the town is never told. */
    private static final String[] KEYS = {"province", "city", "county", "town"};
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /** Between the parts of a pasted address: spaces, commas, semicolons and labels like "电话：". */
    private static final Pattern SEPARATOR = Pattern.compile("[\\s,，;；]+|[\\u4e00-\\u9fa5]{0,6}[:：]");
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,5}");
    /** A region the database doesn't hold, by level: province, city, county. */
    private static final Pattern[] UNKNOWN = {
            Pattern.compile("[\\u4e00-\\u9fa5]{2,7}?(省|自治区)"),
            Pattern.compile("[\\u4e00-\\u9fa5]{2,7}?(市|自治州|地区|盟)"),
            Pattern.compile("[\\u4e00-\\u9fa5]{1,7}?(区|县|市|旗)")};

    /** A province, city or county of address.db. */
    private static final class Region {
        final String code;
        final String name;
        final Region parent;

        Region(String code, String name, Region parent) {
            this.code = code;
            this.name = name;
            this.parent = parent;
        }

        /** The name without its suffix ("广东" for 广东省), for provinces and cities. */
        String shortName() {
            String s = name.replaceFirst("(省|市|自治区)$", "");
            boolean county = parent != null && parent.parent != null;
            return county || s.length() < 2 ? name : s;
        }
    }

    /** Regions by level: provinces, cities, counties. */
    private final List<List<Region>> levels = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();
    private long logId = System.currentTimeMillis();

    BaiduAi() {
        Map<String, Region> byCode = new HashMap<>();
        // The driver itself, not DriverManager: each Robolectric sandbox loads its own copy of it.
        try (Connection db = new JDBC().connect("jdbc:sqlite:" + ADDRESS_DB, new Properties());
             Statement st = db.createStatement()) {
            levels.add(read(st, "SELECT code_p, name, '' FROM province", byCode));
            levels.add(read(st, "SELECT code_c, name, code_p FROM city", byCode));
            levels.add(read(st, "SELECT code_a, name, code_c FROM area", byCode));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Region> read(Statement st, String sql, Map<String, Region> byCode) throws SQLException {
        List<Region> regions = new ArrayList<>();
        try (ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                Region r = new Region(rs.getString(1), rs.getString(2), byCode.get(rs.getString(3)));
                byCode.put(r.code, r);
                regions.add(r);
            }
        }
        return regions;
    }

    /** Adds the three paths to the server. */
    void serve(HttpServer server) {
        server.createContext(TOKEN, this::token);
        server.createContext(ADDRESS, ex -> answer(ex, call(ex, body -> address(JsonParser.parseString(body)
                .getAsJsonObject().get("text").getAsString()))));
        server.createContext(HANDWRITING, ex -> answer(ex, call(ex, body -> handwriting(Backend.params(body).get("image")))));
    }

    private void token(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        if (!"client_credentials".equals(Backend.params(ex.getRequestURI().getRawQuery()).get("grant_type"))) {
            reply.addProperty("error", "unsupported_grant_type");
            reply.addProperty("error_description", "the grant type is not supported");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", EXPIRES_IN);
        }
        answer(ex, reply);
    }

    private interface Work {
        JsonObject on(String body);
    }

    /** Checks the request's token, then hands its body to the work. */
    private JsonObject call(HttpExchange ex, Work work) throws IOException {
        String token = Backend.params(ex.getRequestURI().getRawQuery()).get("access_token");
        if (token == null || !tokens.contains(token)) {
            return error(110, "Access token invalid or no longer valid");
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return work.on(body);
        } catch (RuntimeException e) {
            return error(282004, "invalid parameter(s)");
        }
    }

    /** Address recognition. */
    JsonObject address(String text) {
        JsonObject a = new JsonObject();
        a.addProperty("log_id", ++logId);
        a.addProperty("text", text);
        for (String key : KEYS) {
            a.addProperty(key, "");
            a.addProperty(key + "_code", "");
        }
        String phone = "";
        Matcher m = PHONE.matcher(text);
        if (m.find()) {
            phone = m.group();
            text = text.substring(0, m.start()) + " " + text.substring(m.end());
        }
        String person = "";
        String detail = null;
        for (String part : SEPARATOR.split(text)) {
            if (part.isEmpty()) {
                continue;
            }
            if (detail == null) {
                detail = region(part, a);
                if (detail != null) {
                    continue;
                }
            }
            if (person.isEmpty() && NAME.matcher(part).matches()) {
                person = part;
            } else if (detail != null) {
                detail += " " + part;
            }
        }
        a.addProperty("person", person);
        a.addProperty("phonenum", phone);
        a.addProperty("detail", detail == null ? "" : detail.trim());
        return a;
    }

    /**
     * Reads province, city and county from the start of this part into the reply and answers the
     * rest (the detail); null when the part names neither a province nor a city nor a county of
     * the database. A level found in the database gives the levels above it that the text leaves
     * out; below a region the database doesn't hold, it isn't searched.
     */
    private String region(String part, JsonObject a) {
        String[] names = new String[3];
        Region[] found = new Region[3];
        boolean unknown = false;
        String rest = part;
        for (int level = 0; level < 3; level++) {
            Region within = level == 0 ? null : found[level - 1] != null ? found[level - 1] : found[0];
            for (Region r : unknown ? List.<Region>of() : levels.get(level)) {
                boolean under = within == null || r.parent == within || r.parent.parent == within;
                String name = rest.startsWith(r.name) ? r.name : rest.startsWith(r.shortName()) ? r.shortName() : null;
                if (under && name != null) {
                    found[level] = r;
                    names[level] = r.name;
                    rest = rest.substring(name.length());
                    break;
                }
            }
            Matcher m = UNKNOWN[level].matcher(rest);
            if (found[level] == null && m.lookingAt()) {
                names[level] = m.group();
                rest = rest.substring(m.end());
                unknown = true;
            }
        }
        for (int level = 2; level > 0; level--) {
            if (found[level] != null && found[level - 1] == null) {
                found[level - 1] = found[level].parent;
                names[level - 1] = found[level - 1].name;
            }
        }
        if (names[0] == null && names[1] == null && found[2] == null) {
            return null;
        }
        for (int level = 0; level < 3; level++) {
            a.addProperty(KEYS[level], names[level] == null ? "" : names[level]);
            a.addProperty(KEYS[level] + "_code", found[level] == null ? "" : found[level].code);
        }
        return rest;
    }

    /** Handwriting: the answer for an image without text. */
    JsonObject handwriting(String image) {
        if (image == null || image.isEmpty()) {
            return error(216101, "not enough param");
        }
        JsonObject w = new JsonObject();
        w.addProperty("log_id", ++logId);
        w.addProperty("words_result_num", 0);
        w.add("words_result", new JsonArray());
        return w;
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error_code", code);
        e.addProperty("error_msg", message);
        return e;
    }

    private static void answer(HttpExchange ex, JsonObject reply) throws IOException {
        try {
            Backend.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }
}
