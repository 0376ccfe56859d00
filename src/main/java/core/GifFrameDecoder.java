package core;

import android.graphics.Bitmap;

/** The GIF frame decoder's contract for its buffers; {@code core/BitmapAllocator} names only its provider. */
public final class GifFrameDecoder {
    private GifFrameDecoder() {
    }

    /** Gives the decoder the bitmaps and arrays it draws frames into. */
    public interface BufferProvider {
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        byte[] obtainByteArray(int size);

        int[] obtainIntArray(int size);
    }
}
