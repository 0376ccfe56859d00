package app;

import com.facebook.react.bridge.ReadableMap;

/**
 * A native-driven animation, which the decay animation extends (React Native keeps its
 * own AnimationDriver package-private): each frame's step moves the animated value, until the
 * animation has finished; a new config restarts it.
 */
public abstract class AnimationDriver {
    /** The value an animation moves. */
    public static class AnimatedValue {
        public double value;
    }

    protected boolean finished;
    protected AnimatedValue animatedValue = new AnimatedValue();

    public abstract void runAnimationStep(long frameTimeNanos);

    public void resetConfig(ReadableMap config) {
        throw new UnsupportedOperationException("Animation config cannot be reset for " + getClass().getSimpleName());
    }
}
