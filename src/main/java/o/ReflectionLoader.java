package o;

/**
 * The class that AppUtils opens asset files through, looked up at run time. The arguments select
 * it among the app's loaders; this build has the one.
 */
public final class ReflectionLoader {
    private ReflectionLoader() {
    }

    public static Object resolveAssetLoader(char key, int offset, int index) {
        return AssetStreams.class;
    }
}
