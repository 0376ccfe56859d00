package o;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Kotlin's set builders: InstrumentAction() is emptySet(), $values() starts
 * a buildSet and valueOf(set) ends it (the set, read-only from then on).
 */
public final class SetBuilders {
    private SetBuilders() {
    }

    public static <T> Set<T> InstrumentAction() {
        return SetsKt.emptySet();
    }

    public static <T> Set<T> $values() {
        return new LinkedHashSet<>();
    }

    public static <T> Set<T> valueOf(Set<T> builder) {
        return Collections.unmodifiableSet(builder);
    }
}
