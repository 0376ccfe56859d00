package o;

import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Attributes;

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
     * The text is always trimmed, and lower-cased only when raw is false. Null text throws.
     */
    public String normalize(String text) {
        String normalizedString = text.trim();
        return raw ? normalizedString : Normalizer.lowerCase(normalizedString);
    };

    /**
     * Normalizes the attributes unless skipCallback is set, then returns the same object.
     */
    Attributes applyListener(Attributes listenerConfig) {
        if (!this.skipCallback) {
            listenerConfig.normalize();
        }
        return listenerConfig;
    }
}
