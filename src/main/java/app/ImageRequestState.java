/*
 * Mutable record of one image request's lifecycle, built on Fresco types: identifiers, the
 * requests involved, image info, status codes and a set of timestamps. Callers fill it through
 * setters as the request progresses, and reset clears it for reuse. Unset timestamps and status
 * codes hold -1 and priority defaults to 1, so a missing value can be told apart from a recorded
 * zero.
 */
package app;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.fresco.ui.common.DimensionsInfo;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class ImageRequestState {
  private String id;
  private int priority;
  private boolean prefetchOnly;

  private long submitTime;
  private Object callerContext;
  private Throwable throwable;

  private String requestId;
  private ImageRequest mainImageRequest;

  private ImageRequest imageRequest;
  private ImageRequest lowResRequest;
  private ImageRequest[] imageRequests;

  private ImageInfo imageInfo;
  private int imageSource;
  private int networkStatus;
  private int fetchState;

  private String cacheKey;
  private int visibility;
  private String uiComponentId;

  private long visibilityTime;
  private long startTime;
  private long requestStartTime;
  private long firstBytesTime;
  private long endTime;
  private long requestEndTime;
  private long decodeTime;
  private long imageLoadTime;
  private long cancelTime;

  private DimensionsInfo dimensionsInfo;
  private ControllerListener2.Extras extras;

  /**
   * Every numeric field is set here. The rest keep Java defaults: null for references and false
   * for prefetchOnly.
   */
  public ImageRequestState() {
    submitTime = -1;
    startTime = -1;
    endTime = -1;
    visibilityTime = -1;
    decodeTime = -1;
    firstBytesTime = -1;
    requestStartTime = -1;
    priority = 1;
    imageSource = -1;
    networkStatus = -1;
    visibility = -1;
    fetchState = -1;
    imageLoadTime = -1;
    requestEndTime = -1;
    cancelTime = -1;
  }

  /**
   * Restores the constructor's values for everything except cacheKey and startTime. Those two keep
   * whatever was last set, so a reused instance carries them into its next request.
   */
  public void reset() {
    uiComponentId = null;
    mainImageRequest = null;
    callerContext = null;
    imageInfo = null;

    imageRequest = null;
    lowResRequest = null;
    imageRequests = null;
    priority = 1;

    id = null;
    prefetchOnly = false;

    imageSource = -1;
    networkStatus = -1;
    throwable = null;
    visibility = -1;
    fetchState = -1;
    requestId = null;
    dimensionsInfo = null;
    extras = null;
    // Timestamps are cleared last through resetTimes, so both entry points clear the same set of
    // times.
    resetTimes();
  }

  // startTime is intentionally left untouched here
  public void resetTimes() {
    firstBytesTime = -1;
    requestStartTime = -1;
    submitTime = -1;
    endTime = -1;
    visibilityTime = -1;
    decodeTime = -1;
    imageLoadTime = -1;
    requestEndTime = -1;
    cancelTime = -1;
  }

  public void setVisibility(int visibility) {
    this.visibility = visibility;
  }

  /**
   * visibility is the only field with a getter. All other values can be written from outside this
   * class but not read.
   */
  public int getVisibility() {
    return visibility;
  }

  public void setCacheKey(String cacheKey) {
    this.cacheKey = cacheKey;
  }

  public void setUiComponentId(String uiComponentId) {
    this.uiComponentId = uiComponentId;
  }

  public void setMainImageRequest(ImageRequest mainRequest) {
    this.mainImageRequest = mainRequest;
  }

  /**
   * The array reference is stored as given, so later changes the caller makes to its elements show
   * up here.
   */
  public void setImageRequests(
      ImageRequest imageRequest,
      ImageRequest lowResRequest,
      ImageRequest[] imageRequests
  ) {
    this.imageRequest = imageRequest;
    this.lowResRequest = lowResRequest;
    this.imageRequests = imageRequests;
  }

  public void setCallerContext(Object callerContext) {
    this.callerContext = callerContext;
  }

  /**
   * Timestamps are stored as passed, with no unit conversion and no ordering check against the
   * other times.
   */
  public void setSubmitTime(long submitTime) {
    this.submitTime = submitTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setVisibilityTime(long visibilityTime) {
    this.visibilityTime = visibilityTime;
  }

  public void setDecodeTime(long decodeTime) {
    this.decodeTime = decodeTime;
  }

  public void setFirstBytesTime(long firstBytesTime) {
    this.firstBytesTime = firstBytesTime;
  }

  public void setRequestStartTime(long requestStartTime) {
    this.requestStartTime = requestStartTime;
  }

  public void setImageLoadTime(long imageLoadTime) {
    this.imageLoadTime = imageLoadTime;
  }

  public void setRequestEndTime(long requestEndTime) {
    this.requestEndTime = requestEndTime;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setId(String controllerId) {
    this.id = controllerId;
  }

  public void setPrefetchOnly(boolean prefetchOnly) {
    this.prefetchOnly = prefetchOnly;
  }

  public void setImageInfo(ImageInfo imageInfo) {
    this.imageInfo = imageInfo;
  }

  public void setImageSource(int imageSource) {
    this.imageSource = imageSource;
  }

  public void setNetworkStatus(int networkStatus) {
    this.networkStatus = networkStatus;
  }

  public void setThrowable(Throwable throwable) {
    this.throwable = throwable;
  }

  // stored as 1 for true and 2 for false; -1 means unset
  public void setFetchState(boolean aborted) {
    // Once this is called, fetchState leaves -1 and returns to it only through reset.
    this.fetchState = aborted ? 1 : 2;
  }

  public void setCancelTime(long cancelTime) {
    this.cancelTime = cancelTime;
  }

  public ImageRequestSnapshot build() {
    return new ImageRequestSnapshot();
  }

  public void setDimensionsInfo(DimensionsInfo dimensionsInfo) {
    this.dimensionsInfo = dimensionsInfo;
  }

  public void setExtras(ControllerListener2.Extras extras) {
    this.extras = extras;
  }
}
