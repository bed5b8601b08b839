/**
 * Stand-in for Umeng's share-board icon view (com.umeng.socialize.shareboard.SocializeImageView),
 * used in the socialize_share_menu_item layout. Here it is a plain View.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SocializeImageView extends View {

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
