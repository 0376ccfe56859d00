package o;

import java.io.IOException;

import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderReader {
    private long remaining;
    private final okio.BufferedSource source;

    public HeaderReader(okio.BufferedSource lineSource) {
        Intrinsics.checkNotNullParameter(lineSource, "source");
        this.source = lineSource;
        // Upper bound on the bytes read for all header lines together.
        this.remaining = 262144;
    }

    public final String readLine() throws IOException {
        // Each line may use only what is left of the shared budget, so later lines get less room.
        String line = this.source.readUtf8LineStrict(this.remaining);
        // The budget shrinks by the line's character count.
        this.remaining -= (long) line.length();
        return line;
    }

    // Reads header lines up to the first empty line.
    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // An empty line ends the header block. It takes no budget and is not added to the
            // builder.
            if (!(((CharSequence) line).length() != 0)) {
                return builder.build();
            }
            builder.addLenient$okhttp(line);
        }
    }
}
