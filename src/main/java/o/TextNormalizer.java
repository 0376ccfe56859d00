package o;

public class TextNormalizer {
    public static final TextNormalizer DEFAULT = new TextNormalizer(false, false);

    public static final TextNormalizer TRIMMED = new TextNormalizer(true, true);

    private final boolean raw;

    private final boolean skipCallback;

    public TextNormalizer(boolean raw, boolean skipCallback) {
        super();
        this.raw = raw;
        this.skipCallback = skipCallback;
    }

    /**
     * The text is always trimmed, and TextFormatter runs only when raw is false. Null text throws.
     */
    public String normalize(String text) {
        String normalizedString = text.trim();
        return raw ? normalizedString : TextFormatter.format(normalizedString);
    };

    /**
     * Calls prepare() unless skipCallback is set, then returns the same object.
     */
    ListenerConfig applyListener(ListenerConfig listenerConfig) {
        if (!this.skipCallback) {
            listenerConfig.prepare();
        }
        return listenerConfig;
    }
}
