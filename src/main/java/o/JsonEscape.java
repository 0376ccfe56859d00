package o;

/**
 * json-smart's JSONValue.escape as o.JsonOutputStyle names it: a text escaped into the output by the
 * given style; a null text writes nothing.
 */
public final class JsonEscape {
    private JsonEscape() {
    }

    public static void escape(String text, Appendable out, JsonOutputStyle style) {
        if (text == null) {
            return;
        }
        style.escapeString(text, out);
    }
}
