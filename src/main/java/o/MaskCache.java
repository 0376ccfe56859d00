/*
 * Builds one path animation and one opacity animation for each Lottie mask at construction. They
 * are stored in two lists parallel to the mask list, so index i in every list refers to the same
 * mask.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

/**
 * A utility class that extract animatables from masks.
 */
public class MaskCache {

  private final List<Mask> masks;
  private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
  private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

  public MaskCache(List<Mask> masks) {
    // The animation lists are built once here, so masks added to the passed list later get no
    // animations.
    this.masks = masks;
    this.maskPaths = new ArrayList<>(masks.size());
    this.maskOpacities = new ArrayList<>(masks.size());
    // An empty mask list yields empty animation lists.
    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).getMaskPath().createAnimation());
      maskOpacities.add(masks.get(i).getOpacity().createAnimation());
    }
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }
}
