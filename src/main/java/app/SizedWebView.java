/*
 * WebView that sizes itself from constructor settings rather than from layout constraints. Each
 * measure pass lets WebView measure first, then replaces the result with a size from computeSize.
 * That size is stored in the public measuredSize point, which is reused between passes.
 */
package app;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

public class SizedWebView extends WebView {
    public final Point measuredSize = new Point();
    private int fixedHeight;
    private int fixedWidth;
    private int heightPercent;
    private int widthPercent;

    /**
     * The arguments are fixed width, fixed height, width percent and height percent. A fixed value
     * of 0 makes that axis fall back to its percentage.
     */
    public SizedWebView(Context context, int i, int i2, int i3, int i4) {
        super(context);
        this.fixedWidth = i;
        this.fixedHeight = i2;
        this.widthPercent = i3;
        this.heightPercent = i4;
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        // Mode 2 is OVER_SCROLL_NEVER, and color 0 makes the background transparent; together with
        // the disabled scrollbars and fading edges, this leaves no scrolling chrome.
        setOverScrollMode(2);
        setBackgroundColor(0);
        setId(188293);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // Calling super first satisfies the measuring contract; the overriding
        // setMeasuredDimension call then decides the final size.
        super.onMeasure(i, i2);
        computeSize();
        setMeasuredDimension(this.measuredSize.x, this.measuredSize.y);
    }

    // A fixed size is in dp; when it is zero, a percentage of the screen size is used instead.
    public void computeSize() {
        if (this.fixedWidth != 0) {
            this.measuredSize.x = (int) TypedValue.applyDimension(1, (float) this.fixedWidth, getResources().getDisplayMetrics());
        } else {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Percentages apply to the full display, not the parent, so 80 percent of 1080 pixels
            // gives 864. At density 2.0, a fixed 100 dp becomes 200 pixels.
            this.measuredSize.x = (int) (((float) (displayMetrics.widthPixels * this.widthPercent)) / 100.0f);
        }
        if (this.fixedHeight != 0) {
            this.measuredSize.y = (int) TypedValue.applyDimension(1, (float) this.fixedHeight, getResources().getDisplayMetrics());
            return;
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.measuredSize.y = (int) (((float) (displayMetrics.heightPixels * this.heightPercent)) / 100.0f);
    }
}
