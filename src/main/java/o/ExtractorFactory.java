/*
 * Declares a factory that creates an obtainStyledAttributes for a URI from a data spec, related
 * specs, a track output provider, headers and input; DEFAULT is a ThemedSpinnerAdapter.
 */
package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtractorFactory {
    public static final ExtractorFactory DEFAULT = new ThemedSpinnerAdapter();

    public obtainStyledAttributes createExtractor(Uri uri, forceUniformWidth dataSpec, List<forceUniformWidth> dataSpecs, setSupportImageTintList trackOutputProvider, Map<String, List<String>> headers, LegacyExtractorInput input) throws IOException;
}
