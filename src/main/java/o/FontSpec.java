package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A font that o.FontCache loads: its family, the URL it may be downloaded from, its styles (BOLD,
 * ITALIC) and an explicit weight.
 */
public class FontSpec {
    public String family = "";
    public String fontUrl = "";
    public List<String> styles = new ArrayList<>();
    public Integer weight;

    public FontSpec() {
    }

    /** The font that a text style names (app.StyleBuilder's elements carry their font so). */
    public FontSpec(FontSpec style) {
        family = style.family;
        fontUrl = style.fontUrl;
        styles = new ArrayList<>(style.styles);
        weight = style.weight;
    }

    /** A font can be loaded when it names a family or a URL. */
    public boolean isValid() {
        return !family.isEmpty() || !fontUrl.isEmpty();
    }
}
