package common;

/**
 * One of common.Options' values (the one instance, VALUE).
 */
final class SecondaryOption implements Option {
    static final SecondaryOption VALUE = new SecondaryOption();

    private SecondaryOption() {
    }
}
