package o;

/** Told when an o.VisibilityAware drawable turns visible or not, and when it draws. */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);

    void onDraw();
}
