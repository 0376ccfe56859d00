/*
 * Immutable Parcelable holder for the fields of one push notification. The main constructor
 * rejects null for each of its eight strings through Intrinsics.checkNotNullParameter.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order, and
 * CREATOR rebuilds instances through that constructor. equals, hashCode and toString cover all ten
 * fields.
 */
package com.app.dream11.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class D11NotificationData implements Parcelable {

    /**
     * Android finds a Parcelable's factory through this public static field, which must be named
     * CREATOR.
     */
    public static final D11NotificationData.D11NotificationDataCreator CREATOR = new D11NotificationData.D11NotificationDataCreator((byte)0);
    private final String notificationChannel;
    private final int notificationId;
    private final String type;
    private final String title;
    private final String subtitle;
    private final String deeplink;
    private final boolean isExpandable;
    private final String expandedTitle;
    private final String endTime;
    private final String bannerUrl;

    public final String getNotificationChannel() {
        return this.notificationChannel;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final boolean isExpandable() {
        return this.isExpandable;
    }

    public final String getExpandedTitle() {
        return this.expandedTitle;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    /**
     * Only the eight String parameters are null-checked; notificationId and isExpandable are
     * primitives and cannot be null.
     */
    public D11NotificationData(String notificationChannel, int notificationId, String type, String title, String subtitle, String deeplink, boolean isExpandable, String expandedTitle, String endTime, String bannerUrl) {
        Intrinsics.checkNotNullParameter(notificationChannel, "notificationChannel");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(deeplink, "deeplink");
        Intrinsics.checkNotNullParameter(expandedTitle, "expandedTitle");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        this.notificationChannel = notificationChannel;
        this.notificationId = notificationId;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.deeplink = deeplink;
        this.isExpandable = isExpandable;
        this.expandedTitle = expandedTitle;
        this.endTime = endTime;
        this.bannerUrl = bannerUrl;
    }

    /**
     * readString yields null when null was written, and mapping that to "" keeps the main
     * constructor's null checks from throwing on such a parcel.
     */
    private static String readStringOrEmpty(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        return readString != null ? readString :"";
    }

    /**
     * Java evaluates arguments left to right, so the reads happen in exactly the order
     * writeToParcel writes: string, int, four strings, byte, three strings. Adding or reordering a
     * field means changing both methods together, or later values are read from the wrong
     * positions.
     */
    public D11NotificationData(Parcel parcel) {
        this(readStringOrEmpty(parcel),
            parcel.readInt(),
            readStringOrEmpty(parcel),
            readStringOrEmpty(parcel),
            readStringOrEmpty(parcel),
            readStringOrEmpty(parcel),
            parcel.readByte() != 0,
            readStringOrEmpty(parcel),
            readStringOrEmpty(parcel),
            readStringOrEmpty(parcel));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.notificationChannel);
        parcel.writeInt(this.notificationId);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.deeplink);
        // Parcel has no boolean writer here, so the flag is stored as byte 1 or 0 and read back as
        // readByte() != 0.
        parcel.writeByte((byte)(this.isExpandable ? 1 :0));
        parcel.writeString(this.expandedTitle);
        parcel.writeString(this.endTime);
        parcel.writeString(this.bannerUrl);
    }

    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * Intrinsics.areEqual does a null-tolerant equals on the strings.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof D11NotificationData)) {
            return false;
        } else {
            D11NotificationData otherData = (D11NotificationData)other;
            if (!Intrinsics.areEqual(this.notificationChannel, otherData.notificationChannel)) {
                return false;
            } else if (this.notificationId != otherData.notificationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, otherData.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, otherData.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, otherData.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deeplink, otherData.deeplink)) {
                return false;
            } else if (this.isExpandable != otherData.isExpandable) {
                return false;
            } else if (!Intrinsics.areEqual(this.expandedTitle, otherData.expandedTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endTime, otherData.endTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bannerUrl, otherData.bannerUrl)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Each field is folded in as result * 31 + fieldHash in the same order equals compares
        // them, with int overflow wrapping. Example: a channel hash of 10 and id 5 give 10 * 31 +
        // 5 = 315 before the type hash is added.
        int result = this.notificationChannel.hashCode();
        int id = this.notificationId;
        result = result * 31 + id;
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        result = result * 31 + this.deeplink.hashCode();
        byte expandableValue;
        if (this.isExpandable) {
            expandableValue = 1;
        } else {
            expandableValue = 0;
        }

        byte expandableHash = expandableValue;
        // The boolean contributes 1 when true and 0 when false.
        if (expandableValue != 0) {
            expandableHash = 1;
        }

        result = result * 31 + expandableHash;
        result = result * 31 + this.expandedTitle.hashCode();
        result = result * 31 + this.endTime.hashCode();
        return result * 31 + this.bannerUrl.hashCode();
    }

    public String toString() {
        return "D11NotificationData(notificationChannel=" +this.notificationChannel +", notificationId=" +this.notificationId +", type=" +this.type +", title=" +this.title +", subtitle=" +this.subtitle +", deeplink=" +this.deeplink +", isExpandable=" +this.isExpandable +", expandedTitle=" +this.expandedTitle +", endTime=" +this.endTime +", bannerUrl=" +this.bannerUrl +")";
    }

    /**
     * createFromParcel and newArray delegate to the static helpers, so a parcel is always rebuilt
     * through the Parcel constructor of D11NotificationData.
     */
    public static final class D11NotificationDataCreator implements Creator {

        private D11NotificationDataCreator() {
        }

        /**
         * CREATOR is built through this constructor; the byte argument is ignored.
         */
        public D11NotificationDataCreator(byte b) {
            this();
        }

        public D11NotificationData createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public D11NotificationData[] newArray(int size) {
            return newArrayOf(size);
        }

        public static D11NotificationData fromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new D11NotificationData(parcel);
        }

        public static D11NotificationData[] newArrayOf(int size) {
            // The returned array's elements start as null, as for any new Java object array.
            return new D11NotificationData[size];
        }
    }
}
