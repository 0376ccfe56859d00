/*
 * Moves a tab indicator by fading it out over the start tab and back in over the end tab, rather
 * than sliding it across.
 */
package app;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public class TabFadeAnimator extends IndicatorInterpolator {
    @Override // app.IndicatorInterpolator
    void updateIndicator(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable drawable) {
        float alpha;
        // The indicator jumps to the end tab at offset 0.5, which is where its alpha reaches zero.
        RectF bounds = calculateIndicatorBounds(tabLayout, offset < 0.5f ? startTab : endTab);
        if (offset < 0.5f) {
            // Offset 0.25 gives alpha 0.5, and offset 0.75 gives 0.5 again through the other
            // branch; at offsets 0 and 1 the indicator is fully opaque.
            alpha = AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, offset);
        } else {
            alpha = AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, offset);
        }
        // Only the horizontal bounds change; top and bottom keep the drawable's current values.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        drawable.setAlpha((int) (255.0f * alpha));
    }
}
