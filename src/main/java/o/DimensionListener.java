/*
 * Callback that receives a width and height when dimensions change.
 */
package o;

public interface DimensionListener {
    void onDimensionsChanged(int width, int height);
}
