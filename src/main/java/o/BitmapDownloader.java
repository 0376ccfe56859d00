/*
 * Contract for fetching the bitmap that a download request describes.
 */
package o;

import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest;
import com.clevertap.android.sdk.network.DownloadedBitmap;

public interface BitmapDownloader {

    DownloadedBitmap download(BitmapDownloadRequest request);
}
