package core;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

public class GifFileEncoder implements FileResourceEncoder
{
    @Override
    public boolean encode(final Object data, final File file, final EncoderOptions encoderOptions) {
        return write((EncodableResource) data, file);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(final EncoderOptions encoderOptions) {
        return EncodeStrategy.SOURCE;
    }
    
    public boolean write(final EncodableResource<GifImage> resource, final File file) {
        final GifImage gifImage = resource.get();
        boolean written;
        try {
            BufferFiles.writeToFile(gifImage.getBuffer(), file);
            written = true;
        }
        catch (IOException ex) {
            // Only the log level is queried; nothing is logged.
            Log.isLoggable("GifEncoder", 5);
            written = false;
        }
        return written;
    }
}
