package common;

/**
 * Marks the constructors that take a mask of the arguments given by default (Kotlin's
 * DefaultConstructorMarker).
 */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
