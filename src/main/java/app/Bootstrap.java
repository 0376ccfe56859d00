package app;

/**
 * The class-load hook that app/UrlValidator calls from its static block (after its own key table is
 * set up); nothing reads what it would set, so it does nothing.
 */
final class Bootstrap {
    private Bootstrap() {
    }

    static void initialize() {
    }
}
