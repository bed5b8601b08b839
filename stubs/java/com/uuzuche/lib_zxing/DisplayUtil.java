/**
 * Stand-in for DisplayUtil (com.uuzuche.lib_zxing, zxing-android lib_zxing): screen density
 * helper. Only the member the app calls.
 */
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    /**
     * Pixels for a size in dp on this context's screen, rounded.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
