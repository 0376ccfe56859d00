package o;

import android.net.Uri;
import android.util.Pair;

/**
 * Names a downloaded font's file after its URL.
 */
final class FontFileResolver {
    private FontFileResolver() {
    }

    /**
     * The name and the type (with its dot) of the URL's last path segment: ".../Lato-Bold.ttf"
     * gives ("Lato-Bold", ".ttf"). Null when the URL has no segment or the segment no type.
     */
    static Pair<String, String> resolve(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment == null) {
            return null;
        }
        int dot = segment.lastIndexOf('.');
        if (dot <= 0) {
            return null;
        }
        return new Pair<>(segment.substring(0, dot), segment.substring(dot));
    }
}
