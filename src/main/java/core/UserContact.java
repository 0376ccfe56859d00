/*
 * Immutable value holding a contact's id, name, number and profile picture URI, with equals,
 * hashCode and toString over all four fields. name and contactNumber must not be null, while id
 * and profilePicUri may be null.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class UserContact {
    private final String id;
    private final String name;
    private final String contactNumber;
    private final String profilePicUri;

    public UserContact(String id, String name, String contactNumber, String profilePicUri) {
        // The null checks run before any field is assigned, so a null name or number makes
        // construction throw.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
        this.id = id;
        this.name = name;
        this.contactNumber = contactNumber;
        this.profilePicUri = profilePicUri;
    }

    /**
     * There is no getter for id; it is visible only through equals, hashCode and toString.
     */
    public final String getName() {
        return this.name;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getProfilePicUri() {
        return this.profilePicUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserContact)) {
            return false;
        }
        UserContact userContact = (UserContact) other;
        // areEqual is null-safe, so two contacts with null ids count as equal on that field.
        if (!Intrinsics.areEqual(this.id, userContact.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userContact.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactNumber, userContact.contactNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePicUri, userContact.profilePicUri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int idHash = str == null ? 0 : str.hashCode();
        String uri = this.profilePicUri;
        // Combines the fields in order with multiplier 31, with a null id or URI contributing 0.
        // This matches equals, so equal contacts always get equal hashes.
        return (((idHash * 31) + this.name.hashCode()) * 31 + this.contactNumber.hashCode()) * 31 + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null id or URI prints as "null", for example UserContact(id=null, name=A,
        // contactNumber=1, profilePicUri=null).
        return "UserContact(id=" + ((Object) this.id) + ", name=" + this.name + ", contactNumber=" + this.contactNumber + ", profilePicUri=" + this.profilePicUri + ')';
    }
}
