/*
 * Declares a media content source built by a Factory: open binds a reader, URI, headers, start
 * position and length to an ExtractorOutput, read advances through a PositionHolder, and seek,
 * close and release follow.
 */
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

    void open(androidx.media3.common.DataReader reader, Uri uri, Map<String, List<String>> headers, long position, long length, androidx.media3.extractor.ExtractorOutput output) throws IOException;

    int read(androidx.media3.extractor.PositionHolder position) throws IOException;

    void close();

    void release();

    void seek(long position, long time);
}
