/*
 * Holds a set of JSON output options decoded from one int bit mask, and writes JSON punctuation
 * and strings to any Appendable. The constructor turns the mask into four flags, two string
 * matchers and one escaper, and these fields do not change afterwards. appendString asks the quote
 * matcher whether a string needs quotes. If it does, the string is written between double quotes
 * and escaped through JsonEscape.escape, which receives this style so it can call back into
 * escapeString.
 */
package o;

import java.io.IOException;

public class JsonOutputStyle
{
    public static final JsonOutputStyle DEFAULT;
    private boolean htmlSafe;
    private boolean lenient;
    private boolean nameQuoting;
    private EmojiButton.CharMatcher pathMatcher;
    private EmojiButton.CharMatcher quoteMatcher;
    private EmojiButton.Escaper escaper;
    private boolean valueQuoting;
    
    static {
        // Mask 0 leaves every bit clear, so the shared default quotes names and values, uses the
        // HTML-safe escaper and is not lenient.
        DEFAULT = new JsonOutputStyle();
        new JsonOutputStyle(-1);
        new JsonOutputStyle(2);
    }
    
    public JsonOutputStyle() {
        this(0);
    }
    
    /**
     * Bit meanings: a clear 0x1 turns on name quoting, a clear 0x2 turns on HTML-safe escaping, a
     * clear 0x4 turns on value quoting, a set 0x8 picks the aggressive matcher over the simple
     * one, and a set 0x10 turns on lenient mode. For example, n = 2 gives name and value quoting,
     * the basic escaper and not lenient, while n = -1 sets every bit.
     */
    public JsonOutputStyle(final int n) {
        this.nameQuoting = ((n & 0x1) == 0x0);
        this.valueQuoting = ((n & 0x4) == 0x0);
        this.htmlSafe = ((n & 0x2) == 0x0);
        this.lenient = ((n & 0x10) > 0);
        EmojiButton.CharMatcher pathMatcher;
        if ((n & 0x8) > 0) {
            pathMatcher = EmojiButton.AGGRESSIVE_MATCHER;
        }
        else {
            pathMatcher = EmojiButton.SIMPLE_MATCHER;
        }
        // The 0x8 choice only matters when the matching quoting flag is off, because otherwise
        // ALWAYS_MATCHER replaces it.
        if (this.valueQuoting) {
            this.quoteMatcher = EmojiButton.ALWAYS_MATCHER;
        }
        else {
            this.quoteMatcher = pathMatcher;
        }
        if (this.nameQuoting) {
            this.pathMatcher = EmojiButton.ALWAYS_MATCHER;
        }
        else {
            this.pathMatcher = pathMatcher;
        }
        if (this.htmlSafe) {
            this.escaper = EmojiButton.HTML_SAFE_ESCAPER;
        }
        else {
            this.escaper = EmojiButton.BASIC_ESCAPER;
        }
    }
    
    public void appendString(final Appendable appendable, final String s) throws IOException {
        // When the matcher says no quotes are needed, the string is written raw and is not escaped
        // at all.
        if (!this.needsQuotes(s)) {
            appendable.append(s);
            return;
        }
        appendable.append('\"');
        JsonEscape.escape(s, appendable, this);
        appendable.append('\"');
    }
    
    public void beginArray(final Appendable appendable) throws IOException {
        appendable.append('[');
    }
    
    public void beginObject(final Appendable appendable) throws IOException {
        appendable.append('{');
    }
    
    public void endArray(final Appendable appendable) throws IOException {
        appendable.append(']');
    }
    
    public void endObject(final Appendable appendable) throws IOException {
        appendable.append('}');
    }
    
    public void escapeString(final String s, final Appendable appendable) {
        this.escaper.escape(s, appendable);
    }
    
    public boolean isLenient() {
        return this.lenient;
    }
    
    public boolean matchesPath(final String s) {
        return this.pathMatcher.matches(s);
    }
    
    public boolean needsQuotes(final String s) {
        return this.quoteMatcher.matches(s);
    }
    
    public void writeArraySeparator(final Appendable appendable) throws IOException {
        appendable.append(',');
    }
    
    public void writeColon(final Appendable appendable) throws IOException {
        appendable.append(':');
    }
    
    public void writeObjectSeparator(final Appendable appendable) throws IOException {
        appendable.append(',');
    }
}
