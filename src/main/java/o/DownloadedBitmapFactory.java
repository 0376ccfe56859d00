/*
 * Builds DownloadedBitmap results. Failures carry no bitmap and a download time of -1; successes
 * carry the bitmap, the SUCCESS status and the given time.
 */
package o;

import android.graphics.Bitmap;

import com.clevertap.android.sdk.network.DownloadedBitmap;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedBitmapFactory {

    public static final DownloadedBitmapFactory INSTANCE = new DownloadedBitmapFactory();

    private DownloadedBitmapFactory() {
    }

    public static DownloadedBitmap failed(DownloadedBitmap.Status status) {
        // A null status throws through Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(status, "status");
        return new DownloadedBitmap(null, status, -1L, null);
    }

    public static DownloadedBitmap success(Bitmap bitmap, long downloadTime) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        return new DownloadedBitmap(bitmap, DownloadedBitmap.Status.SUCCESS, downloadTime, null);
    }
}
