/*
 * Adjusts a count. Values of zero or below are replaced by hasDependencies.valueOf(). Values above
 * the limit from hasDependencies.InstrumentAction() grow by one for each whole multiple of that
 * limit.
 */
package o;

public final class isHorizontalSolvingPassDone {
    public static final int normalize(int count) {
        if (count <= 0) {
            hasDependencies companion = hasDependencies.$values;
            count = hasDependencies.valueOf();
        } else {
            hasDependencies companion = hasDependencies.$values;
            // With a limit of 10, a count of 10 stays 10. A count of 25 becomes 25 + 2 = 27, and
            // 20 becomes 20 + 2 - 1 = 21.
            if (count > hasDependencies.InstrumentAction()) {
                hasDependencies limitCompanion = hasDependencies.$values;
                if (count % hasDependencies.InstrumentAction() == 0) {
                    hasDependencies divisorCompanion = hasDependencies.$values;
                    count += (count / hasDependencies.InstrumentAction()) - 1;
                } else {
                    hasDependencies divisorCompanion = hasDependencies.$values;
                    count += count / hasDependencies.InstrumentAction();
                }
            }
        }
        return count;
    }
}
