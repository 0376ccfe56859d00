/*
 * Declares URI matching, the URI string, a debug flag, and redeclares equals and hashCode.
 */
package o;

import android.net.Uri;

public interface UriSource {
    boolean containsUri(Uri uri);

    @Override
    boolean equals(Object other);

    String getUriString();

    @Override
    int hashCode();

    boolean isResourceIdForDebugging();
}
