/*
 * Holds the mutable state of one confetti particle (location, velocity, acceleration, size,
 * rotation, alpha and paint) built from the konfetti Size, Shape and Vector models. The
 * constructor fills every field from its arguments or from fixed start values.
 */
package o;

import android.content.res.Resources;
import android.graphics.Paint;

import kotlin.random.Random;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.models.Vector;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewStyle {
  public float rotation;

  public final float speedLimit;

  public Vector location;

  public long lifetime;

  public final boolean fades;

  public final float baseSize;

  public float angularSpeed;

  public final boolean accelerating;

  public Vector velocity;

  public float width;

  public float currentSize;

  public Vector acceleration;

  public final Paint paint;

  public final Shape shape;

  public int alpha;

  public float jitter;

  public ImageViewStyle(Vector location, int color, Size size, Shape shape, long lifetime, boolean fades, Vector acceleration, Vector velocity, boolean randomize, boolean accelerating, float speedLimit) {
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
    // baseSize comes from the Size mass and width from its pixel size, and currentSize starts
    // equal to width.
    this.baseSize = size.getMass();
    this.width = size.getSizeInPx$konfetti_release();
    this.paint = new Paint();
    this.currentSize = this.width;
    // Every particle starts fully opaque (alpha 255) with angularSpeed 60.
    this.angularSpeed = 60.0F;
    this.alpha = 255;
    // f scales with screen density: with density 2.0, f = 0.58, so a randomized jitter lands from
    // 0.58 up to 2.32. Without randomize, jitter keeps its default of 0.
    float f = Resources.getSystem().getDisplayMetrics().density * 0.29F;
    // random value between f and 4 * f
    if (randomize)
      this.jitter = 3.0F * f * Random.Default.nextFloat() + f; 
    this.paint.setColor(color);
  }
}
