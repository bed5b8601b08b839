/**
 * Stand-in for SlidingTabLayout (com.flyco.tablayout, FlycoTabLayout): a horizontal strip of tabs
 * bound to a ViewPager, one tab per page titled by the adapter's getPageTitle. Tapping a tab shows
 * its page; paging moves the selected tab (coloured, underlined). Only the members the app calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Builds a scrolling strip of text tabs, one per page of the bound ViewPager's adapter, and
 * rebuilds it whenever the adapter reports a change. Tapping a tab sets the pager's page, and each
 * page change recolours the tabs, scrolls the chosen one toward the centre and draws an underline
 * beneath it. Tabs share the width equally while their natural widths fit, and take their natural
 * widths otherwise.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#1E88E5");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private int mCurrentTab;

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * The XML attributes go only to HorizontalScrollView, so the colours, indicator height and tab
     * padding here are fixed. The library's SlidingTabLayout instead reads them from its tl_
     * styling attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mIndicatorHeight = dp(2);
        mTabPadding = dp(16);
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one tab per page of the pager's adapter, titled by getPageTitle, and keeps tabs and
     * pages in step from now on.
     */
    public void setViewPager(ViewPager vp) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = vp;
        mAdapter = vp.getAdapter();
        mAdapter.registerDataSetObserver(mAdapterObserver);
        mViewPager.addOnPageChangeListener(mPageListener);
        buildTabs();
    }

    private void buildTabs() {
        mTabsContainer.removeAllViews();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mAdapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, dp(12), mTabPadding, dp(12));
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Tabs share the width equally when they fit; otherwise the strip scrolls.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        View selected = mTabsContainer.getChildAt(position);
        if (selected != null) {
            post(() -> smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs wider than the strip get their natural width so they can scroll.
        int available = MeasureSpec.getSize(widthMeasureSpec);
        int natural = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            natural += tab.getMeasuredWidth();
        }
        boolean fits = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || natural <= available;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabsContainer.getChildAt(i).getLayoutParams();
            lp.width = fits ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = fits ? 1f : 0f;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = mTabsContainer.getChildAt(mCurrentTab);
        if (selected != null) {
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(selected.getLeft() + mTabPadding, bottom - mIndicatorHeight,
                    selected.getRight() - mTabPadding, bottom, mIndicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
