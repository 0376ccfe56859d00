package o;

/**
 * Kinds of markers.
 */
public final class MarkerTypes {
    private MarkerTypes() {
    }

    public interface BaseMarker {
    }
}
