/*
 * Glide encoder that saves a decoded GIF by copying the GifDrawable's underlying byte buffer
 * straight to a file, reporting success as a boolean.
 */
package core;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

public class GifFileEncoder implements ResourceEncoder
{
    @Override
    public boolean encode(final Object data, final File file, final Options encoderOptions) {
        // Unchecked cast: data that is not a Resource fails here with ClassCastException.
        return write((Resource) data, file);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(final Options encoderOptions) {
        // SOURCE tells Glide this encoder stores the original bytes rather than transformed
        // output.
        return EncodeStrategy.SOURCE;
    }
    
    public boolean write(final Resource<GifDrawable> resource, final File file) {
        final GifDrawable gifImage = resource.get();
        boolean written;
        try {
            ByteBufferUtil.toFile(gifImage.getBuffer(), file);
            written = true;
        }
        catch (IOException ex) {
            // Only the log level is queried; nothing is logged.
            Log.isLoggable("GifEncoder", 5);
            // A failed write reports false instead of throwing, leaving the caller to decide what
            // to do.
            written = false;
        }
        return written;
    }
}
