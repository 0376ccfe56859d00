package common;

/**
 * Switches of the test builds: off in the app, set only by a test.
 */
public final class TestFlags {
    /** Mocked server answers (such as the in-app update priority) stand in for real ones. */
    public static boolean isMockEnabled = false;

    private TestFlags() {
    }
}
