/*
 * Builds a bottom action sheet entirely in code. builder() creates the dialog with its title,
 * scrolling item list and cancel button; the setters change those views or collect names in
 * sheetItems; show() only then turns the names into rows. builder() must run before any setter or
 * show(), because dialog, txtTitle, contentLayout and density are first set there. Rows are
 * rebuilt from sheetItems on each show(), so names added after one show appear on the next.
 */
package com.yx.tongjun.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yx.tongjun.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet that rises from the bottom: an optional title, the items, and a separate "取消"
 * button. A tap on an item closes the sheet and reports the item's number, counted from 1 in the
 * order the items were added. "取消" closes it without a report. Usage:
 * new ActionSheetDialog(context, listener).builder().setTitle(...).addSheetItem(...).show().
 */
public class ActionSheetDialog {

    /**
     * Text colour of every row, the cancel button included.
     */
    private static final int ITEM_COLOR = 0xff037bff;

    private final Context context;
    private final OnSheetItemClickListener listener;
    private final List<String> sheetItems = new ArrayList<>();
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout contentLayout;
    private ScrollView contentScroll;
    /**
     * Set in builder(); before that it is 0 and dp() returns 0 for every value.
     */
    private float density;

    /**
     * Told which item was tapped, numbered from 1.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context, OnSheetItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Creates the dialog and its views; call it before the other setters.
     */
    public ActionSheetDialog builder() {
        // Must be set first: every dp() call below depends on it.
        density = context.getResources().getDisplayMetrics().density;
        int margin = dp(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A minimum width of the full screen width makes the sheet span the bottom edge.
        root.setMinimumWidth(metrics.widthPixels);

        // 标题和选项所在的白色圆角面板
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(roundedWhite());
        root.addView(panel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextColor(0xff8f8f8f);
        txtTitle.setTextSize(13);
        txtTitle.setPadding(dp(12), dp(12), dp(12), dp(12));
        // Stays hidden until setTitle receives non-empty text.
        txtTitle.setVisibility(View.GONE);
        panel.addView(txtTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The rows go inside a scroll view so that show() can cap its height when there are many
        // items.
        contentScroll = new ScrollView(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentScroll.addView(contentLayout, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(contentScroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txtCancel = itemView("取消");
        txtCancel.setBackground(roundedWhite());
        txtCancel.getPaint().setFakeBoldText(true);
        // Cancel only dismisses; the item listener is not called.
        txtCancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(txtCancel, cancelParams);

        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored bottom-left with zero offsets and full width, so the sheet sits flush along
            // the bottom of the screen.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * An empty title keeps the title row hidden.
     */
    public ActionSheetDialog setTitle(String title) {
        // txtTitle is null until builder() has run.
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String itemName) {
        // Duplicates are kept; each entry becomes its own row with its own number.
        sheetItems.add(itemName);
        return this;
    }

    /**
     * Adds the items in list order. A null list adds nothing.
     */
    public ActionSheetDialog addSheetItem(List<String> itemNames) {
        if (itemNames != null) {
            sheetItems.addAll(itemNames);
        }
        return this;
    }

    /**
     * Lays out the items added so far and shows the sheet. With many items the list scrolls,
     * at most about 60% of the screen high.
     */
    public void show() {
        // Clears the rows from an earlier show() so that showing again does not duplicate them.
        contentLayout.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            // The number reported to the listener counts from 1: the third name added reports 3.
            final int which = i + 1;
            // 标题或上一项与本项之间的分割线
            if (i > 0 || txtTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(0xffe6e6e6);
                // Hairline height: dp(0.5) rounds to 1px at density 1.5 and to 2px at density 3;
                // the max keeps it at 1px or more.
                contentLayout.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
            }
            TextView item = itemView(sheetItems.get(i));
            // Dismiss runs before the callback, so the listener is called with the sheet already
            // closing.
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            });
            contentLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Row height estimate, equal to the minimum height set in itemView.
        int rowHeight = dp(50);
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams) contentScroll.getLayoutParams();
        // The height is estimated from the row count, not measured: at density 2 on a 2000px-high
        // screen, maxHeight is 1200 and rowHeight 100, so 13 items (1300) fix the list at 1200px
        // and it scrolls, while 12 items (1200) wrap.
        scrollParams.height = sheetItems.size() * rowHeight > maxHeight
                ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        contentScroll.setLayoutParams(scrollParams);
        dialog.show();
    }

    private TextView itemView(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(17);
        view.setTextColor(ITEM_COLOR);
        // Rows whose text wraps onto several lines can be taller than this minimum, and so taller
        // than the estimate in show().
        view.setMinHeight(dp(50));
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        return view;
    }

    private GradientDrawable roundedWhite() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        // The same 10dp corners apply to the item panel and to the separate cancel button.
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, dp(8) is 22.
        return Math.round(value * density);
    }
}
