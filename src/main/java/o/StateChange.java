package o;

public final class StateChange {

    public final String label;
    public final androidx.media3.common.Format first;
    public final androidx.media3.common.Format second;

    public final int rows;
    public final int columns;

    /**
     * Initializes the holder with the supplied values.
     *
     * @param label the label.
     * @param first the first value.
     * @param second the second value.
     * @param rows the first number; at least one of the two numbers must be zero.
     * @param columns the second number; at least one of the two numbers must be zero.
     */
    public StateChange(
            String label,
            androidx.media3.common.Format first,
            androidx.media3.common.Format second,
            int rows,
            int columns) {
        // At least one of the two numbers must be zero.
        MediaAssertions.Instrument(rows == 0 || columns == 0);

        // Set main properties on this holder (checking for null safety).
        this.label = MediaAssertions.Instrument(label);
        this.first = MediaAssertions.values(first);
        this.second = MediaAssertions.values(second);

        this.rows = rows;
        this.columns = columns;
    }

    /**
     * Primitive fields are compared first, so the three equals calls run only when both numbers
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Check for correct class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Get the referenced object.
        StateChange h = (StateChange) o;

        // Compare all values in object to this instance.
        return rows == h.rows
                && columns == h.columns
                && label.equals(h.label)
                && first.equals(h.first)
                && second.equals(h.second);
    }

    /**
     * Uses the same five fields as equals, so equal holders always hash equally.
     */
    @Override
    public int hashCode() {
        // The seed is 31 * 17 = 527; with rows 0 and columns 3 this gives 31 * 527 + 3 = 16340
        // before label.
        int result = 31 * 17 + rows;
        result = 31 * result + columns;
        result = 31 * result + label.hashCode();
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }
}
