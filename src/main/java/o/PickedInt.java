/*
 * Wraps an int so that instances compare equal, hash and print by that int alone.
 */
package o;

public final class PickedInt {
    private int value;

    public final int value() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Picked_By_You_Int__(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        // Using the int itself as the hash keeps hashCode consistent with equals, which compares
        // only value.
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PickedInt)) {
                return false;
            }

            PickedInt that = (PickedInt) other;
            if (this.value != that.value) {
                return false;
            }
        }

        return true;
    }
}
