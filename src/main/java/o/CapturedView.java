package o;

/**
 * Adds no members of its own to ViewCaptureContract.
 */
public interface CapturedView extends ViewCaptureContract {
}
