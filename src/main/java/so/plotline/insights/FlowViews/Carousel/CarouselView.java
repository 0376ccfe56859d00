/*
 * Shows caller-supplied views as horizontal pages in a ViewPager2, with an optional row of dot
 * indicators and an optional timed advance to the next page. The constructor sets up the adapter,
 * registers a page-change callback and builds the dots. When the settled page changes, the
 * callback restyles the old and new dots and reschedules the timer. Auto-advance uses one Handler
 * and one reusable Runnable that moves to the next page and wraps to the first. Attaching to the
 * window resumes it and detaching cancels it. The dot count comes from the data's item list, while
 * the page count comes from the views list.
 */
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import common.CarouselAdapter;
import common.CarouselConfig;
import common.CarouselData;
import common.DisplayUtils;
import common.DrawableUtils;
import common.R;

public class CarouselView extends RelativeLayout {

    private ViewPager2 viewPager;
    private LinearLayout indicatorContainer;
    private ImageView[] indicators;
    /**
     * Taken from the data's item count; it sizes the indicator array and is the wrap modulus for
     * auto-advance.
     */
    private int pageCount = 0;
    private Boolean indicatorUpdating = false;
    private Runnable autoScrollRunnable;
    private Handler autoScrollHandler;
    private CarouselData data;
    private CarouselConfig config;
    /**
     * Fixed id so that createIndicators can place the indicator row BELOW the pager with a
     * RelativeLayout rule.
     */
    private int viewPagerId = 1001;

    public CarouselView(Context context, CarouselData carouselData, ArrayList<View> views) {
        super(context);

        data = carouselData;
        config = carouselData.config;
        pageCount = carouselData.items.size();

        setGravity(Gravity.CENTER);

        viewPager = new ViewPager2(context);
        RelativeLayout.LayoutParams viewPagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setId(viewPagerId);

        CarouselAdapter adapter = new CarouselAdapter(views);
        viewPager.setAdapter(adapter);
        // The same selectedIndex is drawn as the highlighted dot in createIndicators.
        viewPager.setCurrentItem(config.selectedIndex, true);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Last position handled by onPageScrolled; it starts at 0 whatever page was first
            // selected.
            private int previousPosition = 0;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-posting on every selection makes the delay count from the latest page change.
                scheduleAutoScroll();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This acts only when the settled position differs from the last one seen. The
                // flag stops a second pass until this one has ended.
                if (position != previousPosition && !indicatorUpdating) {
                    if (autoScrollHandler!=null){
                        // Clears every pending post on this handler, so the reschedule below
                        // leaves only one advance queued.
                        autoScrollHandler.removeCallbacksAndMessages(null);
                    }

                    indicatorUpdating = true;
                    if (config.showIndicators) {
                        updateIndicators(position, previousPosition, context);
                    }
                    indicatorUpdating = false;
                    previousPosition = position;
                    scheduleAutoScroll();
                }
            }
        });

        addView(viewPager);

        if (config.showIndicators) {
            createIndicators(context);
        }
    }

    private void createIndicators(Context context) {
        // Any of these conditions leaves indicators null, and updateIndicators checks for that
        // before touching dots.
        if (pageCount == 0 || context == null || config.selectedIndex >= pageCount) {
            return;
        }
        indicatorContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams indicatorContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicatorContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The dots sit right under the pager only when data.layoutHeight is not -1 and this view's
        // current height is below the screen height.
        if (data.layoutHeight != -1 && (getHeight() < DisplayUtils.getScreenHeight(context))){
            // image/carousel does not fill complete height, add indicators right below
            indicatorContainerParams.addRule(RelativeLayout.BELOW, viewPagerId);
        }
        else {
            // image/carousel fills complete screen height, add indicators in bottom
            indicatorContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        indicatorContainer.setLayoutParams(indicatorContainerParams);
        // Margins are configured in dp and applied as top and bottom padding of the row.
        int indicatorTopMarginPx = (int) DisplayUtils.dpToPx(config.indicatorTopMargin);
        int indicatorBottomMarginPx = (int) DisplayUtils.dpToPx(config.indicatorBottomMargin);
        indicatorContainer.setPadding(0, indicatorTopMarginPx, 0, indicatorBottomMarginPx);
        indicatorContainer.setGravity(Gravity.CENTER);

        indicators = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            indicators[i] = new ImageView(context);
            // These must be LinearLayout.LayoutParams, because styleIndicator casts
            // getLayoutParams to that type.
            indicators[i].setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            if (i == config.selectedIndex) {
                styleIndicator(i, config.selectedIndicatorSize, context, config.selectedIndicatorColor);
            } else {
                styleIndicator(i, config.indicatorSize, context, config.indicatorColor);
            }

            // Final copy of i for the click listener, so tapping dot 2 scrolls the pager to page
            // 2.
            final int index = i;
            indicators[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(index, true);
                }
            });
            indicatorContainer.addView(indicators[i]);
        }

        addView(indicatorContainer);
    }

    private void updateIndicators(int currentPosition, int previousPosition, Context context) {
        // With no indicators built (see createIndicators) there is no dot to restyle.
        if (context == null || indicators == null || currentPosition >= pageCount) {
            return;
        }

        // The new page's dot is highlighted first, and then the previous page's dot is returned to
        // normal size and color.
        styleIndicator(currentPosition, config.selectedIndicatorSize, context, config.selectedIndicatorColor);
        styleIndicator(previousPosition, config.indicatorSize, context, config.indicatorColor);
        indicatorUpdating = false;
    }

    /**
     * Tints the shared dot drawable with the color only when DrawableUtils accepts it, and
     * otherwise uses it untinted. It then sets width and height to size dp and gives every dot
     * except the first a left margin of indicatorSpacing.
     */
    private void styleIndicator(int position, int size, Context context, String color) {
        if (DrawableUtils.isValidColor(color)) {
            indicators[position].setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.plotline_carousel_indicator, Color.parseColor(color)));
        } else {
            indicators[position].setImageDrawable(context.getResources().getDrawable(R.drawable.plotline_carousel_indicator));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicators[position].getLayoutParams();
        layoutParams.height = (int) DisplayUtils.dpToPx(size);
        layoutParams.width = (int) DisplayUtils.dpToPx(size);
        int marginStartPx = (int) DisplayUtils.dpToPx(config.indicatorSpacing);
        if (position == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(marginStartPx, 0, 0, 0);
        }
        indicators[position].setLayoutParams(layoutParams);
    }

    private void scheduleAutoScroll() {
        // With auto-scroll off or a non-positive delay, no Handler is ever created, so the attach
        // and detach hooks do nothing.
        if (!config.autoScroll || config.autoScrollDelay <= 0) return;
        if (autoScrollHandler == null) {
            autoScrollHandler = new Handler();
        }
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    int currentItem = viewPager.getCurrentItem();
                    // With 3 pages and the current item at 2, (2 + 1) % 3 = 0, so the carousel
                    // wraps back to the first page.
                    int nextItem = (currentItem + 1) % CarouselView.this.pageCount;
                    viewPager.setCurrentItem(nextItem , true);
                }
            };
        }
        // Each call posts the same Runnable again; the page-change path clears the queue first so
        // that posts do not pile up.
        autoScrollHandler.postDelayed(autoScrollRunnable, config.autoScrollDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Put back on screen, the carousel resumes the advance that detaching stopped.
        if (autoScrollHandler != null) {
            // The handler exists only if an advance was scheduled before.
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending advances are dropped so a removed carousel stops advancing itself.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

}
