package com.yx.tongjun.widgets.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading that keeps the picture's aspect ratio at the ImageView's width.
 */
public class ImageFitUtil {

    /**
     * Loads the picture with Glide, showing placeholderId while loading and on failure. Once it
     * arrives the ImageView's height is set so the picture fills the width without distortion: a
     * 750x300 picture in a 375 px wide view gets 150 px (plus vertical padding). A null context,
     * as from a detached fragment, loads nothing.
     */
    public static void loadIntoUseFitWidth(Context context, String imageUrl, int placeholderId, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        fitHeightToWidth(imageView, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        // 返回 false，图片仍由 Glide 设置到 ImageView
                        return false;
                    }
                })
                .placeholder(placeholderId)
                .error(placeholderId)
                .into(imageView);
    }

    //按宽度等比计算高度；尚未布局或图片尺寸未知时不改
    private static void fitHeightToWidth(ImageView imageView, int drawableWidth, int drawableHeight) {
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        if (viewWidth <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        float scale = (float) viewWidth / drawableWidth;
        int height = Math.round(drawableHeight * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            imageView.setLayoutParams(params);
        }
    }
}
