/*
 * Types for placing scaled content in a parent. BaseTransition.apply writes the placement matrix
 * into outTransform from the parent rectangle, the scaled sizes and the scale factors.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * How content is scaled and placed inside its parent.
 */
public final class ScaleTransitions {
    private ScaleTransitions() {
    }

    public interface Transition {
    }

    public abstract static class BaseTransition implements Transition {
        public abstract void apply(Matrix outTransform, Rect parentRect, int parentWidth, int parentHeight,
                float scaledContentWidth, float scaledContentHeight, float scaleX, float scaleY);
    }
}
