package o;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file of the app's assets (AppUtils reaches it through ReflectionLoader).
 */
public final class AssetStreams {
    private AssetStreams() {
    }

    public static InputStream valueOf(AssetManager assets, String fileName) throws IOException {
        return assets.open(fileName);
    }
}
