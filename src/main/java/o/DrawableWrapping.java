package o;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.Rounded;
import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.drawable.RoundedCornersDrawable;
import com.facebook.drawee.drawable.RoundedNinePatchDrawable;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;

/**
 * How o.DrawableHierarchy wraps the drawables of its layers (Fresco's wrapping helpers, which the
 * library keeps to its package): a scale type (with its focus point) around a drawable, rounding
 * as an overlay colour around the whole stack, or rounding of the leaf itself (bitmaps, nine-patches
 * and colours; other drawables stay as they are).
 */
final class DrawableWrapping {
    /** Stands in a parent while its child is taken out and wrapped. */
    private static final Drawable EMPTY = new ColorDrawable(Color.TRANSPARENT);

    private DrawableWrapping() {
    }

    static Drawable wrapWithScaleType(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        return wrapWithScaleTypeAndFocus(drawable, scaleType, null);
    }

    static Drawable wrapWithScaleTypeAndFocus(Drawable drawable, ScalingUtils.ScaleType scaleType, PointF focusPoint) {
        if (drawable == null || scaleType == null) {
            return drawable;
        }
        ScaleTypeDrawable scaled = new ScaleTypeDrawable(drawable, scaleType);
        if (focusPoint != null) {
            scaled.setFocusPoint(focusPoint);
        }
        return scaled;
    }

    /** Puts a scale type around the parent's child, in its place. */
    static ScaleTypeDrawable wrapChildWithScaleType(DrawableParent parent, ScalingUtils.ScaleType scaleType) {
        Drawable child = parent.setDrawable(EMPTY);
        Drawable scaled = wrapWithScaleType(child, scaleType);
        parent.setDrawable(scaled);
        common.Preconditions.checkNotNull(scaled, "Parent has no child drawable!");
        return (ScaleTypeDrawable) scaled;
    }

    /** Rounds the whole stack with an overlay colour, when the params ask for that method. */
    static Drawable wrapWithRoundedOverlay(Drawable drawable, RoundingParams params) {
        if (drawable == null || params == null || params.getRoundingMethod() != RoundingParams.RoundingMethod.OVERLAY_COLOR) {
            return drawable;
        }
        RoundedCornersDrawable rounded = new RoundedCornersDrawable(drawable);
        applyParams(rounded, params);
        rounded.setOverlayColor(params.getOverlayColor());
        return rounded;
    }

    /** Follows new params on the stack: the overlay is added, updated or taken away. */
    static void updateOverlayRounding(DrawableParent parent, RoundingParams params) {
        Drawable child = parent.getDrawable();
        if (params != null && params.getRoundingMethod() == RoundingParams.RoundingMethod.OVERLAY_COLOR) {
            if (child instanceof RoundedCornersDrawable) {
                RoundedCornersDrawable rounded = (RoundedCornersDrawable) child;
                applyParams(rounded, params);
                rounded.setOverlayColor(params.getOverlayColor());
            } else {
                parent.setDrawable(EMPTY);
                parent.setDrawable(wrapWithRoundedOverlay(child, params));
            }
        } else if (child instanceof RoundedCornersDrawable) {
            parent.setDrawable(((RoundedCornersDrawable) child).setCurrent(EMPTY));
            EMPTY.setCallback(null);
        }
    }

    /** Rounds the leaf (inside any wrappers), when the params round bitmaps only. */
    static Drawable applyLeafRounding(Drawable drawable, RoundingParams params, Resources resources) {
        if (drawable == null || params == null || params.getRoundingMethod() != RoundingParams.RoundingMethod.BITMAP_ONLY) {
            return drawable;
        }
        if (drawable instanceof ForwardingDrawable) {
            DrawableParent parent = leafParent((ForwardingDrawable) drawable);
            parent.setDrawable(roundLeaf(parent.setDrawable(EMPTY), params, resources));
            return drawable;
        }
        return roundLeaf(drawable, params, resources);
    }

    /** Follows new params on a layer: its leaf is rounded, updated or set back to square. */
    static void updateLeafRounding(DrawableParent parent, RoundingParams params, Resources resources) {
        DrawableParent leafParent = leafParent(parent);
        Drawable child = leafParent.getDrawable();
        if (params != null && params.getRoundingMethod() == RoundingParams.RoundingMethod.BITMAP_ONLY) {
            if (child instanceof Rounded) {
                applyParams((Rounded) child, params);
            } else if (child != null) {
                leafParent.setDrawable(EMPTY);
                leafParent.setDrawable(roundLeaf(child, params, resources));
            }
        } else if (child instanceof Rounded) {
            Rounded rounded = (Rounded) child;
            rounded.setCircle(false);
            rounded.setRadius(0);
            rounded.setBorder(Color.TRANSPARENT, 0);
            rounded.setPadding(0);
            rounded.setScaleDownInsideBorders(false);
            rounded.setPaintFilterBitmap(false);
        }
    }

    private static Drawable roundLeaf(Drawable drawable, RoundingParams params, Resources resources) {
        Rounded rounded;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable) drawable;
            rounded = new RoundedBitmapDrawable(resources, bitmap.getBitmap(), bitmap.getPaint());
        } else if (drawable instanceof NinePatchDrawable) {
            rounded = new RoundedNinePatchDrawable((NinePatchDrawable) drawable);
        } else if (drawable instanceof ColorDrawable) {
            rounded = RoundedColorDrawable.fromColorDrawable((ColorDrawable) drawable);
        } else {
            return drawable;
        }
        applyParams(rounded, params);
        return (Drawable) rounded;
    }

    private static void applyParams(Rounded rounded, RoundingParams params) {
        rounded.setCircle(params.getRoundAsCircle());
        rounded.setRadii(params.getCornersRadii());
        rounded.setBorder(params.getBorderColor(), params.getBorderWidth());
        rounded.setPadding(params.getPadding());
        rounded.setScaleDownInsideBorders(params.getScaleDownInsideBorders());
        rounded.setPaintFilterBitmap(params.getPaintFilterBitmap());
    }

    /** The innermost parent: wrappers are walked down until a child that wraps nothing. */
    private static DrawableParent leafParent(DrawableParent parent) {
        while (true) {
            Drawable child = parent.getDrawable();
            if (child == parent || !(child instanceof DrawableParent)) {
                return parent;
            }
            parent = (DrawableParent) child;
        }
    }
}
