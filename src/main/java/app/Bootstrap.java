package app;

/**
 * The class-load hook that app/UrlValidator calls from its static block (after its own key table is set up);
 * nothing in the tree tells of work it does, so it does none.
 */
final class Bootstrap {
    private Bootstrap() {
    }

    static void initialize() {
    }
}
