/*
 * Builds and maintains the background of a MaterialButton. loadFromAttributes either keeps a
 * background supplied through attributes and only applies a tint, or builds a layered one: a
 * transparent surface-stroke shape, the filled background shape and a ripple mask, with the insets
 * applied by an InsetDrawable. Later setters store their value, then reach into the existing
 * layers by fixed index through getLayerDrawable and getInnermostLayer. Before layers exist these
 * lookups return null, so setters only store values. Insets are also added to the button's
 * padding, and inset changes move the padding by the difference.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public class MaterialButtonHelper {
    private final MaterialButton button;
    private int cornerRadius;
    /**
     * Tells an unset radius apart from a radius that was explicitly set to 0.
     */
    private boolean cornerRadiusSet;
    /**
     * Set once a supplied background is tinted; after that, inset changes no longer rebuild the
     * layered background.
     */
    private boolean backgroundSet = false;
    private boolean checked = false;
    private static final boolean useRipple;
    private static final boolean isLegacyApi;

    static {
        // Since this is fixed to true, createBackgroundDrawable always takes the RippleDrawable
        // branch, and layers holds that RippleDrawable.
        useRipple = true;
        // On API 22 and below a shape change rebuilds the whole background instead of updating
        // layers in place.
        isLegacyApi = Build.VERSION.SDK_INT <= 22;
    }

    private int insetLeft;
    private int insetRight;
    private int insetTop;
    private int insetBottom;
    private PorterDuff.Mode backgroundTintMode;
    private ColorStateList backgroundTint;
    private ColorStateList strokeColor;
    private ColorStateList rippleColor;
    private int strokeWidth;
    private Drawable rippleLayer;
    private boolean checkable;
    /**
     * Either the RippleDrawable, with the inset stack as content and rippleLayer as mask, or a
     * three-layer LayerDrawable. The layer lookups depend on this structure.
     */
    private LayerDrawable layers;
    private ShapeAppearanceModel shapeAppearance;
    private int elevation;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Fills the fields from styled attributes, then builds or tints the background and widens the
     * padding by the insets.
     */
    public void loadFromAttributes(TypedArray typedArray) {
        this.insetLeft = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        this.insetRight = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        this.insetTop = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        this.insetBottom = typedArray.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        if (typedArray.hasValue(R.styleable.MaterialButton_cornerRadius)) {
            this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
            // Before any layers exist, this only stores the model. On API 22 and below, with no
            // supplied background, it already builds the layered background once, before the
            // stroke and tints are read; the background is built again below.
            setShapeAppearance(this.shapeAppearance.withCornerSize(this.cornerRadius));
            this.cornerRadiusSet = true;
        }
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        // A missing or -1 mode falls back to SRC_IN.
        this.backgroundTintMode = ViewUtils.parseTintMode(typedArray.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTint = MaterialResources.getColorStateList(this.button.getContext(), typedArray, R.styleable.MaterialButton_backgroundTint);
        this.strokeColor = MaterialResources.getColorStateList(this.button.getContext(), typedArray, R.styleable.MaterialButton_strokeColor);
        this.rippleColor = MaterialResources.getColorStateList(this.button.getContext(), typedArray, R.styleable.MaterialButton_rippleColor);
        this.checkable = typedArray.getBoolean(R.styleable.MaterialButton_android_checkable, false);
        this.elevation = typedArray.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);
        // Padding is read before the background is applied, because setting a background can
        // replace the view's padding.
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // A supplied android:background is kept and only tinted; otherwise the layered background
        // is built.
        if (typedArray.hasValue(R.styleable.MaterialButton_android_background)) {
            applyBackgroundTint();
        } else {
            applyLegacyBackground();
        }
        // Example: top padding 4 with insetTop 6 becomes 10. insetLeft is added to the start side
        // and insetRight to the end side.
        ViewCompat.setPaddingRelative(this.button, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    private void applyLegacyBackground() {
        ViewCompat.setBackground(this.button, createBackgroundDrawable());
        MaterialShapeDrawable shapeDrawable = getShapeDrawable();
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
        }
    }

    public void applyBackgroundTint() {
        this.backgroundSet = true;
        this.button.setSupportBackgroundTintList(this.backgroundTint);
        this.button.setSupportBackgroundTintMode(this.backgroundTintMode);
    }

    public boolean isBackgroundSet() {
        return this.backgroundSet;
    }

    /**
     * Insets shrink the drawn area inside the view bounds while the view itself keeps its size.
     */
    private InsetDrawable insetLayer(Drawable drawable) {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    public void setBackgroundTint(ColorStateList colorStateList) {
        // The lists are compared by reference, so an equal but different list is still applied.
        // Only the background shape is tinted, not the stroke layer.
        if (this.backgroundTint != colorStateList) {
            this.backgroundTint = colorStateList;
            if (getShapeDrawable() != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintList(getShapeDrawable(), this.backgroundTint);
            }
        }
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTint;
    }

    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTintMode != mode) {
            this.backgroundTintMode = mode;
            // A null mode is stored but not pushed to the drawable.
            if (getShapeDrawable() != null && this.backgroundTintMode != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(getShapeDrawable(), this.backgroundTintMode);
            }
        }
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return this.backgroundTintMode;
    }

    /**
     * updateTint recolours the surface stroke, so the checked state shows as a colorSurface
     * outline.
     */
    public void setChecked(boolean z) {
        this.checked = z;
        updateTint();
    }

    private Drawable createBackgroundDrawable() {
        // The three shapes are built from the same shapeAppearance so their outlines line up.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        backgroundDrawable.initializeElevationOverlay(this.button.getContext());
        androidx.core.graphics.drawable.DrawableCompat.setTintList(backgroundDrawable, this.backgroundTint);
        if (this.backgroundTintMode != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTintMode(backgroundDrawable, this.backgroundTintMode);
        }
        backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable surfaceStrokeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // A fill tint of 0 is fully transparent, so only this layer's stroke shows, under the
        // background shape.
        surfaceStrokeDrawable.setTint(0);
        surfaceStrokeDrawable.setStroke(this.strokeWidth, this.checked ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        if (useRipple) {
            this.rippleLayer = new MaterialShapeDrawable(this.shapeAppearance);
            // An opaque white mask limits the ripple to the shape's outline.
            androidx.core.graphics.drawable.DrawableCompat.setTint(this.rippleLayer, -1);
            // The content is an InsetDrawable wrapping the stroke and background layers in that
            // order; getLayerDrawable depends on finding it at index 0.
            this.layers = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), insetLayer(new LayerDrawable(new Drawable[]{surfaceStrokeDrawable, backgroundDrawable})), this.rippleLayer);
            return this.layers;
        }
        this.rippleLayer = new RippleDrawableCompat(this.shapeAppearance);
        androidx.core.graphics.drawable.DrawableCompat.setTintList(this.rippleLayer, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
        this.layers = new LayerDrawable(new Drawable[]{surfaceStrokeDrawable, backgroundDrawable, this.rippleLayer});
        // Here the whole stack, including the ripple, is inset, and layers keeps the un-inset
        // stack.
        return insetLayer(this.layers);
    }

    /**
     * The first argument acts as the bottom edge and the second as the right edge. Example: with a
     * height of 48, a width of 100 and top and bottom insets of 6, the bounds are (0, 6, 100, 42).
     */
    public void setRippleBounds(int i, int i2) {
        if (this.rippleLayer != null) {
            this.rippleLayer.setBounds(this.insetLeft, this.insetTop, i2 - this.insetRight, i - this.insetBottom);
        }
    }

    public void setShapeTint(int i) {
        if (getShapeDrawable() != null) {
            getShapeDrawable().setTint(i);
        }
    }

    public void setRippleColor(ColorStateList colorStateList) {
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            // The colour is updated only if the current background is the helper's own ripple
            // type, so a supplied background is left alone.
            if (useRipple && (this.button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.button.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
            } else if (!useRipple && (this.button.getBackground() instanceof RippleDrawableCompat)) {
                ((RippleDrawableCompat) this.button.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
            }
        }
    }

    public void setStrokeColor(ColorStateList colorStateList) {
        if (this.strokeColor != colorStateList) {
            this.strokeColor = colorStateList;
            updateTint();
        }
    }

    public void setStrokeWidth(int i) {
        if (this.strokeWidth != i) {
            this.strokeWidth = i;
            updateTint();
        }
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * The background shape's stroke takes strokeColor. The surface stroke takes colorSurface when
     * checked and transparent 0 otherwise. Nothing happens until layers exist.
     */
    private void updateTint() {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable();
        MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
        if (shapeDrawable != null) {
            shapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeDrawable != null) {
                strokeDrawable.setStroke(this.strokeWidth, this.checked ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }

    public void setCornerRadius(int i) {
        // The first call always applies, even with the default value 0, because cornerRadiusSet is
        // still false.
        if (!this.cornerRadiusSet || this.cornerRadius != i) {
            this.cornerRadius = i;
            this.cornerRadiusSet = true;
            setShapeAppearance(this.shapeAppearance.withCornerSize(i));
        }
    }

    public void setInsetBottom(int i) {
        updateInsets(this.insetTop, i);
    }

    public void setInsetTop(int i) {
        updateInsets(i, this.insetBottom);
    }

    /**
     * Takes the new top and bottom insets; the left and right insets stay unchanged.
     */
    private void updateInsets(int i, int i2) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        // The fields are updated before the rebuild, because insetLayer reads them.
        this.insetBottom = i2;
        this.insetTop = i;
        if (!this.backgroundSet) {
            applyLegacyBackground();
        }
        // Padding moves by the change only. Example: top padding 16 with insetTop going from 6 to
        // 10 becomes 20.
        ViewCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public void setCheckable(boolean z) {
        this.checkable = z;
    }

    public boolean isCheckable() {
        return this.checkable;
    }

    // Layer 0 holds the surface stroke, layer 1 the background shape.
    private MaterialShapeDrawable getLayerDrawable(boolean z) {
        // With ripple, layer 0 of the RippleDrawable is the InsetDrawable, and the stroke and
        // background sit inside its LayerDrawable. A different structure makes the casts throw.
        if (this.layers == null || this.layers.getNumberOfLayers() <= 0) {
            return null;
        }
        if (useRipple) {
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
        }
        return (MaterialShapeDrawable) this.layers.getDrawable(!z ? 1 : 0);
    }

    public MaterialShapeDrawable getShapeDrawable() {
        return getLayerDrawable(false);
    }

    private MaterialShapeDrawable getStrokeDrawable() {
        return getLayerDrawable(true);
    }

    /**
     * On API 22 and below, with no supplied background, the layered background is rebuilt from the
     * stored model, and the padding is put back because setting a background can change it.
     * Otherwise the model is pushed into each existing layer.
     */
    private void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        if (isLegacyApi && !this.backgroundSet) {
            int paddingStart = ViewCompat.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            applyLegacyBackground();
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getStrokeDrawable() != null) {
            getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnermostLayer() != null) {
            getInnermostLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * With ripple, layers has two entries, content and mask, so index 1 is the ripple mask.
     * Without ripple, it has three and index 2 is the ripple layer. Both paths return rippleLayer.
     */
    public Shapeable getInnermostLayer() {
        if (this.layers == null || this.layers.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layers.getNumberOfLayers() > 2) {
            return (Shapeable) this.layers.getDrawable(2);
        }
        return (Shapeable) this.layers.getDrawable(1);
    }

    public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // The field is stored first, so the rebuild in the legacy path already uses the new model.
        this.shapeAppearance = shapeAppearanceModel;
        updateShapeAppearance(shapeAppearanceModel);
    }

    public ShapeAppearanceModel getShapeAppearance() {
        return this.shapeAppearance;
    }
}
