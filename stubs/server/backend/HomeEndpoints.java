package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen and the home page: the new-version check (with the announcement box), the
 * feature switches, the home pictures, the function grid, the share texts, the doctor's
 * verification state and app title, the common price increase, and the articles of the
 * encyclopaedia with each one's page. What the server's
 * operators publish (a new release, the announcement) is set with {@link #publishRelease} and
 * {@link #showNotice}; the rest is the server's own content, seeded below and labelled so.
 */
public final class HomeEndpoints {

    /** Articles per page of getArticleByType, counted from startNum. */
    static final int ARTICLE_PAGE = 15;
    /** getArticleByType's category "1" (最新) lists the articles of every category. */
    static final String NEWEST = "1";
    /** An article's page, ?aid=its id (WEB_URL + "/article_detial"). */
    static final String ARTICLE_DETAIL = "index.php/Home/web/article_detial";

    private final Backend b;
    private final Store store;
    /** The newest Android release, under the JSON names of the app's UpdateEntity. */
    private JsonObject release;
    /** The announcement box (bombBox): isShow 1 while an announcement is out. */
    private final JsonObject notice = new JsonObject();
    private final List<JsonObject> articles = new ArrayList<>();

    HomeEndpoints(Backend b) {
        this.b = b;
        this.store = b.store;
        // Seed: the release the app under test is (its manifest's versionCode and versionName).
        release = release(76302, "7.6.3", "1.优化开方体验", false, "");
        notice.addProperty("isShow", 0);
        // Seed: a few articles of the encyclopaedia's categories (18 名医名家, 17 中医养生, 19 中药鉴别).
        article("18", "种子文章：名医谈脾胃调理", "名医名家的脾胃调理经验。");
        article("18", "种子文章：名老中医的用药心得", "名老中医多年的用药心得。");
        article("17", "种子文章：冬季养生三要", "冬季养生要早睡、保暖、少食寒凉。");
        article("17", "种子文章：春季养肝", "春季宜疏肝理气。");
        article("19", "种子文章：如何鉴别党参", "党参的性状鉴别要点。");
        article("19", "种子文章：黄芪真伪鉴别", "黄芪的真伪鉴别方法。");
    }

    HomeEndpoints register() {
        b.post("getNewVersion", this::getNewVersion);
        b.post("getOnorOff", this::getOnorOff);
        b.post("getBanner", this::getBanner);
        b.post("getIndexMenu", this::getIndexMenu);
        b.post("shareInfo", this::shareInfo);
        b.post("getState", this::getState);
        b.post("getAppSetting", this::getAppSetting);
        b.post("getArticleByType", this::getArticleByType);
        b.post("getCommunalRatio", this::getCommunalRatio);
        b.page(ARTICLE_DETAIL, "aid", this::articlePage);
        return this;
    }

    /**
     * Publishes a new Android release, as the server's operators do; its APK (null: none, so the
     * release has no download address) is served from GET /Public/Uploads/apk/.
     */
    public void publishRelease(int versionCode, String versionName, String info, boolean forced, byte[] apk) {
        synchronized (store) {
            String address = "";
            if (apk != null) {
                String path = "apk/tongjun-" + versionName + ".apk";
                store.files.put(path, apk);
                address = b.baseUrl() + Backend.UPLOADS_PATH.substring(1) + path;
            }
            release = release(versionCode, versionName, info, forced, address);
        }
    }

    /** Puts out the announcement box (content: two lines, "\n" between them), as operators do. */
    public void showNotice(String title, String content, String img) {
        synchronized (store) {
            notice.addProperty("isShow", 1);
            notice.addProperty("title", title);
            notice.addProperty("content", content);
            notice.addProperty("img", img);
        }
    }

    private static JsonObject release(int versionCode, String versionName, String info, boolean forced, String address) {
        JsonObject r = new JsonObject();
        r.addProperty("versionCode", versionCode);
        r.addProperty("newVersion", versionName);
        r.addProperty("info", info);
        r.addProperty("isForcedUp", forced ? 1 : 0);
        r.addProperty("down_address", address);
        return r;
    }

    private void article(String type, String title, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("aid", String.valueOf(store.nextId("article")));
        a.addProperty("type", type);
        a.addProperty("title", title);
        a.addProperty("con", content);
        a.addProperty("content", content);
        a.addProperty("addtime", "2024-01-0" + (articles.size() + 1) + " 08:00:00");
        articles.add(a);
    }

    /** The article's {title, content}; null when there is no article aid. */
    private String[] articlePage(String aid) {
        for (JsonObject a : articles) {
            if (a.get("aid").getAsString().equals(aid)) {
                return new String[]{a.get("title").getAsString(), a.get("content").getAsString()};
            }
        }
        return null;
    }

    /** {mobile, version_Name} -> the newest release with the announcement box. */
    private Object getNewVersion(Call call) {
        JsonObject data = release.deepCopy();
        data.add("bombBox", notice.deepCopy());
        return data;
    }

    /** The server's feature switches (seed): the 同君 switch on, the removed chat off. */
    private Object getOnorOff(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("tjOnOroff", 1);
        data.addProperty("easemOn", 0);
        return data;
    }

    /** Seed: the home pictures, each opening one of the server's pages. */
    private Object getBanner(Call call) {
        JsonArray list = new JsonArray();
        list.add(banner("Public/Uploads/banner/1.jpg", "index.php/web/SinglePage/newmedparticle.html", "中药配方颗粒临床使用指引"));
        list.add(banner("Public/Uploads/banner/2.jpg", "index.php/Home/User/activityrules", "活动规则"));
        return list;
    }

    private JsonObject banner(String pic, String page, String title) {
        JsonObject p = new JsonObject();
        p.addProperty("pic", pic);
        p.addProperty("url", b.baseUrl() + page);
        p.addProperty("title", title);
        return p;
    }

    /** Seed: the home page's function grid, one entry per function the app knows by identif. */
    private Object getIndexMenu(Call call) {
        String[][] menu = {
                {"myPatient", "我的患者"}, {"prescription", "处方模板"}, {"cMedicineEncy", "中医百科"},
                {"specialist", "坐诊信息"}, {"myWallet", "我的预约"}, {"myConsilia", "我的医案"},
                {"myHonor", "我的荣誉"}, {"takeAphoto", "拍方开药"}, {"invite", "邀请有礼"}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < menu.length; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("id", i + 1);
            f.addProperty("identif", menu[i][0]);
            f.addProperty("title", menu[i][1]);
            f.addProperty("imgUrl", "Public/Uploads/menu/" + menu[i][0] + ".png");
            f.addProperty("isdel", 0);
            list.add(f);
        }
        return list;
    }

    /** Seed: the texts the app shares when inviting patients and doctors or asking to pay. */
    private Object shareInfo(Call call) {
        JsonObject s = new JsonObject();
        s.addProperty("invitePatTitle", "邀请您关注同君");
        s.addProperty("invitePatDescr", "您的医生邀请您在线复诊");
        s.addProperty("invitePatImage", "Public/Uploads/share/patient.png");
        s.addProperty("inviteDocTitle", "邀请您入驻同君");
        s.addProperty("inviteDocDescr", "专业的中医开方平台");
        s.addProperty("inviteDocImage", "Public/Uploads/share/doctor.png");
        s.addProperty("shareTreatTitle", "同君中医诊疗");
        s.addProperty("shareTreatDescr", "名医在线，为您诊疗");
        s.addProperty("shareTreatImage", "Public/Uploads/share/treat.png");
        s.addProperty("sharePayTitle", "请支付您的处方");
        s.addProperty("sharePayUrl", b.baseUrl() + "index.php/Home/web/pay");
        s.addProperty("sharePayDescr", "点击链接完成支付");
        s.addProperty("sharePayImage", "Public/Uploads/share/pay.png");
        s.addProperty("shareHost", b.baseUrl());
        return s;
    }

    /** -> {state}: the doctor's verification state ("2" verified). */
    private Object getState(Call call) {
        JsonObject data = new JsonObject();
        data.add("state", b.requireDoctor(call).info.get("state"));
        return data;
    }

    /** -> {app_title}: the title the doctor set for the home page (Account.info "app_title"). */
    private Object getAppSetting(Call call) {
        JsonObject data = new JsonObject();
        data.add("app_title", b.requireDoctor(call).info.get("app_title"));
        return data;
    }

    /** Seed: the platform's common price increase on herbs (0.1: 10%), which prescriptions start from. */
    private Object getCommunalRatio(Call call) {
        b.requireDoctor(call);
        return 0.1;
    }

    /** {startNum, type} -> the category's articles, newest first, a page from startNum on. */
    private Object getArticleByType(Call call) {
        String type = call.str("type");
        int start = Math.max(0, call.integer("startNum", 0));
        List<JsonObject> matching = new ArrayList<>();
        for (int i = articles.size() - 1; i >= 0; i--) {
            JsonObject a = articles.get(i);
            if (NEWEST.equals(type) || a.get("type").getAsString().equals(type)) {
                matching.add(a);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(matching.size(), start + ARTICLE_PAGE); i++) {
            page.add(matching.get(i));
        }
        return Backend.ok(page).hasNext(start + ARTICLE_PAGE < matching.size());
    }
}
