/**
 * Stand-in for Getui's feedback-receipt result (com.igexin.sdk.message.FeedbackCmdMessage), the
 * GTCmdMessage with action 10006. Nothing here sends one; the app only reads it.
 */
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {

    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
