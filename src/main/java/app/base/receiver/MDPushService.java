/*
 * Empty subclass of the push SDK's PushService. All behavior is inherited unchanged.
 */
package app.base.receiver;

import com.igexin.sdk.PushService;

public class MDPushService extends PushService {
}
