/*
 * Decodes an image stream into a bitmap resource using the platform image decoder. The stream is
 * read fully into a byte buffer, wrapped as a decoder source and passed with the target size and
 * options to the bitmap decoder. handles accepts every source without looking at it, since
 * isSourceValid always returns true.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

public final class InputStreamBitmapDecoder implements ResourceDecoder {
    private final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public Resource decode(Object obj, int width, int height, Options options) throws IOException {
        // The object must be an InputStream; anything else throws a ClassCastException.
        return decodeStream((InputStream) obj, width, height, options);
    }

    @Override
    public boolean handles(Object obj, Options options) throws IOException {
        return isSourceValid();
    }

    public Resource<Bitmap> decodeStream(InputStream inputStream, int width, int height, Options options) throws IOException {
        return this.bitmapDecoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), width, height, options);
    }

    public static boolean isSourceValid() throws IOException {
        return true;
    }
}
