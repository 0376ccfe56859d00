/*
 * Reads and writes Firebase RemoteMessage objects in the SafeParcel layout, where the message is
 * stored as a bundle under field id 2.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.messaging.RemoteMessage;

public class RemoteMessageParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readRemoteMessage(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newRemoteMessageArray(size);
    }

    public RemoteMessage readRemoteMessage(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // Scans field headers up to the object end. Any field id other than 2 is skipped, and a
        // repeated field 2 replaces the earlier bundle.
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            bundle = SafeParcelReader.createBundle(parcel, header);
        }
        // Checks that reading stopped exactly at the object end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // If field 2 was absent, the message is built with a null bundle.
        return new RemoteMessage(bundle);
    }

    public RemoteMessage[] newRemoteMessageArray(int size) {
        return new RemoteMessage[size];
    }

    public static void writeToParcel(RemoteMessage remoteMessage, Parcel parcel) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 2 must match the id the reader looks for. A null bundle is left out rather than
        // written.
        // The message keeps its bundle to itself: its intent carries a copy as extras.
        SafeParcelWriter.writeBundle(parcel, 2, remoteMessage.toIntent().getExtras(), false);
        // Writes the object's total length back into the header started above, which the reader
        // uses as its end position.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
