/*
 * Describes one chat message as nested data. The outer bean holds ids, flags, timestamps and
 * enum-typed kinds, and points to a MsgbodyBean holding from/to strings plus lists of BodiesBean
 * content entries and ExtBean extra entries. All three types are plain holders with getters and
 * setters and no logic. A caller builds a message by setting the outer fields and attaching a
 * MsgbodyBean whose lists it fills. Nothing links from_uid and to_uid with the payload's from and
 * to, so the caller keeps them consistent.
 */
package app.data.request;

import java.util.List;

public class Messagebean {
    /**
     * The four kind fields (bodytype, msgdirection, msgtype, status) use the raw java.lang.Enum
     * type, so a constant of any enum class fits. Readers must cast to the concrete enum they
     * expect, and a mismatch only shows up as a ClassCastException at that cast.
     */
    private Enum bodytype;
    private String conversation;
    private String from_uid;
    /**
     * The four flags start false on a new instance and change only through their setters. Nothing
     * here orders them or ties one flag to another.
     */
    private boolean isacked;
    private boolean isdelivered;
    private boolean islistened;
    private boolean isread;
    /**
     * msgbody starts null, so callers reading bodies or ext must check it first or get a
     * NullPointerException.
     */
    private MsgbodyBean msgbody;
    private Enum msgdirection;
    private String msgid;
    /**
     * msgtime and servertime are longs that default to 0. This class fixes no unit for them and no
     * relation between the two.
     */
    private long msgtime;
    private Enum msgtype;
    private long servertime;
    private Enum status;
    private String to_uid;

    public Enum getBodytype() {
        return bodytype;
    }

    public String getConversation() {
        return conversation;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    /**
     * These boolean getters use a get prefix, so JavaBeans introspection reports properties named
     * isacked, isdelivered, islistened and isread from them.
     */
    public boolean getIsacked() {
        return isacked;
    }

    public boolean getIsdelivered() {
        return isdelivered;
    }

    public boolean getIslistened() {
        return islistened;
    }

    public boolean getIsread() {
        return isread;
    }

    /**
     * Returns the stored MsgbodyBean itself, so changes made through it show up in this message.
     */
    public MsgbodyBean getMsgbody() {
        return msgbody;
    }

    public Enum getMsgdirection() {
        return msgdirection;
    }

    public String getMsgid() {
        return msgid;
    }

    public long getMsgtime() {
        return msgtime;
    }

    public Enum getMsgtype() {
        return msgtype;
    }

    public long getServertime() {
        return servertime;
    }

    public Enum getStatus() {
        return status;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setBodytype(Enum bodytype) {
        this.bodytype = bodytype;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setIsacked(boolean isacked) {
        this.isacked = isacked;
    }

    public void setIsdelivered(boolean isdelivered) {
        this.isdelivered = isdelivered;
    }

    public void setIslistened(boolean islistened) {
        this.islistened = islistened;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public void setMsgbody(MsgbodyBean msgbody) {
        this.msgbody = msgbody;
    }

    public void setMsgdirection(Enum msgdirection) {
        this.msgdirection = msgdirection;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtime(long msgtime) {
        this.msgtime = msgtime;
    }

    public void setMsgtype(Enum msgtype) {
        this.msgtype = msgtype;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public void setStatus(Enum status) {
        this.status = status;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    /**
     * Nested holder for the message payload: from and to strings plus two lists. It keeps no link
     * back to its outer Messagebean, so one instance can be attached to several messages.
     */
    public static class MsgbodyBean {
        private List<BodiesBean> bodies;
        private List<ExtBean> ext;
        private String from;
        private String to;

        /**
         * The list getters return the stored list reference and the setters keep the caller's
         * list, so edits on either side are shared. Both lists are null until set.
         */
        public List<BodiesBean> getBodies() {
            return bodies;
        }

        public List<ExtBean> getExt() {
            return ext;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public void setBodies(List<BodiesBean> bodies) {
            this.bodies = bodies;
        }

        public void setExt(List<ExtBean> ext) {
            this.ext = ext;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }

        /**
         * One extra entry attached to the payload, made of six strings including o_id and
         * price_increase_ratio. All are stored without parsing, so the ratio stays text here.
         */
        public static class ExtBean {
            private String faceimg;
            private String name;
            private String o_id;
            private String price_increase_ratio;
            private String type;
            private String url;

            public String getFaceimg() {
                return faceimg;
            }

            public String getName() {
                return name;
            }

            public String getO_id() {
                return o_id;
            }

            public String getPrice_increase_ratio() {
                return price_increase_ratio;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setFaceimg(String faceimg) {
                this.faceimg = faceimg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setO_id(String o_id) {
                this.o_id = o_id;
            }

            public void setPrice_increase_ratio(String price_increase_ratio) {
                this.price_increase_ratio = price_increase_ratio;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One content entry in the payload, mixing text (msg), file data (filename, localPath,
         * url, appSeverUrl), image size and thumbnail fields. type is a free string, so the code
         * that reads an entry decides which fields matter for it.
         */
        public static class BodiesBean {
            private String appSeverUrl;
            private String filename;
            /**
             * height, width and length are ints that read 0 when never set, which cannot be told
             * apart from an explicit 0.
             */
            private int height;
            private int length;
            private String localPath;
            private String msg;
            private String secret;
            /**
             * sendoriginalimage defaults to false until its setter is called.
             */
            private boolean sendoriginalimage;
            private String thumbnailsecret;
            private String thumbnailurl;
            private String type;
            private String url;
            private int width;

            public String getAppSeverUrl() {
                return appSeverUrl;
            }

            public String getFilename() {
                return filename;
            }

            public int getHeight() {
                return height;
            }

            public int getLength() {
                return length;
            }

            public String getLocalPath() {
                return localPath;
            }

            public String getMsg() {
                return msg;
            }

            public String getSecret() {
                return secret;
            }

            /**
             * Like the outer flags, this getter uses a get prefix, which gives the bean property
             * name sendoriginalimage.
             */
            public boolean getSendoriginalimage() {
                return sendoriginalimage;
            }

            public String getThumbnailsecret() {
                return thumbnailsecret;
            }

            public String getThumbnailurl() {
                return thumbnailurl;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setAppSeverUrl(String appSeverUrl) {
                this.appSeverUrl = appSeverUrl;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setLocalPath(String localPath) {
                this.localPath = localPath;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setSecret(String secret) {
                this.secret = secret;
            }

            public void setSendoriginalimage(boolean sendoriginalimage) {
                this.sendoriginalimage = sendoriginalimage;
            }

            public void setThumbnailsecret(String thumbnailsecret) {
                this.thumbnailsecret = thumbnailsecret;
            }

            public void setThumbnailurl(String thumbnailurl) {
                this.thumbnailurl = thumbnailurl;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
