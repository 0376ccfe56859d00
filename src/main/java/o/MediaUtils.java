/*
 * Reads display data from a GIPHY Media object. getVideoAspectRatio takes width over height from
 * the first rendition present in a fixed preference list. getVideoUrl returns the URL of the first
 * video rendition with a positive width. Both treat a missing video or missing assets as absent
 * renditions, and the two private aspectRatio overloads do the division for Image and Asset.
 */
package o;

import android.os.Parcelable;

import com.giphy.sdk.core.models.Asset;
import com.giphy.sdk.core.models.Assets;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.Video;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import support.ListHelpers;

public final class MediaUtils {
    private static final float aspectRatio(Image image) {
        // This is float division, so a height of 0 gives Infinity, or NaN when the width is also
        // 0, rather than an exception; for example, 480 by 270 gives 1.7777778.
        return (float) image.getWidth() / image.getHeight();
    }

    public static final float getVideoAspectRatio(Media media) {
        Assets assets;
        Asset size360p;
        Assets assets2;
        Asset size1080p;
        Assets assets3;
        Asset size720p;
        Intrinsics.checkNotNullParameter(media, "$this$videoAspectRatio");
        // Slots 0 to 3 hold the video renditions 360p, 1080p, 720p and 480p, each null when the
        // video, its assets or that size is missing; slots 4 to 6 hold the original, preview and
        // fixed-width images.
        Parcelable[] parcelableArr = new Parcelable[7];
        Asset size480p = null;
        Video video = media.getVideo();
        if (video != null && (assets = video.getAssets()) != null) {
            size360p = assets.getSize360p();
        } else {
            size360p = null;
        }
        parcelableArr[0] = (Parcelable) size360p;
        Video video2 = media.getVideo();
        if (video2 != null && (assets2 = video2.getAssets()) != null) {
            size1080p = assets2.getSize1080p();
        } else {
            size1080p = null;
        }
        parcelableArr[1] = (Parcelable) size1080p;
        Video video3 = media.getVideo();
        if (video3 != null && (assets3 = video3.getAssets()) != null) {
            size720p = assets3.getSize720p();
        } else {
            size720p = null;
        }
        parcelableArr[2] = (Parcelable) size720p;
        Video video4 = media.getVideo();
        if (video4 != null) {
            Assets assets4 = video4.getAssets();
            if (assets4 != null) {
                size480p = assets4.getSize480p();
            }
        }
        parcelableArr[3] = (Parcelable) size480p;
        parcelableArr[4] = (Parcelable) media.getImages().getOriginal();
        parcelableArr[5] = (Parcelable) media.getImages().getPreview();
        parcelableArr[6] = (Parcelable) media.getImages().getFixedWidth();
        // the first rendition that is present decides the ratio
        for (int i = 0; i < 7; i++) {
            Parcelable parcelable = parcelableArr[i];
            // A null slot fails both instanceof tests and is skipped, so with no video and an
            // original image of 200 by 100 the result is 2.0.
            if (parcelable instanceof Asset) {
                return aspectRatio((Asset) parcelable);
            }
            if (parcelable instanceof Image) {
                return aspectRatio((Image) parcelable);
            }
        }
        // Returned only when all seven slots are null.
        return 1.7777778f;
    }

    public static final String getVideoUrl(Media media) {
        Asset asset;
        Assets assets;
        Asset size1080p;
        Assets assets2;
        Asset size720p;
        Assets assets3;
        Asset size480p;
        Assets assets4;
        Asset size360p;
        Assets assets5;
        Asset source;
        Intrinsics.checkNotNullParameter(media, "$this$videoUrl");
        // The slot index, not the order in which the getters run below, sets the search order:
        // 720p, 1080p, 480p, 360p, then source.
        Asset[] assetArr = new Asset[5];
        Video video = media.getVideo();
        String str = null;
        if (video != null && (assets5 = video.getAssets()) != null) {
            source = assets5.getSource();
        } else {
            source = null;
        }
        assetArr[4] = source;
        Video video2 = media.getVideo();
        if (video2 != null && (assets4 = video2.getAssets()) != null) {
            size360p = assets4.getSize360p();
        } else {
            size360p = null;
        }
        assetArr[3] = size360p;
        Video video3 = media.getVideo();
        if (video3 != null && (assets3 = video3.getAssets()) != null) {
            size480p = assets3.getSize480p();
        } else {
            size480p = null;
        }
        assetArr[2] = size480p;
        Video video4 = media.getVideo();
        if (video4 != null && (assets2 = video4.getAssets()) != null) {
            size720p = assets2.getSize720p();
        } else {
            size720p = null;
        }
        assetArr[0] = size720p;
        Video video5 = media.getVideo();
        if (video5 != null && (assets = video5.getAssets()) != null) {
            size1080p = assets.getSize1080p();
        } else {
            size1080p = null;
        }
        assetArr[1] = size1080p;
        // first rendition with a positive width
        Iterator it = ((Iterable) ListHelpers.listOf(assetArr)).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                Asset asset2 = (Asset) next;
                // A null rendition counts as width 0 and is passed over like a zero-width one; if
                // 720p is absent and 1080p is 1920 wide, the 1080p URL is returned.
                if ((asset2 != null ? asset2.getWidth() : 0) > 0) {
                    asset = asset2;
                    break;
                }
            } else {
                asset = null;
                break;
            }
        }
        Asset asset3 = asset;
        if (asset3 != null) {
            str = asset3.getUrl();
        }
        // Null when no rendition has a positive width, or when the chosen rendition's getUrl
        // returns null.
        return str;
    }

    private static final float aspectRatio(Asset asset) {
        // Same float division as the Image overload, with the same Infinity or NaN results for a
        // zero height.
        return (float) asset.getWidth() / asset.getHeight();
    }
}
