// Stand-in for media3's IMA extension (androidx.media3:media3-exoplayer-ima, which is not served).
package androidx.media3.exoplayer.ima;

import android.net.Uri;

/**
 * The builder of a server-side ad insertion URI (com.alneren.video.base.SSAI). It
 * builds the URI as the extension does, "ssai://dai.google.com/" with the stream's asset key, format,
 * manifest suffix and content URL as query parameters; nothing plays it here.
 */
public final class ImaServerSideAdInsertionUriBuilder {
    private String assetKey;
    private int format = -1;
    private String manifestSuffix;
    private String contentUrl;

    public ImaServerSideAdInsertionUriBuilder setAssetKey(String assetKey) {
        this.assetKey = assetKey;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setFormat(int format) {
        this.format = format;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setManifestSuffix(String manifestSuffix) {
        this.manifestSuffix = manifestSuffix;
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public Uri build() {
        Uri.Builder builder = new Uri.Builder().scheme("ssai").authority("dai.google.com").path("/");
        if (assetKey != null) {
            builder.appendQueryParameter("assetKey", assetKey);
        }
        builder.appendQueryParameter("format", String.valueOf(format));
        if (manifestSuffix != null) {
            builder.appendQueryParameter("manifestSuffix", manifestSuffix);
        }
        if (contentUrl != null) {
            builder.appendQueryParameter("contentUrl", contentUrl);
        }
        return builder.build();
    }
}
