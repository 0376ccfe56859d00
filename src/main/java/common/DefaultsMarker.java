package common;

/**
 * Marks the constructors that take a mask of the arguments given by default (Kotlin's
 * DefaultConstructorMarker, under the name the flow states of common/ use).
 */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
