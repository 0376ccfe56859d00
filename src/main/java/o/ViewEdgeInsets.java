package o;

/** The insets of a view's edges, in pixels (o/SafeAreaUtils.getInsets). */
public final class ViewEdgeInsets {
    public float top;
    public float right;
    public float bottom;
    public float left;

    public ViewEdgeInsets(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
