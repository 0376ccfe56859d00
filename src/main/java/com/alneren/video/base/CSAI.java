package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A source's client-side ads (VideoSource's csai, which o/Converters fills from JS's "csai" block):
 * whether they are on, the ad tag URL, the ad tag's parameters and whether the ad UI shows, the
 * same settings as SSAI's, written to a parcel and read back in that order.
 */
public final class CSAI implements Parcelable {
    public static final Creator<CSAI> CREATOR = new Creator<CSAI>() {
        @Override
        public CSAI createFromParcel(Parcel parcel) {
            boolean enabled = parcel.readInt() != 0;
            String adTagUrl = parcel.readString();
            Map<String, Object> adTagParams = new HashMap<>();
            parcel.readMap(adTagParams, CSAI.class.getClassLoader());
            return new CSAI(enabled, adTagUrl, adTagParams, parcel.readInt() != 0);
        }

        @Override
        public CSAI[] newArray(int size) {
            return new CSAI[size];
        }
    };

    private boolean enabled;
    private String adTagUrl;
    private final Map<String, Object> adTagParams;
    private final boolean adUIEnabled;

    public CSAI(boolean enabled, String adTagUrl, Map<String, Object> adTagParams, boolean adUIEnabled) {
        this.enabled = enabled;
        this.adTagUrl = adTagUrl;
        this.adTagParams = adTagParams;
        this.adUIEnabled = adUIEnabled;
    }

    /** Each bit set in defaultsMask replaces the matching argument with its default, as SSAI's does. */
    public CSAI(boolean enabled, String adTagUrl, Map adTagParams, boolean adUIEnabled, int defaultsMask) {
        this((defaultsMask & 1) == 0 && enabled,
                (defaultsMask & 2) != 0 ? "" : adTagUrl,
                (defaultsMask & 4) != 0 ? new HashMap<>() : adTagParams,
                (defaultsMask & 8) != 0 || adUIEnabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public Map<String, Object> getAdTagParams() {
        return adTagParams;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        out.writeString(adTagUrl);
        out.writeMap(adTagParams);
        out.writeInt(adUIEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CSAI(enabled=" + enabled + ", adTagUrl=" + adTagUrl + ", adTagParams=" + adTagParams + ", adUIEnabled=" + adUIEnabled + ')';
    }
}
