/*
 * Serves GifFrameDecoder.BufferProvider requests by allocating a new Bitmap, byte array or int
 * array of the requested size on each call, with no pooling.
 */
package core;

import android.graphics.Bitmap;

public class BitmapAllocator implements GifFrameDecoder.BufferProvider {
    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        return new byte[size];
    }

    @Override
    public int[] obtainIntArray(int size) {
        return new int[size];
    }
}
