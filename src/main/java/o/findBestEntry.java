/*
 * Reports a base implementation, a protobuf syntax and an enabled flag.
 */
package o;

import com.google.protobuf.ProtoSyntax;

interface findBestEntry {
    TypefaceCompatBaseImpl getBaseImpl();

    ProtoSyntax getSyntax();

    boolean isEnabled();
}
