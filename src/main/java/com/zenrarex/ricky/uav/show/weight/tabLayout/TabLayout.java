/*
 * Draws a scrollable row of text tabs for a ViewPager and keeps it in step with the pager.
 * setupWithViewPager registers a page listener and an adapter listener, then populate builds one
 * TextView per page inside a horizontal LinearLayout strip. selectTab restyles the tabs, scrolls
 * the chosen one toward the centre and records its index in mSelected, which dispatchDraw reads to
 * paint the underline. A tap only calls setCurrentItem, and the pager's page callback then selects
 * the tab, so taps and swipes follow the same path.
 */
package com.zenrarex.ricky.uav.show.weight.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmerex.www.utils.DisplayUtils;

/**
 * Horizontal tab strip for a ViewPager: one tab per page, titled by the adapter's page title.
 * Tapping a tab shows its page; the tab of the current page is highlighted and underlined. The
 * tabs are built again whenever the pager gets another adapter.
 */
public class TabLayout extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#2D4798");

    /**
     * This is the scroll view's only child and holds the tabs in page order, so a child's index
     * equals its page position.
     */
    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    /**
     * Index of the highlighted tab; -1 means none, and then no underline is drawn.
     */
    private int mSelected = -1;

    /**
     * Kept as a field so the same instance can be removed when another pager is set up.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            populate();
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fill viewport on, a strip narrower than this view is stretched to its width so the
        // weighted tabs share the spare room, while a wider strip scrolls.
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
        // The underline is 2 dp thick, converted to pixels once here.
        mIndicatorHeight = DisplayUtils.dp2px(2);
    }

    /**
     * Follows viewPager; it may have no adapter yet.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so it no longer drives this strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.addOnAdapterChangeListener(mAdapterListener);
        populate();
    }

    private void populate() {
        mStrip.removeAllViews();
        // Resetting first means a stale index never points at a rebuilt tab; with no adapter the
        // strip stays empty and no underline is drawn.
        mSelected = -1;
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                tab.setText(adapter.getPageTitle(i));
                tab.setGravity(Gravity.CENTER);
                tab.setSingleLine(true);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab.setPadding(DisplayUtils.dp2px(12), DisplayUtils.dp2px(10), DisplayUtils.dp2px(12),
                        DisplayUtils.dp2px(10));
                final int index = i;
                tab.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                // Width wrap_content with weight 1: each tab takes its text width plus an equal
                // share of any leftover space.
                mStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT, 1f));
            }
            // The pager's current item decides the highlight, for example after an adapter swap.
            selectTab(mViewPager.getCurrentItem());
        }
        invalidate();
    }

    private void selectTab(int position) {
        mSelected = position;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            // The cast holds because populate adds only TextViews to the strip.
            TextView tab = (TextView) mStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt gives null for a position outside the strip, such as -1, and the scroll is
        // skipped; dispatchDraw also skips the underline in that case.
        final View tab = mStrip.getChildAt(position);
        // The scroll target centres the tab: with a tab at left 300 and width 100 in a 400-wide
        // view, the result is 300 - (400 - 100) / 2 = 150, so the tab spans 150 to 250 on screen.
        if (tab != null) {
            // Brings the tab into view once it has been laid out.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The underline is drawn after the children so it sits on top of them. tab.getLeft is
        // relative to the strip, so the strip's own left is added; the bar fills the bottom
        // mIndicatorHeight pixels under the selected tab.
        super.dispatchDraw(canvas);
        View tab = mSelected >= 0 ? mStrip.getChildAt(mSelected) : null;
        if (tab != null) {
            int left = mStrip.getLeft() + tab.getLeft();
            canvas.drawRect(left, getHeight() - mIndicatorHeight, left + tab.getWidth(), getHeight(),
                    mIndicatorPaint);
        }
    }
}
