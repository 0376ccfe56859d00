/*
 * Wraps another manifest parser and narrows its result to the given stream keys.
 */
package o;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyFilteringParser<T extends FilterableManifest<T>> implements ParsingLoadable.Parser<T> {
    private final List<StreamKey> streamKeys;
    private final ParsingLoadable.Parser<? extends T> parser;

    public StreamKeyFilteringParser(ParsingLoadable.Parser<? extends T> values, List<StreamKey> list) {
        this.parser = values;
        this.streamKeys = list;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T t = this.parser.parse(uri, inputStream);
        // A null or empty key list returns the parsed manifest as it is. Otherwise copy builds a
        // manifest limited to those keys, and the unfiltered one is dropped.
        return (streamKeys == null || streamKeys.isEmpty()) ? t : (T) t.copy(this.streamKeys);
    }
}
