/**
 * Stand-in for Umeng's UMImage (com.umeng.socialize.media.UMImage): a share thumbnail given as a
 * drawable resource or an image URL. Nothing is shared here (see ShareAction), so it keeps neither.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
