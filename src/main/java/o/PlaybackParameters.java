/*
 * Immutable speed and pitch pair for media playback, checked to be positive on construction and
 * convertible to and from a Bundle under base-36 field keys. A precomputed factor of speed times
 * 1000 lets scaleUs convert time with one multiplication.
 */
package o;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

public final class PlaybackParameters implements Bundleable {
  /**
   * Normal speed and pitch, both 1.0.
   */
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F);

  public final float pitch;

  public final float speed;

  /**
   * Speed times 1000, rounded; speed 1.5 gives 1500.
   */
  private final int scaledUsPerMs;

  static {
    // Creator that rebuilds an instance from a bundle; the result is not kept.
    Bundleable.Creator creator = bundle -> {
      float speedValue = bundle.getFloat(keyForField(0), 1.0F);
      float pitchValue = bundle.getFloat(keyForField(1), 1.0F);
      return new PlaybackParameters(speedValue, pitchValue);
    };
  }

  public PlaybackParameters(float paramFloat) {
    this(paramFloat, 1.0F);
  }

  /**
   * Both values must be strictly above zero or checkArgument throws IllegalArgumentException; NaN
   * also fails, since any comparison with NaN is false.
   */
  public PlaybackParameters(float paramFloat1, float paramFloat2) {
    boolean bool;
    if (paramFloat1 > 0.0F) {
      bool = true;
    } else {
      bool = false;
    }
    Assertions.checkArgument(bool);
    if (paramFloat2 > 0.0F) {
      bool = true;
    } else {
      bool = false;
    }
    Assertions.checkArgument(bool);
    this.speed = paramFloat1;
    this.pitch = paramFloat2;
    this.scaledUsPerMs = Math.round(paramFloat1 * 1000.0F);
  }

  static PlaybackParameters fromBundle(Bundle paramBundle) {
    // Missing keys fall back to 1.0, so an empty bundle yields values equal to DEFAULT.
    return new PlaybackParameters(paramBundle.getFloat(keyForField(0), 1.0F) , paramBundle.getFloat(keyForField(1), 1.0F) );
  }

  private static String keyForField(int paramInt) {
    // Index 0 gives key "0" and index 1 gives "1".
    return Integer.toString(paramInt, 36);
  }

  public long scaleUs(long paramLong) {
    // Multiplies by the rounded factor; speed 1.5 with input 2 gives 3000.
    return this.scaledUsPerMs * paramLong;
  }

  public PlaybackParameters withSpeed(float paramFloat) {
    return new PlaybackParameters(paramFloat, this.pitch);
  }

  @Override
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true;
    if (paramObject == null || getClass() != paramObject.getClass())
      return false;
    PlaybackParameters other = (PlaybackParameters) paramObject;
    return this.speed == other.speed && this.pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    // Combines the raw float bits of speed, then pitch, with multiplier 31, starting from 527 (17
    // times 31).
    return (527 + Float.floatToRawIntBits(this.speed)) * 31 + Float.floatToRawIntBits(this.pitch);
  }

  @Override
  public String toString() {
    return FormatUtil.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", new Object[] { Float.valueOf(this.speed), Float.valueOf(this.pitch) });
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putFloat(keyForField(0), this.speed);
    bundle.putFloat(keyForField(1), this.pitch);
    return bundle;
  }
}
