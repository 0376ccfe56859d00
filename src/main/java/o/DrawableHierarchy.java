/*
 * Builds and drives a layered image display. A fade drawable holds fixed layers for the
 * background, the image states and a set of overlay slots. That fade drawable is wrapped for
 * rounding and then in an outer drawable that also draws a controller overlay. The actual image is
 * swapped through a forwarding holder, so the layer array keeps its size after construction. Each
 * state change (reset, setImage, setProgress, setFailure, setRetry) runs inside one fade batch. It
 * hides the status layers, fades in the layer for the new state, and can complete the transition
 * at once. Layer setters reach a leaf drawable by unwrapping its matrix and scale wrappers, and
 * every leaf gets the current rounding.
 */
package o;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.MatrixDrawable;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.util.Iterator;
import java.util.List;

public class DrawableHierarchy implements SettableDraweeHierarchy {
    /**
     * Transparent drawable shown in the actual image slot while no image is set; reset puts it
     * back.
     */
    private final Drawable transparentDrawable;
    private final Resources resources;
    private RoundingParams roundingParams;
    /**
     * Holder inside layer 2 whose child setImage and reset replace; the scale wrapper and color
     * filter around it stay in place.
     */
    private final ForwardingDrawable rootHolder;
    private final FadeDrawable layers;
    /**
     * Outermost drawable given to the view; it also draws the controller overlay on top of the
     * layers.
     */
    private final OverlayDrawable topLevelDrawable;

    DrawableHierarchy(GenericDraweeHierarchyBuilder builder) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("GenericDraweeHierarchy()");
        }
        this.transparentDrawable = new ColorDrawable(0);
        this.resources = builder.getResources();
        this.roundingParams = builder.getRoundingParams();
        this.rootHolder = new ForwardingDrawable(this.transparentDrawable);
        List<Drawable> overlays = builder.getOverlays();
        int size;
        if (overlays != null) {
            size = builder.getOverlays().size();
        } else {
            size = 1;
        }
        // Number of overlay slots: the overlay count, at least one, plus one if there is a
        // pressed-state overlay. Example: three overlays and a pressed overlay give 4, so the
        // array holds 10 layers. A null or empty overlay list still reserves one slot.
        int i = (size == 0 ? 1 : size) + (builder.getPressedStateOverlay() != null ? 1 : 0);
        // Layers: 0 background, 1 placeholder, 2 actual image, 3 progress bar, 4 retry, 5 failure, then overlays.
        Drawable[] drawables = new Drawable[i + 6];
        drawables[0] = wrapDrawable(builder.getBackground(), null);
        drawables[1] = wrapDrawable(builder.getPlaceholderImage(), builder.getPlaceholderImageScaleType());
        drawables[2] = scaleDrawable(this.rootHolder, builder.getActualImageScaleType(), builder.getActualImageFocusPoint(), builder.getActualImageColorFilter());
        drawables[3] = wrapDrawable(builder.getProgressBarImage(), builder.getProgressBarImageScaleType());
        drawables[4] = wrapDrawable(builder.getRetryImage(), builder.getRetryImageScaleType());
        drawables[5] = wrapDrawable(builder.getFailureImage(), builder.getFailureImageScaleType());
        if (i > 0) {
            // Without overlays one slot stays reserved, so the extra overlay goes after it.
            int overlayIndex = 1;
            if (builder.getOverlays() != null) {
                Iterator<Drawable> it = builder.getOverlays().iterator();
                // With a list, overlays fill slots from 6 onward and the pressed overlay follows
                // the last one. With an empty list, the pressed overlay lands at slot 6 and the
                // reserved slot after it stays null.
                overlayIndex = 0;
                while (it.hasNext()) {
                    drawables[overlayIndex + 6] = wrapDrawable(it.next(), null);
                    overlayIndex++;
                }
            }
            if (builder.getPressedStateOverlay() != null) {
                drawables[overlayIndex + 6] = wrapDrawable(builder.getPressedStateOverlay(), null);
            }
        }
        // The array is handed over as built; null entries are layers with no drawable.
        this.layers = new FadeDrawable(drawables, false, 2);
        this.layers.setTransitionDuration(builder.getFadeDuration());
        Drawable wrapped = DrawableWrapping.wrapWithRoundedOverlay(this.layers, this.roundingParams);
        this.topLevelDrawable = new OverlayDrawable(wrapped);
        // mutate keeps state changes such as alpha from being shared with other users of the same
        // drawables.
        this.topLevelDrawable.mutate();
        // The hierarchy starts in the placeholder state with no pending fade.
        updateLayers();
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
    }

    private static Drawable scaleDrawable(Drawable drawable, ScalingUtils.ScaleType scaleType, PointF pointF, ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
        return DrawableWrapping.wrapWithScaleTypeAndFocus(drawable, scaleType, pointF);
    }

    private Drawable wrapDrawable(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        // The leaf is rounded first and then wrapped with the scale type. This gives the wrapper
        // order that getLayout unwraps.
        return DrawableWrapping.wrapWithScaleType(DrawableWrapping.applyLeafRounding(drawable, this.roundingParams, this.resources), scaleType);
    }

    private void resetRootDrawable() {
        this.rootHolder.setDrawable(this.transparentDrawable);
    }

    private void updateLayers() {
        FadeDrawable fadeDrawable = this.layers;
        if (fadeDrawable != null) {
            // Batch mode groups the fade changes into one update. Finishing the transition inside
            // the batch jumps straight to the placeholder without animation.
            fadeDrawable.beginBatchMode();
            this.layers.fadeOutAllLayers();
            clearOverlayLayers();
            showLayer(1);
            this.layers.finishTransitionImmediately();
            this.layers.endBatchMode();
        }
    }

    /**
     * Hides the placeholder and status layers 1 to 5. The background and overlay layers keep their
     * current visibility.
     */
    private void clearOverlayLayers() {
        hideLayer(1);
        hideLayer(2);
        hideLayer(3);
        hideLayer(4);
        hideLayer(5);
    }

    private void showLayer(int i) {
        // Negative indexes are ignored rather than passed to the fade drawable.
        if (i >= 0) {
            this.layers.fadeInLayer(i);
        }
    }

    private void hideLayer(int i) {
        if (i >= 0) {
            this.layers.fadeOutLayer(i);
        }
    }

    private void setProgressLevel(float f) {
        Drawable progressDrawable = this.layers.getDrawable(3);
        if (progressDrawable == null) {
            return;
        }
        // The progress bar is hidden once the progress is practically complete.
        if (f >= 0.999f) {
            if (progressDrawable instanceof Animatable) {
                ((Animatable) progressDrawable).stop();
            }
            hideLayer(3);
        } else {
            if (progressDrawable instanceof Animatable) {
                ((Animatable) progressDrawable).start();
            }
            showLayer(3);
        }
        // Drawable levels run from 0 to 10000, so 0.42 becomes level 4200.
        progressDrawable.setLevel(Math.round(f * 10000.0f));
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return this.topLevelDrawable;
    }

    @Override
    public void reset() {
        resetRootDrawable();
        updateLayers();
    }

    @Override
    public void setImage(Drawable drawable, float f, boolean z) {
        // The new image gets the same leaf rounding as the other layers and is mutated so its
        // state is not shared.
        Drawable rounded = DrawableWrapping.applyLeafRounding(drawable, this.roundingParams, this.resources);
        rounded.mutate();
        this.rootHolder.setDrawable(rounded);
        this.layers.beginBatchMode();
        // The status layers are hidden and the actual image fades in. setProgressLevel then shows
        // the progress bar again only while f is below 0.999.
        clearOverlayLayers();
        showLayer(2);
        setProgressLevel(f);
        // When z is true, the fade is skipped and the new state appears at once.
        if (z) {
            this.layers.finishTransitionImmediately();
        }
        this.layers.endBatchMode();
    }

    @Override
    public void setProgress(float f, boolean z) {
        // Without a progress bar drawable there is nothing to update, so no batch is opened.
        if (this.layers.getDrawable(3) == null) {
            return;
        }
        this.layers.beginBatchMode();
        setProgressLevel(f);
        if (z) {
            this.layers.finishTransitionImmediately();
        }
        this.layers.endBatchMode();
    }

    @Override
    public void setFailure(Throwable throwable) {
        this.layers.beginBatchMode();
        clearOverlayLayers();
        // With no failure drawable, the placeholder is shown instead.
        if (this.layers.getDrawable(5) != null) {
            showLayer(5);
        } else {
            showLayer(1);
        }
        this.layers.endBatchMode();
    }

    @Override
    public void setRetry(Throwable throwable) {
        this.layers.beginBatchMode();
        clearOverlayLayers();
        // With no retry drawable, the placeholder is shown instead.
        if (this.layers.getDrawable(4) != null) {
            showLayer(4);
        } else {
            showLayer(1);
        }
        this.layers.endBatchMode();
    }

    @Override
    public void setControllerOverlay(Drawable drawable) {
        this.topLevelDrawable.setOverlay(drawable);
    }

    @Override
    public Rect getBounds() {
        return this.topLevelDrawable.getBounds();
    }

    /**
     * Unwraps an optional MatrixDrawable and then an optional ScaleTypeDrawable, returning
     * the holder whose child is the layer's leaf drawable.
     */
    private DrawableParent getLayout(int i) {
        DrawableParent parent = this.layers.getDrawableParentForIndex(i);
        if (parent.getDrawable() instanceof MatrixDrawable) {
            parent = (MatrixDrawable) parent.getDrawable();
        }
        return parent.getDrawable() instanceof ScaleTypeDrawable ? (ScaleTypeDrawable) parent.getDrawable() : parent;
    }

    private void setLayerDrawable(int i, Drawable drawable) {
        // A null drawable replaces the whole layer, wrappers included, so any scale type set
        // earlier is lost. Otherwise only the leaf inside the existing wrappers changes, and its
        // scaling is kept.
        if (drawable == null) {
            this.layers.setDrawable(i, null);
        } else {
            getLayout(i).setDrawable(DrawableWrapping.applyLeafRounding(drawable, this.roundingParams, this.resources));
        }
    }

    /**
     * If the layer has no scaling wrapper yet, one with the FIT_XY scale type is inserted, which
     * changes the hierarchy.
     */
    private ScaleTypeDrawable getScaledLayer(int i) {
        DrawableParent layout = getLayout(i);
        return layout instanceof ScaleTypeDrawable ? (ScaleTypeDrawable) layout : DrawableWrapping.wrapChildWithScaleType(layout, ScalingUtils.ScaleType.FIT_XY);
    }

    private boolean isLayerScaled(int i) {
        return getLayout(i) instanceof ScaleTypeDrawable;
    }

    public void setCurrentLayer(int i) {
        // The argument is passed on as the fade transition duration.
        this.layers.setTransitionDuration(i);
    }

    public void setActualScaleType(ScalingUtils.ScaleType scaleType) {
        getScaledLayer(2).setScaleType(scaleType);
    }

    public ScalingUtils.ScaleType getActualScaleType() {
        // Checking first means a plain read never inserts the FIT_XY wrapper that getScaledLayer
        // would add.
        if (!isLayerScaled(2)) {
            return null;
        }
        return getScaledLayer(2).getScaleType();
    }

    public PointF getFocusPoint() {
        if (!isLayerScaled(2)) {
            return null;
        }
        return getScaledLayer(2).getFocusPoint();
    }

    public void setPlaceholderImage(Drawable drawable) {
        setLayerDrawable(1, drawable);
    }

    public void setPlaceholderImageWithScaleType(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        setLayerDrawable(1, drawable);
        // The scale type is applied after the drawable is set, so it targets the wrapper around
        // the new leaf.
        getScaledLayer(1).setScaleType(scaleType);
    }

    public void setProgressBarImage(Drawable drawable) {
        setLayerDrawable(3, drawable);
    }

    public void setBackgroundImage(Drawable drawable) {
        setLayerDrawable(0, drawable);
    }

    public void setOverlayImage(int i, Drawable drawable) {
        // Valid indexes run from 0 to the number of overlay slots minus one. With three overlays
        // and a pressed overlay, 0 to 3 pass, and index 3 is the pressed overlay's slot.
        common.Preconditions.checkArgument(i >= 0 && i + 6 < this.layers.getNumberOfLayers(), "The given index does not correspond to an overlay image.");
        setLayerDrawable(i + 6, drawable);
    }

    public void setFirstOverlayImage(Drawable drawable) {
        setOverlayImage(0, drawable);
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        // The outer rounding wrapper is updated first, then the leaf of every layer, so drawables
        // already in place take the new parameters. Drawables set later get them through
        // applyLeafRounding.
        DrawableWrapping.updateOverlayRounding(this.topLevelDrawable, this.roundingParams);
        for (int i = 0; i < this.layers.getNumberOfLayers(); i++) {
            DrawableWrapping.updateLeafRounding(getLayout(i), this.roundingParams, this.resources);
        }
    }

    public RoundingParams getRoundingParams() {
        return this.roundingParams;
    }

    public void setCallback(FadeDrawable.OnFadeListener listener) {
        // The listener receives the fade events of the layer drawable.
        this.layers.setOnFadeListener(listener);
    }
}
