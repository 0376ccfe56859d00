/*
 * Callback interface for absolute moves, relative offsets and scaling around a focus point.
 */
package app;

interface PositionListener {
    void moveTo(float x, float y);

    void offsetBy(float dx, float dy);

    void scaleTo(float scale, float focusX, float focusY);
}
