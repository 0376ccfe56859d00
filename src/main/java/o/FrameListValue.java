package o;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Lottie's base of an animatable value (package-private in Lottie as BaseAnimatableValue): the
 * keyframes that o.IntegerFrameListValue animates.
 */
public abstract class FrameListValue<V, O> implements AnimatableValue<V, O> {
    final List<Keyframe<V>> frames;

    FrameListValue(List<Keyframe<V>> frames) {
        this.frames = frames;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return frames;
    }

    @Override
    public boolean isStatic() {
        return frames.isEmpty() || (frames.size() == 1 && frames.get(0).isStatic());
    }
}
