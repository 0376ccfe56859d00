/*
 * Glide decoder that turns an ImageDecoder.Source into a Bitmap with the platform ImageDecoder and
 * wraps it as a BitmapResource. decode casts its input and delegates to decodeBitmap, and handles
 * accepts every input because isEnabled returns true.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class BitmapImageDecoder implements ResourceDecoder {
    /**
     * Pool handed to every BitmapResource this decoder creates; the resource gives its bitmap to
     * this pool when it is recycled.
     */
    private final BitmapPool resizeBehavior = new BitmapPoolAdapter();

    public final Resource<Bitmap> decodeBitmap(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The requested size and the options reach the decoder only through the header
        // listener.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new SizedHeaderListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            // The decoded size is only read when verbose logging is enabled.
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        return new BitmapResource(decodeBitmap, this.resizeBehavior);
    }

    public static boolean isEnabled() throws IOException {
        return true;
    }

    @Override // o.ImageDecoder2
    public Resource decode(Object obj, int width, int height, Options options) throws IOException {
        // Inputs that are not an ImageDecoder.Source fail here with ClassCastException.
        return decodeBitmap((ImageDecoder.Source) obj, width, height, options);
    }

    @Override // o.ImageDecoder2
    public final boolean handles(Object obj, Options options) throws IOException {
        // The options are not consulted.
        return isEnabled();
    }
}
