/*
 * Wraps a single collection id string and bases equality, hashing and the string form on that one
 * value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionId {
    private String collectionId;

    public final String getCollectionId() {
        return this.collectionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual compares the two strings null-aware, so two null ids are equal.
        if (!(obj instanceof CollectionId) || !Intrinsics.areEqual((Object) this.collectionId, (Object) ((CollectionId) obj).collectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.collectionId.hashCode();
    }

    @Override
    public String toString() {
        return "_Collection_Id_String_(value=" + this.collectionId + ')';
    }
}
