package app;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * The base of the performance metric validators (app/TraceValidator, app/UrlValidator): whether a metric may be
 * sent, and the check of one custom attribute.
 */
abstract class MetricValidator {
    private static final Pattern ATTRIBUTE_KEY = Pattern.compile("^(?!(firebase_|google_|ga_))[A-Za-z][A-Za-z_0-9]*");

    public abstract boolean isValid();

    /** Why the attribute is refused, or null when it is fine. */
    static String validateAttribute(Map.Entry<String, String> attribute) {
        String key = attribute.getKey();
        String value = attribute.getValue();
        if (key == null || key.isEmpty()) {
            return "Attribute key must not be null or empty";
        }
        if (value == null || value.isEmpty()) {
            return "Attribute value must not be null or empty";
        }
        if (key.length() > 40) {
            return "Attribute key length must not exceed 40 characters";
        }
        if (value.length() > 100) {
            return "Attribute value length must not exceed 100 characters";
        }
        if (!ATTRIBUTE_KEY.matcher(key).matches()) {
            return "Attribute key must start with a letter, contain only letters, digits and underscores, and not start with firebase_, google_ or ga_";
        }
        return null;
    }
}
