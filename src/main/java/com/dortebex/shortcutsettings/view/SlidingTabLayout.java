/*
 * Draws a row of equal-width page titles for a ViewPager, with a coloured bar under the current
 * one. setViewPager builds one TextView per adapter page and routes pager callbacks into select.
 * select stores the page position and the scroll fraction and requests a redraw. onDraw then
 * paints the dividers, and places and tints the bar from those two values. Colours come from an
 * optional TabColorizer, with fixed defaults when none is set.
 */
package com.dortebex.shortcutsettings.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortebex.shortcutsettings.R;

/**
 * Tab strip of a {@link ViewPager}: one title per page, a tap on a title selects its page, and an
 * indicator under the titles follows the pager as it is swiped, with dividers between the
 * titles, in the colours of the {@link TabColorizer}.
 */
public class SlidingTabLayout extends LinearLayout {

    /**
     * Gives the indicator and divider colours of each tab.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;
    private static final int DEFAULT_DIVIDER_COLOR = 0x20000000;

    private final Paint mPaint = new Paint();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * Pixels per dp. It scales the tab height, the 1 dp divider width and the 3 dp bar height, so
     * at density 2 the bar is 6 pixels tall.
     */
    private final float mDensity;
    private TabColorizer mTabColorizer;
    private ViewPager mViewPager;
    /**
     * Left page of the pair being scrolled. mSelectionOffset runs from 0 to 1 towards the next
     * page.
     */
    private int mSelectedPosition;
    private float mSelectionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw unless told otherwise, and the dividers and the bar are
        // painted there.
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        invalidate();
    }

    /**
     * Makes one title per page of the pager's adapter, which must be set before.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clears the titles of an earlier call before adding one per page.
        removeAllViews();
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        int height = (int) (getResources().getInteger(R.integer.mTabStrip_height) * mDensity);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            final int position = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip's width equally among the titles.
            addView(title, new LayoutParams(0, height, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                select(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                select(position, 0f);
            }
        });
        // Places the bar on the pager's current page before any scroll event arrives.
        select(viewPager.getCurrentItem(), 0f);
    }

    private void select(int position, float offset) {
        mSelectedPosition = position;
        mSelectionOffset = offset;
        invalidate();
    }

    private int indicatorColor(int position) {
        return mTabColorizer == null ? DEFAULT_INDICATOR_COLOR : mTabColorizer.getIndicatorColor(position);
    }

    private int dividerColor(int position) {
        return mTabColorizer == null ? DEFAULT_DIVIDER_COLOR : mTabColorizer.getDividerColor(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getChildCount();
        // Nothing is drawn before setViewPager adds titles, since position 0 is then out of range.
        if (mSelectedPosition >= count) {
            return;
        }
        int height = getHeight();
        for (int i = 0; i < count - 1; i++) {
            mPaint.setColor(dividerColor(i));
            float right = getChildAt(i).getRight();
            // One divider at the right edge of every title except the last, 1 dp wide and covering
            // the middle half of the height.
            canvas.drawRect(right - mDensity, height / 4f, right, height * 3 / 4f, mPaint);
        }
        // While the pager is between two pages, the indicator slides and blends towards the next.
        View selected = getChildAt(mSelectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        int color = indicatorColor(mSelectedPosition);
        if (mSelectionOffset > 0f && mSelectedPosition < count - 1) {
            View next = getChildAt(mSelectedPosition + 1);
            // Linear blend between the two titles. With the current title at 0 to 100 pixels, the
            // next at 100 to 200 and an offset of 0.25, the bar spans 25 to 125, and its colour is
            // a quarter of the way to the next tab's colour.
            left += (next.getLeft() - left) * mSelectionOffset;
            right += (next.getRight() - right) * mSelectionOffset;
            color = (int) mArgbEvaluator.evaluate(mSelectionOffset, color, indicatorColor(mSelectedPosition + 1));
        }
        mPaint.setColor(color);
        canvas.drawRect(left, height - 3 * mDensity, right, height, mPaint);
    }
}
