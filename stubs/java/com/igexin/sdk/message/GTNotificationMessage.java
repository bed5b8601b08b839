/**
 * Stand-in for Getui's notification message (com.igexin.sdk.message.GTNotificationMessage). The app
 * reads nothing from it, so it carries only the common message fields.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
}
