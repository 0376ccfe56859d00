package o;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

/**
 * A utility class that extract animatables from masks.
 */
public class MaskCache {

  private final List<Mask> masks;
  private final List<Animatable<ShapeData, Path>> maskPaths;
  private final List<Animatable<Integer, Integer>> maskOpacities;

  /**
   * Builds one path and one opacity animation per mask, in mask order, so index i of each list
   * belongs to masks.get(i).
   */
  public MaskCache(List<Mask> masks) {
    this.masks = masks;
    this.maskPaths = new ArrayList<>(masks.size());
    this.maskOpacities = new ArrayList<>(masks.size());
    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).getMaskPath().createPathAnimation());
      maskOpacities.add(masks.get(i).getOpacity().createOpacityAnimation());
    }
  }

  public List<Mask> getMasks() {
    return masks;
  }

  /**
   * Returns the list held by this cache, not a copy.
   */
  public List<Animatable<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<Animatable<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }
}
