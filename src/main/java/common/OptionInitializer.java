package common;

/**
 * Read by common.Options' static block before its secondary value; named only as a type.
 */
final class OptionInitializer {
    static final OptionInitializer VALUE = new OptionInitializer();

    private OptionInitializer() {
    }
}
