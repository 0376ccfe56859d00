package o;

/**
 * Marker type that the splash-screen pieces and DecorFitInsets extend; they call no member of it.
 */
public interface setHasBackground {
}
