/*
 * Handed to a disk cache put, it encodes the held data into the file it is given, using the held
 * encoder and options.
 */
package o;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** Writes a source's data into its disk cache file through the data's encoder. */
class DataCacheWriter<DataType> implements DiskCache.Writer {
    private final Encoder<DataType> encoder;
    private final DataType data;
    private final Options options;

    DataCacheWriter(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(@NonNull File file) {
        // Returns the encoder's own success flag, which the cache reads as whether the write
        // succeeded.
        return encoder.encode(data, file, options);
    }
}
