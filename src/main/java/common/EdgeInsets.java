/*
 * Read-only holder of four inset values. No code in this class assigns the fields, so each getter
 * returns Java's default 0.
 */
package common;

public final class EdgeInsets {
    private int bottom;
    private int left;
    private int right;
    private int top;

    public int getTop() {
        return this.top;
    }

    public int getRight() {
        return this.right;
    }

    public int getLeft() {
        return this.left;
    }

    public int getBottom() {
        return this.bottom;
    }
}
