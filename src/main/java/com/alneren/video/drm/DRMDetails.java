/*
 * Parcelable holder for a licence URL, optional request headers and a DRMProvider. equals compares
 * only providerKey, the provider name followed by the URL, so two instances that differ only in
 * headers count as equal. Parceling writes the URL, then a presence flag for the headers with
 * their count and key/value pairs, then the provider name. read consumes exactly that sequence.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


/**
 Create details to wrap items needed for creating a DRM license
 */
public final class DRMDetails implements Parcelable {
    private String licenceUrl;
    /**
     * May be null. A null map is parceled as a single 0 flag and read back as null. An empty map
     * instead writes 1 and a size of 0, and comes back as an empty map.
     */
    private Map<String, String> headers;
    private DRMProvider provider;

    public DRMDetails(String licenceUrl,
                      Map<String, String> headers,
                      DRMProvider provider) {
        Intrinsics.checkNotNullParameter(licenceUrl, "licenceUrl");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = headers;
        this.provider = provider;
    }

    /**
     The licence URL
     */
    public final String licenceUrl() {
        return this.licenceUrl;
    }

    /**
     * Joins the provider name and the URL with no separator; a provider named A with URL "x"
     * yields "Ax".
     */
    public final String providerKey() {
        return provider.name() + licenceUrl;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof DRMDetails &&
                Intrinsics.areEqual(providerKey(), ((DRMDetails)obj).providerKey());
    }

    public static final class DRMDetailsCreator implements Parcelable.Creator<DRMDetails> {


        public static DRMDetails[] newDRMArray(int size) {
            return new DRMDetails[size];
        }

        @Override
        public DRMDetails[] newArray(int size) {
            return newDRMArray(size);
        }

        public static DRMDetails read(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String licenceUrl = parcel.readString();
            Map<String, String> headers = null;
            // A nonzero flag means writeToParcel saw a non-null map, and the next int is the entry
            // count.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // LinkedHashMap keeps the entries in the order they were written, which follows
                // the source map's iteration order.
                headers = new LinkedHashMap<>(size);
                int i;
                for (i = 0; i != size; i++) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    headers.put(key, value);
                }

            }
            // Looks up the provider by the name string that writeToParcel writes last.
            DRMProvider provider = DRMProvider.valueOf(parcel.readString());
            return new DRMDetails(licenceUrl, headers, provider);
        }

        @Override
        public DRMDetails createFromParcel(Parcel parcel) {
            return read(parcel);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DRMDetails> CREATOR = new DRMDetailsCreator();

    @Override
    public int hashCode() {
        int result = this.licenceUrl.hashCode();
        result = 31 * result + (this.headers == null ? 0 : this.headers.hashCode());
        result = 31 * result + this.provider.hashCode();
        return result;
    }

    @Override public String toString() {
        return "DRMDetails(licenceUrl=" + this.licenceUrl +
                ", headers=" + this.headers +
                ", provider=" + this.provider +
                ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.licenceUrl);
        // Flag 0 marks absent headers. Flag 1 is followed by the size and then a key string and a
        // value string per entry, the layout read expects.
        if (this.headers == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(this.headers.size());
            for (Map.Entry<String, String> e: this.headers.entrySet()) {
                out.writeString(e.getKey());
                out.writeString(e.getValue());
            }
        }
        out.writeString(this.provider.name());
    }

}
