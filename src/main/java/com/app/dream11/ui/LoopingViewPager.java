package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages go round: with auto scroll on, it moves to the next page every interval
 * and back to the first after the last, and tells its callback which page is shown.
 */
public class LoopingViewPager extends ViewPager {

    /** Told the page shown, among the real pages. */
    public interface Callback {
        void onPageSelected(int position);
    }

    private boolean autoScroll;
    private long autoScrollTimeInterval;
    private Callback callback;
    private final Runnable scroller = this::showNextPage;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (callback != null) {
                    callback.onPageSelected(position);
                }
            }
        });
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public long getAutoScrollTimeInterval() {
        return autoScrollTimeInterval;
    }

    public void setAutoScrollTimeInterval(long autoScrollTimeInterval) {
        this.autoScrollTimeInterval = autoScrollTimeInterval;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The number of pages the adapter holds. */
    public int getRealCount() {
        PagerAdapter adapter = getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    /** Shows the first page and, with auto scroll on, starts going round. */
    public void start() {
        removeCallbacks(scroller);
        if (getRealCount() > 0) {
            setCurrentItem(0, false);
        }
        if (autoScroll && autoScrollTimeInterval > 0) {
            postDelayed(scroller, autoScrollTimeInterval);
        }
    }

    private void showNextPage() {
        int count = getRealCount();
        if (count > 0) {
            setCurrentItem((getCurrentItem() + 1) % count, true);
        }
        if (autoScroll && autoScrollTimeInterval > 0) {
            postDelayed(scroller, autoScrollTimeInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
