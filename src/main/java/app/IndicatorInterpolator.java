package app;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves a tab layout's selection indicator from one tab to the next as the pages scroll (the base
 * of app.TabFadeAnimator). A tab's indicator spans the tab's width; no tab gives empty bounds.
 */
abstract class IndicatorInterpolator {
    static RectF calculateIndicatorBounds(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    abstract void updateIndicator(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator);
}
