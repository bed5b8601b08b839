/**
 * Stand-in for Getui's command-result message (com.igexin.sdk.message.GTCmdMessage): the action
 * code tells which command the result is for (10006: feedback receipt, see FeedbackCmdMessage).
 * Nothing here sends one; the app only reads it.
 */
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private int action;

    public int getAction() {
        return action;
    }
}
