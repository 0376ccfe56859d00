/*
 * A page transformer whose transformPage is empty, so it leaves every page exactly as ViewPager2
 * placed it.
 */
package o;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageTransformer implements ViewPager2.PageTransformer {
    @Override public final void transformPage(View page, float position) {

    }
}
