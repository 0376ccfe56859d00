/*
 * Glide bitmap transformation that crops images to a circle through
 * TransformationUtils.circleCrop; since it holds no per-instance state, its equality, hash code
 * and disk cache key are the same for every instance.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {
  private static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap.CircleCrop.1").getBytes(CHARSET);

  @Override protected Bitmap transform(BitmapPool pool,
      Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
  }

  /**
   * Any two instances are equal because the class has no fields that could differ.
   */
  @Override public boolean equals(Object o) {
    return o instanceof CircleCropTransformation;
  }

  @Override public int hashCode() {
    return 1101716364;
  }

  /**
   * Feeds the fixed ID_BYTES into the digest, so cached results of this transformation share one
   * key part.
   */
  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
