/*
 * Chains several image postprocessors so they act as one: each runs on the previous one's output
 * bitmap, their names join into one label, and their cache keys combine into one multi key. The
 * factory avoids wrapping when zero or one postprocessor is given.
 */
package o;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.common.references.CloseableReference;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import java.util.LinkedList;
import java.util.List;

public class MultiPostprocessor implements Postprocessor {

  /**
   * Returns null for an empty list and the single element itself for a list of one, so only lists
   * of two or more are wrapped.
   */
  public static Postprocessor create(List<Postprocessor> postprocessors) {
    final int size = postprocessors.size();
    switch (size) {
      case 0:
        return null;
      case 1:
        return postprocessors.get(0);
      default:
        return new MultiPostprocessor(postprocessors);
    }
  }

  private final List<Postprocessor> postprocessors;

  private MultiPostprocessor(List<Postprocessor> postprocessors) {
    this.postprocessors = new LinkedList<>(postprocessors);
  }

  @Override
  public String getName() {
    // For names "a" and "b" this builds "MultiPostProcessor (a,b)".
    StringBuilder name = new StringBuilder();
    for (Postprocessor p : postprocessors) {
      if (name.length() > 0) {
        name.append(",");
      }
      name.append(p.getName());
    }
    name.insert(0, "MultiPostProcessor (");
    name.append(")");
    return name.toString();
  }

  @Override
  public CacheKey getPostprocessorCacheKey() {
    final LinkedList<CacheKey> cacheKeys = new LinkedList<>();
    for (Postprocessor p : postprocessors) {
      // push adds at the front of the list, so the keys end up in the reverse of the postprocessor
      // order.
      cacheKeys.push(p.getPostprocessorCacheKey());
    }
    return new MultiCacheKey(cacheKeys);
  }

  @Override
  public CloseableReference<Bitmap> process(
      Bitmap sourceBitmap,
      PlatformBitmapFactory bitmapFactory) {
    CloseableReference<Bitmap> lastOutputRef = null;
    CloseableReference<Bitmap> sourceRef = null;
    try {
      for (Postprocessor postprocessor : postprocessors) {
        final Bitmap source = (sourceRef != null) ? sourceRef.get() : sourceBitmap;
        lastOutputRef = postprocessor.process(source, bitmapFactory);
        // Each intermediate result is closed once the next step has used it; the final output is
        // cloned for the caller and the original reference is closed in the finally block.
        CloseableReference.closeSafely(sourceRef);
        sourceRef = lastOutputRef;
      }
      return lastOutputRef.clone();
    } finally {
      CloseableReference.closeSafely(lastOutputRef);
    }
  }
}
