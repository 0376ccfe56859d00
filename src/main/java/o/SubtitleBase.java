package o;

/**
 * Marker type over F that ProgressUpdate, FlatTraversable and TypedIdentityRef extend; no member
 * of it is called.
 */
public interface SubtitleBase<F> {
}
