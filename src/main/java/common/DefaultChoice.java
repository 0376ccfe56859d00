package common;

/**
 * One of common.Options' values (the one instance, VALUE).
 */
final class DefaultChoice implements Choice {
    static final DefaultChoice VALUE = new DefaultChoice();

    private DefaultChoice() {
    }
}
