package o;

/** The mode that {@code getFirstBaselineToTopHeight} is made with; it calls no member of it. */
public interface setSupportBackgroundTintMode {
}
