/*
 * Wraps a list of integer keyframes and turns it into a Lottie animation that moves between those
 * integer values.
 */
package o;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerFrameListValue extends FrameListValue<Integer, Integer> {
    public IntegerFrameListValue(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        // Each call builds a new animation over the frames list held by the superclass.
        return new IntegerKeyframeAnimation(this.frames);
    }

}
