/*
 * Glide model loader that turns a string path or URI into a Uri and hands loading to a Uri loader
 * for the same data type. handles accepts every string; the real filter is in buildLoadData, which
 * returns null when the string is empty or the wrapped loader rejects the resulting Uri. The
 * nested factories build instances for InputStream, ParcelFileDescriptor and AssetFileDescriptor
 * data.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

public class UriModelLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> uriLoader;

    public UriModelLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Plain alias of buildLoadData with the same arguments and result.
     */
    public ModelLoader.LoadData<Data> valueOf(String str, int i, int i2, Options browserServiceFileProvider) {
        return buildLoadData(str, i, i2, browserServiceFileProvider);
    }

    public ModelLoader.LoadData<Data> buildLoadData(String str, int i, int i2, Options browserServiceFileProvider) {
        Uri uri = toUri(str);
        // An empty string gives a null Uri, so the result is null without consulting uriLoader.
        if (uri == null || !this.uriLoader.handles(uri)) {
            return null;
        }
        return this.uriLoader.buildLoadData(uri, i, i2, browserServiceFileProvider);
    }

    // Absolute paths and strings without a scheme are treated as files.
    private static Uri toUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // "/sdcard/a.jpg" starts with a slash and becomes a file URI without being parsed.
        if (str.charAt(0) == '/') {
            return toFileUri(str);
        }
        Uri uri = Uri.parse(str);
        String scheme = uri.getScheme();
        // "images/a.png" has no scheme and becomes a file URI, while a string with a scheme such
        // as content: is returned as parsed.
        return scheme == null ? toFileUri(str) : uri;
    }

    private static Uri toFileUri(String str) {
        return Uri.fromFile(new File(str));
    }

    @Override // o.ModelLoader
    public boolean handles(String str) {
        return handles();
    }

    public boolean handles() {
        return true;
    }

    public static class InputStreamLoaderFactory implements ModelLoaderFactory<String, InputStream> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory purpose) {
            // Each factory asks the MultiModelLoaderFactory for the Uri loader of its data type,
            // so string support follows whichever Uri loaders are registered.
            return new UriModelLoader(purpose.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ParcelFileDescriptorLoaderFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory purpose) {
            return new UriModelLoader(purpose.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static final class AssetFileDescriptorLoaderFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory purpose) {
            return new UriModelLoader(purpose.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
