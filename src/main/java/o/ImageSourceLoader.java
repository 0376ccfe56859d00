/*
 * Adapts a React Native ImageSource to Glide by passing only its Uri to a Uri-to-InputStream
 * loader. StreamFactory builds that delegate from Glide's registry, and both buildLoadData and
 * handles forward the Uri to it, so width, height and options reach the delegate unchanged.
 */
package o;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.facebook.react.views.imagehelper.ImageSource;

import java.io.InputStream;

/**
 * Loads a React Native ImageSource through Glide as the stream of its Uri: the Uri loaders that
 * Glide has registered (network, file, content, resource) do the work.
 */
public final class ImageSourceLoader implements ModelLoader<ImageSource, InputStream> {
    private final ModelLoader<Uri, InputStream> uriLoader;

    ImageSourceLoader(ModelLoader<Uri, InputStream> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(ImageSource source, int width, int height, Options options) {
        return uriLoader.buildLoadData(source.getUri(), width, height, options);
    }

    @Override
    public boolean handles(ImageSource source) {
        // The null check comes first, so a source without a Uri is refused before the delegate
        // ever sees null.
        return source.getUri() != null && uriLoader.handles(source.getUri());
    }

    public static final class StreamFactory implements ModelLoaderFactory<ImageSource, InputStream> {
        @Override
        public ModelLoader<ImageSource, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory.build returns a loader over the Uri-to-InputStream loaders registered
            // with it.
            return new ImageSourceLoader(multiFactory.build(Uri.class, InputStream.class));
        }

        /**
         * The factory holds no state, so teardown has nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
