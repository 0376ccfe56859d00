package o;

/**
 * The marker that Kotlin's default-argument constructors take last (Kotlin's
 * DefaultConstructorMarker); never made.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
