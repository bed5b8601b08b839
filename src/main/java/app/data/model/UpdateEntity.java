/*
 * Describes an update check result: an int isForcedUp flag, an int versionCode, a newVersion
 * string, down_address and info text, and a nested BombBoxBean with its own isShow flag, title,
 * content and img. Both int flags read as 0 when never set, while the String fields read as null.
 */
package app.data.model;

public class UpdateEntity {

    /**
     * isForcedUp : 是否强制更新
     * versionCode : 版本号
     * newVersion : 新版本号
     * bombBox.img : 轮播图地址或弹框图片地址
     */
    private int isForcedUp;
    /**
     * Stored as given with no format check; any download or opening of it happens in the caller.
     */
    private String down_address;
    /**
     * versionCode is an int and newVersion a String, so comparing newVersion as text would put
     * "10" before "9", while versionCode compares numerically.
     */
    private int versionCode;
    private String newVersion;
    private String info;
    /**
     * Null when never set; callers must check it before reading isShow or the other box fields.
     */
    private BombBoxBean bombBox;

    public BombBoxBean getBombBox() {
        return bombBox;
    }

    public String getDown_address() {
        return down_address;
    }

    public String getInfo() {
        return info;
    }

    public int getIsForcedUp() {
        return isForcedUp;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setBombBox(BombBoxBean bombBox) {
        this.bombBox = bombBox;
    }

    public void setDown_address(String down_address) {
        this.down_address = down_address;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsForcedUp(int isForcedUp) {
        this.isForcedUp = isForcedUp;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Being static, it holds no reference to an enclosing UpdateEntity and can be created on its
     * own.
     */
    public static class BombBoxBean {

        /**
         * An int flag, so a box whose isShow was never set reads the same as one explicitly set to
         * 0.
         */
        private int isShow;
        private String title;
        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
