package o;

/** A child's frame in its parent's coordinates, in pixels (o/SafeAreaUtils.getRelativeRect). */
public final class NestedScrollingChildHelper {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public NestedScrollingChildHelper(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
