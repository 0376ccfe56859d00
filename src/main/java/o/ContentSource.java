package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ContentSource {

    public interface Factory {
        ContentSource create();
    }

    long getLength();

    void open(InputReader reader, Uri uri, Map<String, List<String>> headers, long position, long length, OutputSink output) throws IOException;

    int read(ReadPosition position) throws IOException;

    void close();

    void release();

    void seek(long position, long time);
}
