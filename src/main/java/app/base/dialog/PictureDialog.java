package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.yx.tongjun.base.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen dialog showing one picture in a PhotoView (pinch and double-tap zoom). A tap on
 * the picture closes it.
 */
public class PictureDialog {

    /**
     * url is a full image address (for example BASE_URL + a relative path).
     */
    public static void showBigPicDialog(Context context, String url) {
        show(context, Glide.with(context).load(url));
    }

    /**
     * Shows a drawable resource of the app, such as a sample picture.
     */
    public static void showBigPicDialog(Context context, int resId) {
        show(context, Glide.with(context).load(resId));
    }

    /**
     * Shows a local picture, such as a photo just taken or picked from the gallery.
     */
    public static void showBigPicDialog(Context context, Uri uri) {
        show(context, Glide.with(context).load(uri));
    }

    private static void show(Context context, DrawableRequestBuilder<?> request) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(context);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 点击图片关闭大图
        photoView.setOnViewTapListener((view, x, y) -> dialog.dismiss());
        dialog.setContentView(photoView);
        dialog.setCanceledOnTouchOutside(true);
        // dontAnimate: a cross-fade drawable would keep PhotoView from zooming the final image.
        request.placeholder(R.drawable.main_no_pic)
                .error(R.drawable.error)
                .dontAnimate()
                .into(photoView);
        dialog.show();
    }
}
