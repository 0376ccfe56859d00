/*
 * Immutable value holding a base URL, a session id and a ttl integer, passed between Android
 * components as a Parcelable. writeToParcel writes the two strings and then the int.
 * SessionDetailsCreator.read reads them back in that same order, so the two methods must change
 * together. Equality and hashing cover all three fields.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class SessionDetails implements Parcelable {

    private final String baseUrl;
    private final String sessionId;
    private final int ttl;

    /**
     * Both strings must be non-null. The check throws before any field is set, so a parcel that
     * yields a null string also fails when read.
     */
    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public final int ttl() {
        return ttl;
    }

    public final String baseUrl() {
        return baseUrl;
    }

    public final String sessionId() {
        return sessionId;
    }

    public static final class SessionDetailsCreator implements Parcelable.Creator<SessionDetails> {

        public static SessionDetails[] newSessionArray(int size) {
            return new SessionDetails[size];
        }

        @Override
        public SessionDetails[] newArray(int size) {
            return newSessionArray(size);
        }

        /**
         * Field order must mirror writeToParcel: baseUrl, then sessionId, then ttl.
         */
        public static SessionDetails read(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SessionDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt());
        }

        @Override
        public SessionDetails createFromParcel(Parcel parcel) {
            return read(parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the unparceling factory through this public static field named CREATOR.
     */
    public static final Creator<SessionDetails> CREATOR = new SessionDetailsCreator();

    @Override
    public boolean equals(Object other) {
        // check for reference equality.
        if (this == other) return true;
        else if (!(other instanceof SessionDetails)) return false;
        else {

            SessionDetails that = (SessionDetails)other;

            {
                if (!Intrinsics.areEqual(baseUrl, that.baseUrl))
                    return false;
            }

            {
                if (!Intrinsics.areEqual(sessionId, that.sessionId))
                    return false;
            }

            return ttl == that.ttl;
        }
    }

    @Override
    public int hashCode() {
        int result = baseUrl.hashCode();
        result = 31 * result + sessionId.hashCode();
        // Combines as 961*baseHash + 31*sessionHash + ttl with int wraparound. For example, string
        // hashes 1 and 2 with ttl 3 give 961 + 62 + 3 = 1026.
        result = 31 * result + ttl;
        return result;
    }

    @Override public String toString() {
        return "SessionDetails(baseUrl=" + baseUrl +
                ", sessionId=" + sessionId +
                ", ttl=" + ttl +
                ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(baseUrl);
        out.writeString(sessionId);
        out.writeInt(ttl);
    }
}
