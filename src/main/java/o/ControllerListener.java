package o;

import android.graphics.drawable.Animatable;

/**
 * A listener for the events of an image request.
 */
interface ImageLoadListener<INFO> {

  /** Called when an image request has been submitted.
   *
   * @param callerContext the caller context of the request.
   */
  void onSubmit(String id, Object callerContext);

  /** Called when the final image is set.
   *
   * @param imageInfo image info of the final image that was set
   * @param animatable animatable of the final image that was set
   */
  void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

  /** Called when an intermediate image is set. */
  void onIntermediateImageSet(String id, INFO imageInfo);

  /** Called when the image failed to load. */
  void onFailure(String id, Throwable throwable);

  /** Called when the image request is released. */
  void onRelease(String id);

  /**
   * Called when an intermediate image failed to be fetched.
   */
  void onIntermediateImageFailed(String id, Throwable throwable);
}
