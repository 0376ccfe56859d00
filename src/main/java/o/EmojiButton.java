package o;

import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;

/**
 * json-smart's style helpers (its package-private JStylerObj) as o.JsonOutputStyle names them: which
 * texts must be quoted, and how a quoted text is escaped; each is json-smart's own, reached through
 * the style that selects it.
 */
public final class EmojiButton {
    /** Every text is quoted. */
    public static final CharMatcher ALWAYS_MATCHER = text -> true;
    /** json-smart's simple test: quotes texts that JSON would read otherwise (keywords, numbers, special characters). */
    public static final CharMatcher SIMPLE_MATCHER = new JSONStyle(JSONStyle.FLAG_PROTECT_KEYS)::mustProtectKey;
    /** json-smart's aggressive test: quotes fewer texts than the simple one. */
    public static final CharMatcher AGGRESSIVE_MATCHER = new JSONStyle(JSONStyle.FLAG_PROTECT_KEYS | JSONStyle.FLAG_AGRESSIVE)::mustProtectKey;
    /** Escapes as JSON does, and '/' too, so the text can stand in a web page. */
    public static final Escaper HTML_SAFE_ESCAPER = escaperOf(new JSONStyle(0));
    /** Escapes as JSON does. */
    public static final Escaper BASIC_ESCAPER = escaperOf(new JSONStyle(JSONStyle.FLAG_PROTECT_4WEB));

    private EmojiButton() {
    }

    private static Escaper escaperOf(JSONStyle style) {
        return (text, out) -> JSONValue.escape(text, out, style);
    }

    public interface CharMatcher {
        boolean matches(String text);
    }

    public interface Escaper {
        void escape(String text, Appendable out);
    }
}
