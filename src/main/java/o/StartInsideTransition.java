/*
 * Scales content to fit inside the parent without ever enlarging it and pins it to the parent's
 * top-left corner.
 */
package o;

import android.graphics.Matrix;

public class StartInsideTransition extends  ScaleTransitions.BaseTransition {

	/** Shared instance of the start inside transition. */
	public static final ScaleTransitions.Transition startInside = new StartInsideTransition();

	@Override
  public void apply(Matrix outTransform, android.graphics.Rect parentRect, int parentWidth, int parentHeight, float scaledContentWidth,
  	float scaledContentHeight, float scaleX, float scaleY) {
		// Takes the smaller axis scale, capped at 1: scaleX 2 and scaleY 0.5 give 0.5, while 2 and
		// 3 give 1.
		float scale = Math.min(scaleX, scaleY);
		scale = Math.min(scale, 1.0f);
		float dx = parentRect.left;
		float dy = parentRect.top;
		outTransform.setScale(scale, scale);
		// Adding 0.5 before truncating rounds non-negative offsets to the nearest pixel.
		outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
  }

	@Override
  public String toString() {
	  return "start_inside";
  }
};
