package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import o.ShapeAppearanceModel;
import o.ShapeAppearanceDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class NativeShimmerView extends ShimmerFrameLayout {

  private final Shimmer.Instrument_2 instrument;
  private final ShapeAppearanceModel.Builder shapeAppearanceBuilder;

  public NativeShimmerView(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    // Shimmer settings are kept in a builder. Changes made through getInstrument take effect only
    // when updateBackground runs.
    instrument = (Shimmer.Instrument_2) new Shimmer.Instrument_2().ah$a(0f);
    shapeAppearanceBuilder = new ShapeAppearanceModel().toBuilder();
    Intrinsics.checkNotNullExpressionValue(shapeAppearanceBuilder,"ShapeAppearanceModel()\n" +
        "            .toBuilder()");
  }

  public final Shimmer.Instrument_2 getInstrument() {
    return instrument;
  }

  public final ShapeAppearanceModel.Builder getShapeAppearanceBuilder() {
    return shapeAppearanceBuilder;
  }

  // Applies the current shape as background and re-applies the shimmer settings
  public final void updateBackground() {
    // A new drawable is built on each call. Edits to the shape builder show only after this method
    // runs.
    ShapeAppearanceDrawable shapeDrawable =
        new ShapeAppearanceDrawable(shapeAppearanceBuilder.build());
    ViewCompat.setBackground(this, shapeDrawable);
    // The shimmer is rebuilt here so that edits to the instrument since the last call are applied.
    setShimmer(instrument.build());
  }
}
