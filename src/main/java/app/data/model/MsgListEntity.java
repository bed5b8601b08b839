/*
 * Models one message as a nested data tree. The outer object carries addressing, flags and
 * timestamps. Its MsgbodyBean carries lists of BodiesBean and ExtBean entries, and each of those
 * describes one item. Every accessor only stores or returns a value: nothing is checked or
 * derived, and a field that is never set keeps its Java default of null, false or 0.
 */
package app.data.model;

import java.util.List;

public class MsgListEntity {
	private String bodytype;
	private String conversation;
	private String em_id;
	private String from_uid;
	/**
	 * The acked, delivered and read flags are primitive booleans that default to false, whereas
	 * islistened is a String that defaults to null, so code reading it has to compare text and
	 * handle null rather than test a boolean.
	 */
	private boolean isacked;
	private boolean isdelivered;
	private String islistened;
	private boolean isread;
	private MsgbodyBean msgbody;
	/**
	 * Direction is a bare int with no named constants in this class, and it defaults to 0, so an
	 * unset direction cannot be told apart from a stored value of 0.
	 */
	private int msgdirection;
	private String msgid;
	/**
	 * Both timestamps are longs that default to 0 when never set; nothing here converts them or
	 * checks their unit or range.
	 */
	private long msgtime;
	private String msgtype;
	private long servertime;
	private String status;
	private String to_uid;

	public String getBodytype() {
		return bodytype;
	}

	public String getConversation() {
		return conversation;
	}

	public String getEm_id() {
		return em_id;
	}

	public String getFrom_uid() {
		return from_uid;
	}

	public boolean getIsacked() {
		return isacked;
	}

	public boolean getIsdelivered() {
		return isdelivered;
	}

	public String getIslistened() {
		return islistened;
	}

	public boolean getIsread() {
		return isread;
	}

	/**
	 * Returns the stored body object itself rather than a copy, so changes made through it show up
	 * in this message; it is null until setMsgbody is called.
	 */
	public MsgbodyBean getMsgbody() {
		return msgbody;
	}

	public int getMsgdirection() {
		return msgdirection;
	}

	public String getMsgid() {
		return msgid;
	}

	public long getMsgtime() {
		return msgtime;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public long getServertime() {
		return servertime;
	}

	public String getStatus() {
		return status;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public void setBodytype(String bodytype) {
		this.bodytype = bodytype;
	}

	public void setConversation(String conversation) {
		this.conversation = conversation;
	}

	public void setEm_id(String em_id) {
		this.em_id = em_id;
	}

	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}

	public void setIsacked(boolean acked) {
		isacked = acked;
	}

	public void setIsdelivered(boolean delivered) {
		isdelivered = delivered;
	}

	public void setIslistened(String islistened) {
		this.islistened = islistened;
	}

	public void setIsread(boolean read) {
		isread = read;
	}

	public void setMsgbody(MsgbodyBean msgbody) {
		this.msgbody = msgbody;
	}

	public void setMsgdirection(int msgdirection) {
		this.msgdirection = msgdirection;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public void setMsgtime(long msgtime) {
		this.msgtime = msgtime;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public void setServertime(long servertime) {
		this.servertime = servertime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	/**
	 * This is a static nested class, so it can be created without an outer MsgListEntity; it and
	 * its own nested beans are reached through the outer name, as in
	 * MsgListEntity.MsgbodyBean.BodiesBean.
	 */
	public static class MsgbodyBean {
		/**
		 * The setters keep the caller's list reference and the getters hand back that same list,
		 * so adding or removing elements on either side changes what this body holds; both lists
		 * are null until they are set.
		 */
		private List<BodiesBean> bodies;
		private List<ExtBean> ext;
		private String from;
		private String to;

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

		public static class BodiesBean {
			private String appSeverThumbUrl;
			private String appSeverUrl;
			/**
			 * Both download status fields are free-form Strings, and no set of allowed values is
			 * defined here.
			 */
			private String attachmentDownloadStatus;
			/**
			 * file_length is a long while length is an int, so they have different ranges: length
			 * can hold at most Integer.MAX_VALUE, 2147483647.
			 */
			private long file_length;
			private String filename;
			private int length;
			private String localPath;
			private String msg;
			private String secret;
			private String thumbLocalPath;
			private String thumbnailDownloadStatus;
			private String type;
			private String url;

			public String getAppSeverThumbUrl() {
				return appSeverThumbUrl;
			}

			public String getAppSeverUrl() {
				return appSeverUrl;
			}

			public String getAttachmentDownloadStatus() {
				return attachmentDownloadStatus;
			}

			public long getFile_length() {
				return file_length;
			}

			public String getFilename() {
				return filename;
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

			public String getThumbLocalPath() {
				return thumbLocalPath;
			}

			public String getThumbnailDownloadStatus() {
				return thumbnailDownloadStatus;
			}

			public String getType() {
				return type;
			}

			public String getUrl() {
				return url;
			}

			public void setAppSeverThumbUrl(String appSeverThumbUrl) {
				this.appSeverThumbUrl = appSeverThumbUrl;
			}

			public void setAppSeverUrl(String appSeverUrl) {
				this.appSeverUrl = appSeverUrl;
			}

			public void setAttachmentDownloadStatus(String attachmentDownloadStatus) {
				this.attachmentDownloadStatus = attachmentDownloadStatus;
			}

			public void setFile_length(long file_length) {
				this.file_length = file_length;
			}

			public void setFilename(String filename) {
				this.filename = filename;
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

			public void setThumbLocalPath(String thumbLocalPath) {
				this.thumbLocalPath = thumbLocalPath;
			}

			public void setThumbnailDownloadStatus(String thumbnailDownloadStatus) {
				this.thumbnailDownloadStatus = thumbnailDownloadStatus;
			}

			public void setType(String type) {
				this.type = type;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}

		public static class ExtBean {
			private String faceimg;
			private String name;
			private String o_id;
			/**
			 * Kept as a String, so any arithmetic needs parsing first; Double.parseDouble throws
			 * NumberFormatException on empty or non-numeric text and NullPointerException on null.
			 */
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
	}
}
