package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {

    private final Resources resources;
    private final ModelLoader<Uri, Data> uriLoader;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Integer model) {
        // Always true, because canHandle returns true, so every Integer model is accepted and
        // unknown ids are filtered out later in buildLoadData.
        return canHandle();
    }

    public ModelLoader.LoadData<Data> buildLoadData(Integer integer, int width, int height, Options options) {
        Uri resourceIdToUri = toUri(integer);
        // An id with no resource yields null here, giving the caller no load data instead of an
        // exception.
        return resourceIdToUri == null ? null : uriLoader.buildLoadData(resourceIdToUri, width, height, options);
    }

    // Builds an android.resource:// URI for the resource id, or null if the id is unknown.
    private Uri toUri(Integer num) {
        try {
            return android.net.Uri.parse(new StringBuilder("android.resource://")
                    .append(this.resources.getResourcePackageName(num.intValue())).append('/')
                    .append(this.resources.getResourceTypeName(num.intValue())).append('/')
                    .append(this.resources.getResourceEntryName(num.intValue())).toString());
        } catch (Resources.NotFoundException e) {
            Log.isLoggable("ResourceLoader", 5);
            return null;
        }
    }

    public boolean canHandle() {
        return true;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The multi-factory chooses whichever loader is registered for Uri to
            // AssetFileDescriptor, so the actual file access is delegated to it.
            return new ResourceLoader<>(resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceLoader<>(resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public InputStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class UriFactory implements ModelLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public UriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
            // UnitModelLoader passes the built URI through unchanged, so this loader's result is
            // just the android.resource URI.
            return new ResourceLoader<>(resources, UnitModelLoader.getInstance());
        }

        @Override
        public void teardown() {
        }
    }
}
