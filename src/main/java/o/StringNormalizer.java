/*
 * Normalizes strings and accepts null: null becomes an empty string, and anything else is
 * lowercased with the English locale and then trimmed, so "  HeLLo " becomes "hello".
 */
package o;

import java.util.Locale;

public final class StringNormalizer {
    public static final String toLowerCaseOrEmpty(String $this$toLowerCaseOrEmpty) {
        if ($this$toLowerCaseOrEmpty != null) {
            return $this$toLowerCaseOrEmpty.toLowerCase(Locale.ENGLISH);
        }
        return "";
    }

    public static final String normalize(String $this$normalize) {
        return toLowerCaseOrEmpty($this$normalize).trim();
    }
}
