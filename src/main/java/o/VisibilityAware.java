package o;

/** A drawable that tells a listener when it is shown, hidden and drawn (o/OverlayDrawable, Fresco's root drawable). */
public interface VisibilityAware {
    void setInterpolatorCallback(VisibilityListener listener);
}
