package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Wraps a bitmap decoder so its output is delivered as a BitmapDrawable bound to the given
 * Resources.
 */
public class BitmapDrawableDecoder<DataType> implements ImageDecoder2<DataType, BitmapDrawable> {
    private final Resources resources;
    private final ImageDecoder2<DataType, Bitmap> bitmapDecoder;

    /**
     * Both arguments are checked at construction, so a null fails here rather than on first
     * decode.
     */
    public BitmapDrawableDecoder(Resources resources, ImageDecoder2<DataType, Bitmap> decoder) {
        this.resources = Requirements.checkNotNull(resources);
        this.bitmapDecoder = Requirements.checkNotNull(decoder);
    }

    @Override
    public boolean handles(DataType data, DecodeOptions options) throws IOException {
        return this.bitmapDecoder.handles(data, options);
    }

    @Override
    public DecodedResource<BitmapDrawable> decode(DataType data, int width, int height, DecodeOptions options) throws IOException {
        // The decoding is delegated and its result is only wrapped.
        return LazyDrawableResource.obtain(this.resources, this.bitmapDecoder.decode(data, width, height, options));
    }
}
