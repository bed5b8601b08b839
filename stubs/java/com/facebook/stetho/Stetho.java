/**
 * Stand-in for Facebook's Stetho (com.facebook.stetho.Stetho), a debug bridge to Chrome DevTools.
 * The bridge is not rebuilt here: initializing it does nothing, and the app runs without it.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
