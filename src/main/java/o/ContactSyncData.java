/*
 * Immutable value holding two contact lists and an integer sync progress, with equality, hashing
 * and the string form all built from these three fields. A second constructor lets callers replace
 * either list with null through a bit mask. No getter exposes syncProgress, so it is used only in
 * equals, hashCode and toString.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the contacts with and without the app, together with the sync progress.
 */
public final class ContactSyncData {
    private final List<ContactEntity> nonAppContacts;
    private final List<ContactEntity> appContacts;
    private final int syncProgress;

    public ContactSyncData(
            List<ContactEntity> nonAppContacts,
            List<ContactEntity> appContacts,
            int syncProgress
    ) {
        this.nonAppContacts = nonAppContacts;
        this.appContacts = appContacts;
        this.syncProgress = syncProgress;
    }

    // Bits 1 and 2 of defaultsMask make the first and second list default to null.
    public ContactSyncData(
            List list, List list2, int syncProgress, int defaultsMask
    ) {
        // A mask of 3 nulls both lists, while a mask of 2 nulls only the second. syncProgress is
        // always passed through unchanged.
        this((defaultsMask & 1) != 0 ? null : list, (defaultsMask & 2) != 0 ? null : list2, syncProgress);
    }

    public final List<ContactEntity> getAppContacts() {
        return this.appContacts;
    }

    public final List<ContactEntity> getNonAppContacts() {
        return this.nonAppContacts;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactSyncData)) {
            return false;
        }
        ContactSyncData contactSyncData = (ContactSyncData) other;
        // List comparison is null-safe, so two instances that both hold null lists and the same
        // progress are equal.
        return Intrinsics.areEqual(this.nonAppContacts, contactSyncData.nonAppContacts) && Intrinsics.areEqual(this.appContacts, contactSyncData.appContacts) && this.syncProgress == contactSyncData.syncProgress;
    }

    public int hashCode() {
        List<ContactEntity> list = this.nonAppContacts;
        int hashCode = list == null ? 0 : list.hashCode();
        List<ContactEntity> list2 = this.appContacts;
        // Each null list contributes 0. For example, two null lists with progress 5 hash to 5.
        return (((hashCode * 31) + (list2 != null ? list2.hashCode() : 0)) * 31) + this.syncProgress;
    }

    public String toString() {
        List<ContactEntity> list = this.nonAppContacts;
        List<ContactEntity> list2 = this.appContacts;
        int i = this.syncProgress;
        return "ContactSyncData(nonAppContacts=" + list + ", appContacts=" + list2 + ", syncProgress=" + i + ")";
    }
}
