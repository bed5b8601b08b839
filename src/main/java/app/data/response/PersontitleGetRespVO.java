/*
 * Response carrying a single app_title string, read and written through its accessors.
 */
package app.data.response;

public class PersontitleGetRespVO {

    private String app_title;

    public String getApp_title() {
        return app_title;
    }

    public void setApp_title(String app_title) {
        this.app_title = app_title;
    }
}
