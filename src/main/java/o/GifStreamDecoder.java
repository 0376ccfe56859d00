/*
 * Adapts a stream-based GIF decode to a ByteBuffer decoder. handles accepts a stream only when
 * animation is not disabled and the header parsers identify it as a GIF. decode buffers the whole
 * stream into memory, wraps it and delegates to the injected ByteBuffer decoder. The parsers and
 * array pool are used only in the type check.
 */
package o;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  private static final String TAG = "StreamGifDecoder";
  private final List<ImageHeaderParser> parsers;
  private final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
  private final ArrayPool arrayPool;

  public GifStreamDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
      ArrayPool arrayPool) {
    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(InputStream source, Options options) throws IOException {
    // The option check comes first, so when animation is disabled the header parsers never read
    // the stream.
    return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options)
      throws IOException {
    // A read failure yields null, and decode then returns null instead of throwing.
    byte[] data = readAll(source);
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);

    return byteBufferDecoder.decode(byteBuffer, width, height, options);
  }

  private static byte[] readAll(InputStream is) {
    // Reads in 16384-byte chunks while the output buffer grows as needed; a 40000-byte stream
    // takes reads of 16384, 16384 and 7232 bytes before -1.
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);

    try {
      byte[] data = new byte[bufferSize];
      int nRead;
      while ((nRead = is.read(data)) != -1) {
        // Only nRead bytes are copied, because the last read usually fills the array only partly.
        buffer.write(data, 0, nRead);
      }

      buffer.flush();
    } catch (IOException e) {
      Log.isLoggable(TAG, Log.WARN);
      // Any IOException discards the bytes read so far and signals failure with null.
      return null;
    }

    return buffer.toByteArray();
  }
}
