/*
 * Groups four summaries, each a content and dateTime pair in its own inner bean, behind getters
 * and setters that only store and return the reference.
 */
package app.data.model;

public class MsgCenterEntity {

	private actBean activity;
	private myMessageBean myMessage;
	private myMessagePerferBean organizationMessage;
	private sysMessageBean sysMessage;

	/**
	 * The getter is named getActivitybean while its setter is setActivity, so the two accessors do
	 * not share one property name.
	 */
	public actBean getActivitybean() {
		return activity;
	}

	public myMessagePerferBean getOrganizationMessage() {
		return organizationMessage;
	}

	public void setOrganizationMessage(myMessagePerferBean organizationMessage) {
		this.organizationMessage = organizationMessage;
	}

	public myMessageBean getMyMessage() {
		return myMessage;
	}

	public sysMessageBean getSysMessage() {
		return sysMessage;
	}


	public void setActivity(actBean activity) {
		this.activity = activity;
	}

	public void setMyMessage(myMessageBean myMessage) {
		this.myMessage = myMessage;
	}

	public void setSysMessage(sysMessageBean sysMessage) {
		this.sysMessage = sysMessage;
	}

	/**
	 * These are non-static inner classes, so each instance needs an enclosing MsgCenterEntity, as
	 * in outer.new myMessageBean(); the four have identical fields yet are distinct types that
	 * cannot be assigned to one another.
	 */
	public class myMessageBean {
		public String content;
		public String dateTime;
	}
	public class myMessagePerferBean {
		public String content;
		public String dateTime;
	}

	public class sysMessageBean {
		public String content;
		public String dateTime;
	}

	public class actBean {
		public String content;
		public String dateTime;
	}
}
