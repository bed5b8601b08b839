/*
 * Holds the server addresses that the API, web page and upload image URLs are built from. Each
 * non-final URL is BASE_URL plus a fixed path, computed once at class load. A later host change
 * must therefore go through setBaseUrl, which rewrites BASE_URL and every derived URL together.
 * initFromSp applies a stored developer override, if there is one.
 */
package app.base.config;

import android.text.TextUtils;

public class ApiBaseConstants {
    public static final String BASE_URL_RELEASE = "https://www.app-server.example/";
    public static final String BASE_URL_TEST = "http://newtest.app-server.example/";

    /**
     * Mutable: assigning it directly leaves the derived URLs below pointing at the old host.
     */
    public static String BASE_URL = BASE_URL_RELEASE;

    public static String API_URL = (BASE_URL + "index.php/Home/apiNew/");

    public static String WEB_URL = (BASE_URL + "index.php/Home/web");

    public static String PIC_URL = (BASE_URL + "Public/Uploads/zhengshu/");

    public static String CHUFANG_PIC_URL = (BASE_URL + "Public/Uploads/chufang/");
    public static String EXPRESS_PAGE = (BASE_URL + "index.php/web/SinglePage/expressDescription.html");
    public static String PAGE_ACTIVITY_RULES = (BASE_URL + "index.php/Home/User/activityrules");

    public static String AGREEMENT_PAGE = BASE_URL + "index.php/Home/User/agreement.html";
    public static String USER_AGREEMENT_PAGE = BASE_URL + "index.php/Home/User/userAgreement.html";
    public static String RULES_PAGE = BASE_URL + "index.php/Home/User/rules.html";

    public static String NEW_MED_PARTICLE_PAGE = BASE_URL + "index.php/web/SinglePage/newmedparticle.html";
    /**
     * These are absolute addresses not built from BASE_URL, so setBaseUrl leaves them unchanged.
     */
    public static final String PRESCRIPTION_GUIDE_VISIBILITY_PAGE = "https://guide.app-server.example/prescription-guide#visibility";
    public static final String PRESCRIPTION_GUIDE_PAPER_PAGE = "https://guide.app-server.example/prescription-guide#paper";

    public static void initFromSp() {
        String customUrl = DevModeConfig.getCustomBaseUrl();
        // An empty stored value, which is DevModeConfig's default, means no override, so the
        // release URLs stay in place.
        if (!TextUtils.isEmpty(customUrl)) {
            setBaseUrl(customUrl);
        }
    }

    public static void setBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        BASE_URL = baseUrl;
        API_URL = baseUrl + "index.php/Home/apiNew/";
        WEB_URL = baseUrl + "index.php/Home/web";
        PIC_URL = baseUrl + "Public/Uploads/zhengshu/";
        CHUFANG_PIC_URL = baseUrl + "Public/Uploads/chufang/";
        EXPRESS_PAGE = baseUrl + "index.php/web/SinglePage/expressDescription.html";
        PAGE_ACTIVITY_RULES = baseUrl + "index.php/Home/User/activityrules";
        AGREEMENT_PAGE = baseUrl + "index.php/Home/User/agreement.html";
        USER_AGREEMENT_PAGE = baseUrl + "index.php/Home/User/userAgreement.html";
        RULES_PAGE = baseUrl + "index.php/Home/User/rules.html";
        NEW_MED_PARTICLE_PAGE = baseUrl + "index.php/web/SinglePage/newmedparticle.html";
    }
}
