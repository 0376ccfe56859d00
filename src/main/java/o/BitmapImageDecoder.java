package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * Decodes an ImageDecoder.Source into a Bitmap and wraps it in a BitmapResource that shares this
 * decoder's single BitmapStore.
 */
public final class BitmapImageDecoder implements ImageDecoder2 {
    private final BitmapStore resizeBehavior = new DefaultBitmapStore();

    public final DecodedResource<Bitmap> decodeBitmap(ImageDecoder.Source source, int i, int i2, DecodeOptions options) throws IOException {
        // The requested size i by i2 and the options reach the decoder only through the header
        // listener.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new SizedHeaderListener(i, i2, options));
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
    public DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        // Any object that is not an ImageDecoder.Source fails this cast with ClassCastException.
        return decodeBitmap((ImageDecoder.Source) obj, i, i2, options);
    }

    @Override // o.ImageDecoder2
    public final boolean isSupported(Object obj, DecodeOptions options) throws IOException {
        // Always true, whatever the source or options.
        return isEnabled();
    }
}
