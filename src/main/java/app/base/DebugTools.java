/*
 * Cannot be instantiated; init takes the Application and does nothing.
 */
package app.base;

import android.app.Application;

public final class DebugTools {

    private DebugTools() {
    }

    public static void init(Application context) {
    }
}
