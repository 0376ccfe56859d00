package o;

/**
 * Receives how long an image took, in milliseconds, from submit to the final image.
 */
public interface TimingCallback {
    void onDurationMeasured(long durationMs);
}
