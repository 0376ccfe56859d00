/*
 * Decodes an in-memory GIF held in a ByteBuffer into an animated drawable resource for Glide.
 * handles accepts a buffer only when animation is not disabled in the options and the header
 * parsers identify it as a GIF. decode borrows a GifHeaderParser from a pool and parses the
 * header. It then picks a bitmap config and a power-of-two sample size, builds a frame decoder
 * through the factory and renders the first frame. Finally it wraps the decoder in a GifDrawable.
 * The parser is always returned to the pool, and a bad header or a missing first frame yields
 * null.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Queue;

public class GifBufferDecoder implements ResourceDecoder {
    /**
     * Static, so every decoder made with the public constructor shares this factory and this
     * parser pool; that sharing is why the pool's methods are synchronized.
     */
    private static final GifBufferDecoder.DecoderFactory DEFAULT_FACTORY = new DecoderFactory();
    private static final GifBufferDecoder.ByteBufferPool DEFAULT_POOL = new ByteBufferPool();
    private final Context appContext;
    private final List<ImageHeaderParser> parsers;
    private final GifBufferDecoder.DecoderFactory factory;
    private final GifBitmapProvider downsampler;
    private final GifBufferDecoder.ByteBufferPool pool;

    @Override
    public GifDrawableResource decode(Object source, int width, int height, Options options) throws IOException {
        // The source is cast without a check; any type other than ByteBuffer throws
        // ClassCastException.
        return decodeFrames((ByteBuffer) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return canHandle((ByteBuffer) source, options);
    }

    public GifBufferDecoder(Context context, List<ImageHeaderParser> parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this(context, parsers, bitmapPool, arrayPool, DEFAULT_POOL, DEFAULT_FACTORY);
    }

    /**
     * Package-private constructor that lets a different parser pool and decoder factory replace
     * the shared defaults.
     */
    GifBufferDecoder(Context context, List<ImageHeaderParser> parsers, BitmapPool bitmapPool, ArrayPool arrayPool, GifBufferDecoder.ByteBufferPool pool, GifBufferDecoder.DecoderFactory factory) {
        // Keeps the application context rather than the caller's, so the drawables built later do
        // not hold on to the caller's context.
        this.appContext = context.getApplicationContext();
        this.parsers = parsers;
        this.factory = factory;
        // The frame bitmaps and byte arrays that the decoder needs come from the given bitmap and
        // array pools through this provider.
        this.downsampler = new GifBitmapProvider(bitmapPool, arrayPool);
        this.pool = pool;
    }

    public boolean canHandle(ByteBuffer source, Options options) throws IOException {
        // The option is tested first, so with animation disabled the buffer is never inspected.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, source) == ImageHeaderParser.ImageType.GIF;
    }

    public GifDrawableResource decodeFrames(ByteBuffer source, int width, int height, Options options) {
        // The parser is bound to this buffer for the duration of the call. The finally block
        // releases it even when decoding throws, and release clears its data before requeueing it.
        GifHeaderParser parser = this.pool.obtain(source);

        GifDrawableResource resource;
        try {
            resource = this.decodeInternal(source, width, height, parser, options);
        } finally {
            this.pool.release(parser);
        }

        return resource;
    }

    private GifDrawableResource decodeInternal(ByteBuffer source, int width, int height, GifHeaderParser parser, Options options) {
        long startTime = LogTime.getLogTime();
        try {
            GifHeader header = parser.parseHeader();
            // A header with no frames, or with any non-zero parse status, is rejected by returning
            // null rather than by throwing.
            if(header.getNumFrames() <= 0 || header.getStatus() != 0) {
                return null;
            }

            // Only PREFER_RGB_565 selects RGB_565; every other format, including the default,
            // gives ARGB_8888.
            Bitmap.Config config = options.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            int sampleSize = calculateSampleSize(header, width, height);
            GifDecoder gifDecoder = this.factory.build(this.downsampler, header, source, sampleSize);
            gifDecoder.setDefaultBitmapConfig(config);
            // advance moves the decoder onto the first frame, which getNextFrame then renders;
            // that bitmap becomes the drawable's first frame, and a null one fails the decode.
            gifDecoder.advance();
            Bitmap firstFrame = gifDecoder.getNextFrame();
            if(firstFrame == null) {
                return null;
            }

            UnitTransformation<Bitmap> unitTransformation = UnitTransformation.get();
            GifDrawable gifDrawable = new GifDrawable(this.appContext, gifDecoder, unitTransformation, width, height, firstFrame);
            return new GifDrawableResource(gifDrawable);
        } finally {
            // Elapsed time is read only when verbose logging (level 2) is enabled for this tag.
            if(Log.isLoggable("BufferGifDecoder", 2)) {
                LogTime.getElapsedMillis(startTime);
            }

        }
    }

    /**
     * Takes the smaller of the two whole-number shrink ratios and rounds it down to a power of
     * two, never below 1. Example: a 400x300 GIF for a 100x100 target gives min(300/100, 400/100)
     * = 3, and highestOneBit(3) = 2, so width and height are halved. A GIF smaller than its target
     * gives 0, which becomes 1.
     */
    private static int calculateSampleSize(GifHeader gifHeader, int targetWidth, int targetHeight) {
        int exactSampleSize = Math.min(gifHeader.getHeight() / targetHeight, gifHeader.getWidth() / targetWidth);
        int sampleSize = Math.max(1, exactSampleSize == 0?0:Integer.highestOneBit(exactSampleSize));
        if(Log.isLoggable("BufferGifDecoder", 2) && sampleSize > 1) {
            gifHeader.getWidth();
            gifHeader.getHeight();
        }

        return sampleSize;
    }

    /**
     * Wraps StandardGifDecoder creation so the package-private constructor can swap in another
     * factory; each call builds a new decoder over the given buffer.
     */
    static class DecoderFactory {
        DecoderFactory() {
        }

        GifDecoder build(GifDecoder.BitmapProvider handler, GifHeader gifHeader, ByteBuffer rawData, int sampleSize) {
            return new StandardGifDecoder(handler, gifHeader, rawData, sampleSize);
        }
    }

    static class ByteBufferPool {
        /**
         * Queue of idle parsers. obtain takes one, or creates a new one when the queue is empty,
         * so the pool grows only to the largest number of parsers checked out at once.
         */
        private final Queue<GifHeaderParser> pool = Util.createQueue(0);

        ByteBufferPool() {
        }

        synchronized GifHeaderParser obtain(ByteBuffer buffer) {
            GifHeaderParser result = this.pool.poll();
            if(result == null) {
                result = new GifHeaderParser();
            }

            // setData binds the buffer and returns the same parser, so the result can be returned
            // directly.
            return result.setData(buffer);
        }

        synchronized void release(GifHeaderParser parser) {
            // Clearing before requeueing drops the parser's link to the previous buffer and its
            // parse state.
            parser.clear();
            this.pool.offer(parser);
        }
    }
}
