package o;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Adapts string models to a Uri-based loader: the string is turned into a Uri and the load is
 * delegated to uriLoader.
 */
public class UriModelLoader<Data> implements CustomTabsService$1$$ExternalSyntheticLambda0<String, Data> {
    private final CustomTabsService$1$$ExternalSyntheticLambda0<Uri, Data> uriLoader;

    public UriModelLoader(CustomTabsService$1$$ExternalSyntheticLambda0<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override // o.CustomTabsService$1$$ExternalSyntheticLambda0
    public CustomTabsService$1$$ExternalSyntheticLambda0.InstrumentAction<Data> valueOf(String str, int i, int i2, BrowserServiceFileProvider browserServiceFileProvider) {
        return buildLoadData(str, i, i2, browserServiceFileProvider);
    }

    public CustomTabsService$1$$ExternalSyntheticLambda0.InstrumentAction<Data> buildLoadData(String str, int i, int i2, BrowserServiceFileProvider browserServiceFileProvider) {
        Uri uri = toUri(str);
        // Returns null for empty input or when uriLoader rejects the Uri, so callers must expect
        // no load data.
        if (uri == null || !this.uriLoader.InstrumentAction(uri)) {
            return null;
        }
        return this.uriLoader.valueOf(uri, i, i2, browserServiceFileProvider);
    }

    // Absolute paths and strings without a scheme are treated as files.
    private static Uri toUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.charAt(0) == '/') {
            return toFileUri(str);
        }
        Uri uri = Uri.parse(str);
        String scheme = uri.getScheme();
        return scheme == null ? toFileUri(str) : uri;
    }

    private static Uri toFileUri(String str) {
        return Uri.fromFile(new File(str));
    }

    @Override // o.CustomTabsService$1$$ExternalSyntheticLambda0
    public boolean InstrumentAction(String str) {
        return handles();
    }

    /**
     * Subclasses can override this; InstrumentAction returns its value for any string.
     */
    public boolean handles() {
        return true;
    }

    public static class InputStreamLoaderFactory implements LoaderFactory<String, InputStream> {
        @Override // o.LoaderFactory
        public CustomTabsService$1$$ExternalSyntheticLambda0<String, InputStream> build(CustomTabsService$FilePurpose purpose) {
            // Each factory wraps the Uri loader that purpose supplies for the same data type.
            return new UriModelLoader(purpose.$values(Uri.class, InputStream.class));
        }
    }

    public static class ParcelFileDescriptorLoaderFactory implements LoaderFactory<String, ParcelFileDescriptor> {
        @Override // o.LoaderFactory
        public CustomTabsService$1$$ExternalSyntheticLambda0<String, ParcelFileDescriptor> build(CustomTabsService$FilePurpose purpose) {
            return new UriModelLoader(purpose.$values(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class AssetFileDescriptorLoaderFactory implements LoaderFactory<String, AssetFileDescriptor> {
        @Override // o.LoaderFactory
        public CustomTabsService$1$$ExternalSyntheticLambda0<String, AssetFileDescriptor> build(CustomTabsService$FilePurpose purpose) {
            return new UriModelLoader(purpose.$values(Uri.class, AssetFileDescriptor.class));
        }
    }
}
