package app.data.model;

/**
 * A home banner from getBanner. pic is a path relative to BASE_URL; a banner with an empty url is
 * not clickable, otherwise url opens in WebViewActivity under title.
 */
public class PictureEntity {

    private String pic;
    private String url;
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
