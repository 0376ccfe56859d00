/*
 * Value wrapper for an int identifier whose equality, hash and text form depend only on that int.
 */
package o;

public final class GuruTeamId {

    private int value;

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuruTeamId)) {
            return false;
        }
        GuruTeamId other = (GuruTeamId) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so ids with equal values hash alike.
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("_Guru_Team_Id_Int__(value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
