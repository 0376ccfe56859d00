package o;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    int firstIndex;
    float totalFlexGrow;
    float totalFlexShrink;
    int paddingTotal;
    boolean firstLine;
    boolean lastLine;
    public int mainSize;
    public int crossSize;
    public int itemCount;
    public int flexItemCount;
    public int sumCrossSizeBefore;
    public int maxMainSize;
    /**
     * The bounds start at the opposite extremes, so the first updateBounds call replaces them
     * through min and max.
     */
    public int left = Integer.MAX_VALUE;
    public int top = Integer.MAX_VALUE;
    public int right = Integer.MIN_VALUE;
    public int bottom = Integer.MIN_VALUE;
    public int itemSpacing;
    List<Integer> indices = new ArrayList<>();

    FlexLine() {
    }

    public int getCrossSize() {
        return this.crossSize;
    }

    public int getMaxMainSize() {
        return this.maxMainSize;
    }

    public int getMainSizeWithoutPadding() {
        // For example, maxMainSize 300 with paddingTotal 20 gives 280.
        return this.maxMainSize - this.paddingTotal;
    }

    /**
     * Grows the bounds to cover the view plus its margins. The extra amounts are subtracted on the
     * left and top and added on the right and bottom. The layout params must be FlexboxLayout's, or the
     * cast throws.
     */
    public void updateBounds(View view, int leftWithoutPadding, int topWithoutPadding, int rightWithoutPadding, int bottomWithoutPadding) {
        FlexboxLayout.LayoutParams flexItem = (FlexboxLayout.LayoutParams) view.getLayoutParams();
        this.left = Math.min(this.left, (view.getLeft() - flexItem.getMarginLeft()) - leftWithoutPadding);
        this.top = Math.min(this.top, (view.getTop() - flexItem.getMarginTop()) - topWithoutPadding);
        this.right = Math.max(this.right, view.getRight() + flexItem.getMarginRight() + rightWithoutPadding);
        this.bottom = Math.max(this.bottom, view.getBottom() + flexItem.getMarginBottom() + bottomWithoutPadding);
    }
}
