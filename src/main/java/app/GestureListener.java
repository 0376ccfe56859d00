package app;

/** What app.DragScaleGestureDetector reports its drags, flings and scales to. */
public interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
