package o;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

/**
 * Animates the crop window, the image bound points and the image matrix together. Each is
 * interpolated from a captured start state to a captured end state. It listens to itself so it can
 * detach from the view when finished.
 */
public final class CropImageAnimation extends Animation implements Animation.AnimationListener {

	// region: Fields and Consts

	private final ImageView imageView;

	private final CropOverlayView cropOverlayView;

	/**
	 * Start, end and current buffers are allocated once and reused on every frame.
	 */
	private final float[] startPoints = new float[8];

	private final float[] endPoints = new float[8];

	private final RectF startRect = new RectF();

	private final RectF endRect = new RectF();

	private final float[] startMatrix = new float[9];

	private final float[] endMatrix = new float[9];

	private final RectF currentRect = new RectF();

	private final float[] currentPoints = new float[8];

	private final float[] currentMatrix = new float[9];

	// endregion

	// region: Constructor

	public CropImageAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
		this.imageView = imageView;
		this.cropOverlayView = cropOverlayView;

		setDuration(300);
		// Keeps the end state applied after the animation finishes.
		setFillAfter(true);
		setInterpolator(new AccelerateDecelerateInterpolator());
		setAnimationListener(this);
	}

	// endregion

	// region: Public methods

	/**
	 * Resets the animation and captures the pre animation state.
	 */
	public void setStartState(float[] boundPoints, Matrix matrix) {
		// Reset first so a restarted run begins at time zero with the freshly captured start
		// state.
		reset();
		// boundPoints must hold at least 8 values, or arraycopy throws.
		System.arraycopy(boundPoints, 0, startPoints, 0, 8);
		startRect.set(cropOverlayView.getCropWindowRect());
		matrix.getValues(startMatrix);
	}

	/**
	 * Captures the post animation state.
	 */
	public void setEndState(float[] boundPoints, Matrix matrix) {
		System.arraycopy(boundPoints, 0, endPoints, 0, 8);
		endRect.set(cropOverlayView.getCropWindowRect());
		matrix.getValues(endMatrix);
	}

	// endregion

	// region: Animation overrides

	/**
	 * Smoothly animate the current state of the CropOverlayView between the start and end state.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {

		// Animate the four crop window coordinates individually
		// If the bounding coordinates haven't changed,
		// the animation of that coordinate will have no effect
		currentRect.left = startRect.left + (endRect.left - startRect.left) * interpolatedTime;
		currentRect.top = startRect.top + (endRect.top - startRect.top) * interpolatedTime;
		currentRect.right = startRect.right + (endRect.right - startRect.right) * interpolatedTime;
		currentRect.bottom =
			startRect.bottom + (endRect.bottom - startRect.bottom) * interpolatedTime;
		cropOverlayView.setCropWindowRect(currentRect);

		// Animate all the bound points
		for (int i = 0; i < currentPoints.length; i++) {
			// Linear blend per value. For example, start 10, end 30 and interpolatedTime 0.5 give
			// 20.
			currentPoints[i] = startPoints[i] + (endPoints[i] - startPoints[i]) * interpolatedTime;
		}
		cropOverlayView.setBounds(
			currentPoints, imageView.getWidth(), imageView.getHeight());

		// Animate all the matrix values
		for (int i = 0; i < currentMatrix.length; i++) {
			currentMatrix[i] = startMatrix[i] + (endMatrix[i] - startMatrix[i]) * interpolatedTime;
		}
		// The view's matrix is overwritten and set back so the ImageView picks up the new values.
		Matrix m = imageView.getImageMatrix();
		m.setValues(currentMatrix);
		imageView.setImageMatrix(m);

		imageView.invalidate();
		cropOverlayView.invalidate();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Detaches the finished animation from the ImageView.
		imageView.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	// endregion
}
