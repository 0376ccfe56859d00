package app;

import com.dream.sports.feature.constants.FlagSource;

/**
 * A feature flag's value as text, with the source it came from.
 */
public final class FlagValue {
    private final String value;
    private final FlagSource source;

    public FlagValue(String value, FlagSource source) {
        this.value = value;
        this.source = source;
    }

    public String getValue() {
        return this.value;
    }

    public FlagSource getSource() {
        return this.source;
    }
}
