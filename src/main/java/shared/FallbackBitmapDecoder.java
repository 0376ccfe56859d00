package shared;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackBitmapDecoder implements BitmapStreamDecoder {
    private final PrimaryBitmapDecoder primaryDecoder;

    public FallbackBitmapDecoder() {
        // No primary decoder, so every call decodes the stream directly.
        this(null, 1);
    }

    public FallbackBitmapDecoder(PrimaryBitmapDecoder decoder) {
        this.primaryDecoder = decoder;
    }

    /**
     * If bit 0 of i is set, the decoder is dropped and only the fallback path runs.
     */
    public FallbackBitmapDecoder(PrimaryBitmapDecoder decoder, int i) {
        this((i & 1) != 0 ? null : decoder);
    }

    @Override // shared.BitmapStreamDecoder
    public DownloadedBitmap decode(InputStream inputStream, HttpURLConnection httpURLConnection, long startTimeMillis) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(httpURLConnection, "connection");
        DecodeTrace.begin();
        PrimaryBitmapDecoder decoder = this.primaryDecoder;
        if (decoder != null) {
            DownloadedBitmap decoded = decoder.decode(inputStream, httpURLConnection, startTimeMillis);
            // A null result falls through to decoding the same stream, so the primary decoder must
            // leave it readable.
            if (decoded != null) {
                return decoded;
            }
        }
        // Fall back to plain stream decoding when the primary decoder yields nothing.
        DownloadedBitmaps bitmaps = DownloadedBitmaps.INSTANCE;
        Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream);
        // A stream that yields no bitmap fails here instead of returning a null bitmap.
        Intrinsics.checkNotNullExpressionValue(decodedBitmap, "decodeStream(inputStream)");
        // Elapsed time since startTimeMillis. For example, a start of 1000 and now 1250 gives 250.
        DownloadedBitmap result = DownloadedBitmaps.fromBitmap(decodedBitmap, Clock.nowMillis() - startTimeMillis);
        return result;
    }
}
