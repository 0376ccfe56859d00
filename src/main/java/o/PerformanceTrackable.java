package o;

/**
 * A view whose draws can be tracked, with the label its trace is reported under.
 */
public interface PerformanceTrackable {
    boolean isEnableTracker();

    void setPerformanceDescriptionLabel(String desc);
}
