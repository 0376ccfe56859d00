/*
 * Reads a downloaded image stream into a DownloadedBitmap, first trying an optional wrapped reader
 * and otherwise decoding the stream itself with BitmapFactory. The reported time is measured from
 * the caller's start time.
 */
package shared;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.Utils;
import com.clevertap.android.sdk.bitmap.IBitmapInputStreamReader;
import com.clevertap.android.sdk.network.DownloadedBitmap;
import com.clevertap.android.sdk.network.DownloadedBitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackBitmapDecoder implements IBitmapInputStreamReader {
    private final IBitmapInputStreamReader primaryDecoder;

    public FallbackBitmapDecoder() {
        this(null, 1);
    }

    public FallbackBitmapDecoder(IBitmapInputStreamReader decoder) {
        this.primaryDecoder = decoder;
    }

    /**
     * Bit 0 of the int selects the default: when set, the given decoder is ignored and null is
     * used, so the no-arg constructor passing 1 builds an instance with no primary decoder.
     */
    public FallbackBitmapDecoder(IBitmapInputStreamReader decoder, int i) {
        this((i & 1) != 0 ? null : decoder);
    }

    @Override // com.clevertap.android.sdk.bitmap.IBitmapInputStreamReader
    public DownloadedBitmap readInputStream(InputStream inputStream, HttpURLConnection httpURLConnection, long startTimeMillis) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(httpURLConnection, "connection");
        Logger.v("reading bitmap input stream in BitmapInputStreamDecoder....");
        IBitmapInputStreamReader decoder = this.primaryDecoder;
        if (decoder != null) {
            DownloadedBitmap decoded = decoder.readInputStream(inputStream, httpURLConnection, startTimeMillis);
            if (decoded != null) {
                return decoded;
            }
        }
        // Fall back to plain stream decoding when the primary decoder yields nothing.
        DownloadedBitmapFactory bitmaps = DownloadedBitmapFactory.INSTANCE;
        Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream);
        // BitmapFactory.decodeStream returns null for data it cannot decode, and this check then
        // throws instead of returning a result.
        Intrinsics.checkNotNullExpressionValue(decodedBitmap, "decodeStream(inputStream)");
        // Download time is now minus startTimeMillis; for example a start of 1000 ms read at 1250
        // ms reports 250 ms.
        return bitmaps.successBitmap(decodedBitmap, Utils.getNowInMillis() - startTimeMillis, null);
    }
}
