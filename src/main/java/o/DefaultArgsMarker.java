package o;

/**
 * The marker that Kotlin's default-argument constructors take last (Kotlin's
 * DefaultConstructorMarker), under the name the DM window's view model gives it; never made.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
