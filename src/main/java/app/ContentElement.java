package app;

import java.util.HashMap;
import java.util.Map;

import o.FontSpec;

/** One element of a ContentConfig's layout: its type ("TEXT" for text), its text style and the values its text names. */
public class ContentElement {
    public String type = "";
    public TextStyle textStyle = new TextStyle();
    public Map<String, String> params = new HashMap<>();

    /** A text with its colour string and size, in the font it names (o.FontSpec's family, URL, styles and weight). */
    public static class TextStyle extends FontSpec {
        public String text = "";
        public String color = "";
        public int size;
    }
}
