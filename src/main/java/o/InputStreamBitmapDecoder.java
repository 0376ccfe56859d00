package o;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamBitmapDecoder implements DataDecoder {
    private final SourceBitmapDecoder bitmapDecoder = new SourceBitmapDecoder();

    @Override
    public DecodedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        return decodeStream((InputStream) obj, width, height, options);
    }

    @Override
    public boolean handles(Object obj, DecodeOptions options) throws IOException {
        // isSourceValid always returns true, so this decoder claims every input, and decode fails
        // with a ClassCastException if the input is not an InputStream.
        return isSourceValid();
    }

    public DecodedResource<Bitmap> decodeStream(InputStream inputStream, int width, int height, DecodeOptions options) throws IOException {
        // ImageDecoder sources are available only on API 28 and up.
        return this.bitmapDecoder.decodeSource(ImageDecoder.createSource(ByteBuffers.fromStream(inputStream)), width, height, options);
    }

    public static boolean isSourceValid() throws IOException {
        return true;
    }
}
