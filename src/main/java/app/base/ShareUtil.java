/*
 * Builds a web-page share from a URL, title, description and thumbnail, then sends it to the given
 * platform with an optional callback. The bundled push drawable is the thumbnail when thumb is
 * empty; otherwise the thumb address is used.
 */
package app.base;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yx.tongjun.base.R;

public class ShareUtil {

    /**
     * 分享网页
     *
     * @param thumb       缩略图
     * @param title       网页显示标题
     * @param descript    网页显示内容
     * @param webpageUrl  网页地址
     * @param shareAction 分享渠道
     */
    public void shareUrl(Activity activity, String title, String descript,
                         String thumb, String webpageUrl, UMShareListener umShareListener, SHARE_MEDIA shareAction, String topImage) {

        UMWeb web = new UMWeb(webpageUrl);
        web.setTitle(title);//标题
        //缩略图
        if (TextUtils.isEmpty(thumb)) {
            web.setThumb(new UMImage(activity, R.drawable.push));
        } else {
            if (thumb != null) {
                web.setThumb(new UMImage(activity, thumb));
            }
        }

        // Runs after the thumb step, so a non-empty topImage replaces either thumbnail: thumb "a"
        // with topImage "b" ends with "b".
        if (!TextUtils.isEmpty(topImage)) {
            UMImage image = new UMImage(activity, topImage);
            web.setThumb(image);
        }

        web.setDescription(descript);//描述
        ShareAction shareAction1 = new ShareAction(activity);
        shareAction1.withMedia(web);
        shareAction1.setPlatform(shareAction);
        // With no listener the share is sent with no result callback.
        if (umShareListener != null) {
            shareAction1.setCallback(umShareListener);
        }
        shareAction1.share();
    }

}
