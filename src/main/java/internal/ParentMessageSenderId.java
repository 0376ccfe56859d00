/*
 * Immutable wrapper around a long with value-based equality, hashing through Long.hashCode and a
 * fixed-format toString.
 */
package internal;

public final class ParentMessageSenderId {

    private final long value;

    public ParentMessageSenderId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Parent_Message_Sender_Id_Long___(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentMessageSenderId)) {
            return false;
        }
        // Compares the primitives directly, so two instances holding 42 are equal and hash alike.
        if (this.value != ((ParentMessageSenderId) obj).value) {
            return false;
        }
        return true;
    }
}
