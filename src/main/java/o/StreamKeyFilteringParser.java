package o;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyFilteringParser<T extends StreamFilterable<T>> implements ParsingLoader.Parser {
    private final List<StreamKey> streamKeys;
    private final ParsingLoader.Parser<? extends T> parser;

    public StreamKeyFilteringParser(ParsingLoader.Parser<? extends T> values, List<StreamKey> list) {
        this.parser = values;
        this.streamKeys = list;
    }

    /**
     * A null or empty key list returns the parsed result unfiltered; otherwise the result of
     * filter on it.
     */
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T t = this.parser.read(uri, inputStream);
        return (streamKeys == null || streamKeys.isEmpty()) ? t : (T) t.filter(this.streamKeys);
    }

    /**
     * The untyped entry point delegates to parse, so loaders always get the filtered result.
     */
    @Override
    public Object read(Uri uri, InputStream inputStream) throws IOException {
        return parse(uri, inputStream);
    }
}
