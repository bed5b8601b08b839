/*
 * Pairs a type string with one nested ContentArr holding an mid, a title and a message. All values
 * are read and written through plain accessors with no logic.
 */
package app.data.model;

public class GTModel {
    private String type;
    /**
     * Null until set, so callers must check it before reading the nested values.
     */
    private ContentArr contentArr;

    public ContentArr getContentArr() {
        return contentArr;
    }


    public void setContentArr(ContentArr contentArr) {
        this.contentArr = contentArr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ContentArr {

        private String mid;
        /**
         * title starts as "" rather than null, so reading it on a fresh instance gives an empty
         * string. mid and message still start null, and setTitle(null) can still make title null.
         */
        private String title = "";
        private String message;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }


    }
}
