package app;

/** Text checks of the content's fields. */
public final class Strings {
    private Strings() {
    }

    /** True for a text with at least one character that is not white space. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
