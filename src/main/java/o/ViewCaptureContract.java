package o;

/**
 * Marker type that CapturedView extends; no member of it is called.
 */
public interface ViewCaptureContract {
}
