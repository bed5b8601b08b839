/**
 * Stand-in for Umeng's UMWeb (com.umeng.socialize.media.UMWeb): a web page to share, with title,
 * description and thumbnail. Nothing is shared here (see ShareAction), so it keeps none of them.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
