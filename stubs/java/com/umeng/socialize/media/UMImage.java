/**
 * Stand-in for Umeng's UMImage (com.umeng.socialize.media.UMImage): a share thumbnail given as a
 * drawable resource or an image URL. It only holds what it was given.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
