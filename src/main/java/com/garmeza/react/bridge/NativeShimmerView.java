/*
 * Shimmer layout whose background shape and shimmer highlight are set up through two mutable
 * builders held for the view's lifetime. Callers change the builders through the getters or their
 * alias methods, then call updateBackground or applyShimmer. Builder changes stay invisible until
 * then, because only updateBackground builds the drawable and the Shimmer from the builders.
 */
package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.MaterialShapeDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class NativeShimmerView extends ShimmerFrameLayout {

  /**
   * Starts with a base alpha of 0, so the non-highlighted part of the shimmer begins fully
   * transparent until a caller changes it.
   */
  private final Shimmer.ColorHighlightBuilder instrument;
  /**
   * Starts from a default ShapeAppearanceModel; callers set corners and similar options here
   * before calling updateBackground.
   */
  private final ShapeAppearanceModel.Builder shapeAppearanceBuilder;

  public NativeShimmerView(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    instrument = (Shimmer.ColorHighlightBuilder) new Shimmer.ColorHighlightBuilder().setBaseAlpha(0f);
    shapeAppearanceBuilder = new ShapeAppearanceModel().toBuilder();
    Intrinsics.checkNotNullExpressionValue(shapeAppearanceBuilder,"ShapeAppearanceModel()\n" +
        "            .toBuilder()");
  }

  public final Shimmer.ColorHighlightBuilder getInstrument() {
    return instrument;
  }

  public final ShapeAppearanceModel.Builder getShapeAppearanceBuilder() {
    return shapeAppearanceBuilder;
  }

  // Applies the current shape as background and re-applies the shimmer settings
  public final void updateBackground() {
    // Each call builds a new drawable from the builder's current state, replacing the previous
    // background rather than updating it.
    MaterialShapeDrawable shapeDrawable =
        new MaterialShapeDrawable(shapeAppearanceBuilder.build());
    ViewCompat.setBackground(this, shapeDrawable);
    // The shimmer is rebuilt from the builder too, so alpha or colour changes made since the last
    // call take effect here.
    setShimmer(instrument.build());
  }

  // The view managers' names for the shimmer builder, the shape builder and updateBackground.
  public final Shimmer.ColorHighlightBuilder shimmer() {
    return instrument;
  }

  public final ShapeAppearanceModel.Builder shape() {
    return shapeAppearanceBuilder;
  }

  public final void applyShimmer() {
    updateBackground();
  }
}
