package o;

import android.content.res.Resources;
import android.graphics.Paint;

import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewStyle {
  public float rotation;

  public final float speedLimit;

  public setTextColor location;

  public long lifetime;

  public final boolean fades;

  public final float baseSize;

  public float angularSpeed;

  public final boolean accelerating;

  public setTextColor velocity;

  public float width;

  public float currentSize;

  public setTextColor acceleration;

  public final Paint paint;

  public final SlicedContent$Builder shape;

  public int alpha;

  public float jitter;

  public ImageViewStyle(setTextColor location, int color, TextViewStyle$Builder size, SlicedContent$Builder shape, long lifetime, boolean fades, setTextColor acceleration, setTextColor velocity, boolean randomize, boolean accelerating, float speedLimit) {
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(size, "size");
    Intrinsics.checkNotNullParameter(shape, "shape");
    Intrinsics.checkNotNullParameter(acceleration, "acceleration");
    Intrinsics.checkNotNullParameter(velocity, "velocity");
    this.location = location;
    this.shape = shape;
    this.lifetime = lifetime;
    this.fades = fades;
    this.acceleration = acceleration;
    this.velocity = velocity;
    this.accelerating = accelerating;
    this.speedLimit = speedLimit;
    // baseSize and width are both read once from the same size object.
    this.baseSize = size.values();
    this.width = size.Instrument();
    this.paint = new Paint();
    // currentSize starts from width, not from baseSize.
    this.currentSize = this.width;
    this.angularSpeed = 60.0F;
    // Paint alpha runs from 0 to 255, so each instance starts fully opaque.
    this.alpha = 255;
    // On a density-2.0 screen f is 0.58, so jitter lands between 0.58 and 2.32; without randomize,
    // jitter keeps its default of 0.
    float f = Resources.getSystem().getDisplayMetrics().density * 0.29F;
    // random value between f and 4 * f
    if (randomize)
      this.jitter = 3.0F * f * Random.Default.nextFloat() + f; 
    this.paint.setColor(color);
  }
}
