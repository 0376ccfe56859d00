/*
 * Adapts a decoder that yields Bitmaps into one that yields BitmapDrawables. handles() defers
 * unchanged to the inner decoder, and decode() decodes the bitmap and then wraps it, with the
 * Resources, through LazyBitmapDrawableResource. Both dependencies are checked non-null at
 * construction.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    private final Resources resources;
    private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapDecoder = Preconditions.checkNotNull(decoder);
    }

    @Override
    public boolean handles(DataType data, Options options) throws IOException {
        return this.bitmapDecoder.handles(data, options);
    }

    /**
     * Width and height pass straight to the inner decoder; LazyBitmapDrawableResource.obtain
     * returns null for a null bitmap resource, so a failed inner decode yields null here too.
     */
    @Override
    public Resource<BitmapDrawable> decode(DataType data, int width, int height, Options options) throws IOException {
        return LazyBitmapDrawableResource.obtain(this.resources, this.bitmapDecoder.decode(data, width, height, options));
    }
}
