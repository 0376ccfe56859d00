package o;

import java.util.Collections;
import java.util.Map;

/**
 * The response headers of a source that has none.
 */
final class HeaderDefaults {
    private HeaderDefaults() {
    }

    static Map emptyHeaders() {
        return Collections.emptyMap();
    }
}
