package app;

import java.util.Map;

/** Puts an element's values into its text. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Each "{{name}}" in text becomes the value of name in params; names without a value stay as written. */
    public static CharSequence format(String text, Map<String, String> params) {
        if (text == null) {
            return "";
        }
        String result = text;
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    result = result.replace("{{" + param.getKey() + "}}", param.getValue());
                }
            }
        }
        return result;
    }
}
