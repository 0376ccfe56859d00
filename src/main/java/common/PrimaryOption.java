package common;

/**
 * One of common.Options' values (the one instance, VALUE).
 */
final class PrimaryOption implements Option {
    static final PrimaryOption VALUE = new PrimaryOption();

    private PrimaryOption() {
    }
}
