/*
 * Holds one session replay screenshot along with its screen and timing details, and renders those
 * details, without the image, as a JSON object. Instances come only from Builder.build, which
 * returns null for incomplete input and derives the file identifier and the short and long screen
 * names. Only the bitmap can change: scaleBitmap swaps in a scaled copy and clearBitmap drops the
 * reference, so the JSON stays the same while the image is processed and released.
 */
package com.instabug.library.sessionreplay.model;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.bitmap.Scaler;

import java.util.Arrays;

import o.CollectionFunctions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.StringFunctions;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotLog implements SRLog {
    /**
     * Not final so that scaleBitmap can replace it and clearBitmap can null it; callers must
     * expect null once it has been cleared.
     */
    private Bitmap bitmap;
    private final String identifier;
    private final String screenName;
    private final String screenLongName;
    private final String orientation;
    private final long timestamp;

    private final String logType;

    private ScreenshotLog(Bitmap bitmap, String identifier, String screenName, String screenLongName, String orientation, long timestamp) {
        this.bitmap = bitmap;
        this.identifier = identifier;
        this.screenName = screenName;
        this.screenLongName = screenLongName;
        this.orientation = orientation;
        this.timestamp = timestamp;
        // The same for every screenshot, and it is the string LogTypes maps to a numeric code.
        this.logType = "SCREENSHOT";
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public final void clearBitmap() {
        // Only this reference is dropped; the Bitmap itself is not recycled here.
        this.bitmap = null;
    }

    /**
     * @return screenshot's [logType]
     */
    @Override public String getLogType() {
        return this.logType;
    }

    @Override public JSONObject getSrJsonRep() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // The bitmap is never serialized; the identifier names the image instead.
        jSONObject.put("timestamp", getTimestamp());
        jSONObject.put("log_type", getLogType());
        jSONObject.put("screenshot_identifier", this.identifier);
        jSONObject.put("screen_name", this.screenName);
        jSONObject.put("screen_long_name", this.screenLongName);
        jSONObject.put("orientation", this.orientation);
        return jSONObject;
    }

    /**
     * Scales the original screenshot according to the given scaler.
     * @param scaler a [Scaler] instance to scale the bitmap
     */
    public final void scaleBitmap(Scaler scaler) {
        Bitmap bitmap = this.bitmap;
        // A cleared bitmap stays null and the scaler is not called. The previous bitmap is
        // replaced but not recycled.
        this.bitmap = bitmap != null ? scaler.scale(bitmap) : null;
    }

    public /* synthetic */ ScreenshotLog(Bitmap bitmap, String identifier, String screenName, String screenLongName, String orientation, long timestamp, DefaultConstructorMarker marker) {
        this(bitmap, identifier, screenName, screenLongName, orientation, timestamp);
    }

    public static final class Builder {
        private final Bitmap bitmap;
        private String screenName;
        private String orientation;
        private long timestamp;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public final Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public final Builder setOrientation(String viewOrientation) {
            this.orientation = viewOrientation;
            return this;
        }

        private final boolean isValid() {
            // A timestamp of 0 counts as unset, so a log stamped at exactly 0 cannot be built.
            return (this.bitmap == null || this.screenName == null || this.orientation == null || this.timestamp == 0) ? false : true;
        }

        public final Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public final ScreenshotLog build() {
            if (!isValid()) {
                return null;
            }

            // For example, timestamp 1500 gives sr_1500.jpeg, so two screenshots with the same
            // timestamp share an identifier.
            String identifier = String.format("sr_%s.jpeg", Arrays.copyOf(new Object[]{Long.valueOf(this.timestamp)}, 1));

            // short name is the last dot-separated segment of the screen name
            String lastSegmentOfName = (String) CollectionFunctions.HaptikSDK$c(StringFunctions.values(this.screenName, new String[]{"."}, false, 0, 6));
            // NA is the fallback when no segment is found.
            String shortName = lastSegmentOfName == null ? "NA" : lastSegmentOfName;

            // isValid has already rejected a null screenName, so the long name is the full screen
            // name as given.
            String screenLongName = this.screenName == null ? "NA" : this.screenName;

            // The trailing null only fills the marker parameter of the delegating constructor.
            return new ScreenshotLog(this.bitmap, identifier, shortName, screenLongName, this.orientation, this.timestamp, null);
        }
    }
}
