package o;

import kotlin.ranges.IntProgression;

/**
 * Kotlin's IntProgression (first, last, step); the byte only
 * tells this constructor apart.
 */
public class IntProgressionBase extends IntProgression {
    protected IntProgressionBase(int first, int last, int step, byte marker) {
        super(first, last, step);
    }
}
