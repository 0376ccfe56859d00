/*
 * An int wrapper whose equality compares the stored number and whose hash code is that number
 * unchanged, so equal instances hash the same.
 */
package o;

public final class TeamId {
    private int value;

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamId)) {
            return false;
        }
        return this.value == ((TeamId) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "_T_P_Team_Id_Int___(value=" + this.value + ')';
    }
}
