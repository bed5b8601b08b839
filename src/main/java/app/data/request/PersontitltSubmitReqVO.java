/*
 * Single-field request carrying an app_title string, which its accessors store and return without
 * change.
 */
package app.data.request;

public class PersontitltSubmitReqVO {
    private String app_title;

    public String getApp_title() {
        return app_title;
    }

    public void setApp_title(String app_title) {
        this.app_title = app_title;
    }
}
