/*
 * Holds the banner switch and text from getServiceSetcon; isShow is an int, so a missing field
 * reads 0, which hides the banner.
 */
package app.data.response;

/**
 * Online-service banner setting (getServiceSetcon). Only isShow == 1 shows title.
 */
public class ServiceSetconRespVo {

    private int isShow;
    private String title;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
