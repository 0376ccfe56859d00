/*
 * Reads one MaterialCalendarItem style into a set of values that don't change. create opens the
 * style's attributes and pulls each inset, colour, width and shape id. It then recycles the array
 * and hands the results to the private constructor, which sets each final field once.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The look of one calendar cell (a day or a year) read from a MaterialCalendarItem style: its insets,
 * fill, text and stroke colours, stroke width and shape (Material keeps its own to its package).
 */
final class DayStyle {
    /**
     * Insets are kept as a Rect in left, top, right, bottom order, matching the four reads in
     * create.
     */
    final Rect insets;
    final ColorStateList backgroundColor;
    final ColorStateList textColor;
    final ColorStateList strokeColor;
    final int strokeWidth;
    final ShapeAppearanceModel itemShape;

    private DayStyle(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel itemShape, Rect insets) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.itemShape = itemShape;
        this.insets = insets;
    }

    /** Reads the item style; a style id of 0 gives Material's defaults (no insets, stroke or colours). */
    static DayStyle create(Context context, int itemStyle) {
        TypedArray attributes = context.obtainStyledAttributes(itemStyle, R.styleable.MaterialCalendarItem);
        // getDimensionPixelOffset truncates to whole pixels, so a 1.7px inset becomes 1; an unset
        // side defaults to 0.
        Rect insets = new Rect(
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        // Each colour list can be null when the style leaves its attribute unset.
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // The stroke width uses getDimensionPixelSize, which rounds instead of truncating and
        // makes any nonzero width at least one pixel.
        int strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        int shapeAppearance = attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
        int shapeAppearanceOverlay = attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
        // A shape id or overlay id of 0 means the style left that attribute unset; the overlay's
        // values take precedence over the base appearance's.
        ShapeAppearanceModel itemShape = ShapeAppearanceModel.builder(context, shapeAppearance, shapeAppearanceOverlay).build();
        // Recycling hands the array back to the system, so every read has to come before this
        // line; reading it afterwards throws.
        attributes.recycle();
        return new DayStyle(backgroundColor, textColor, strokeColor, strokeWidth, itemShape, insets);
    }
}
