/*
 * Lazily creates one shared instance on first request. Every call takes the class lock, so
 * concurrent first calls still receive the same object.
 */
package o;

public class PathMarkerSingleton implements PathMarker {
    private static PathMarkerSingleton INSTANCE = null;

    public static PathMarkerSingleton getInstance() {
        PathMarkerSingleton pathMarkerSingleton;
        synchronized (PathMarkerSingleton.class) {
            if (INSTANCE == null) {
                INSTANCE = new PathMarkerSingleton();
            }
            pathMarkerSingleton = INSTANCE;
        }
        return pathMarkerSingleton;
    }
}
