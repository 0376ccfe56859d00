/*
 * Adapts ByteBuffer sources to a wrapped BitmapDecoder. handles() ignores both source and options
 * and depends only on BitmapDecoder.isSupported(). The decode call passes width, height and
 * options through unchanged.
 */
package common;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferDecoder implements DataDecoder {

    private final BitmapDecoder decoder;

    public ByteBufferDecoder(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, BrowserServiceFileProvider options) throws IOException {
        return canDecode();
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, BrowserServiceFileProvider options) throws IOException {
        // The cast throws ClassCastException for any source that is not a ByteBuffer, so handles()
        // returning true does not guarantee this call succeeds.
        return decode((ByteBuffer) source, width, height, options);
    }

    public boolean canDecode() {
        return BitmapDecoder.isSupported();
    }

    public DecodedResource<Bitmap> decode(ByteBuffer source, int width, int height, BrowserServiceFileProvider options) throws IOException {
        return decoder.decode(source, width, height, options);
    }
}
