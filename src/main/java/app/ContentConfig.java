package app;

import java.util.ArrayList;
import java.util.List;

/**
 * A prompt's content as app.StyleBuilder reads it: the layout's elements (two text elements: the
 * title, then the description) and its colours.
 */
public class ContentConfig {
    public Layout layout = new Layout();

    public static class Layout {
        public List<ContentElement> elements = new ArrayList<>();
        public Style style = new Style();
    }

    /** Colours as colour strings ("#RRGGBB" or "#AARRGGBB"); empty when not given. */
    public static class Style {
        public String topColor = "";
        public String primaryColor = "";
    }
}
