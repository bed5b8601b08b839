/**
 * Stand-in for Getui's PushService (com.igexin.sdk.PushService), the service the SDK keeps its
 * connection in. No push connection is made here: it is a plain Service that nothing binds to.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
