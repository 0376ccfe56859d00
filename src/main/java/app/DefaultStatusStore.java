/*
 * Status store for a given context and status key that passes the fixed values 0 and 4 to its
 * parent, then checks both arguments are non-null.
 */
package app;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultStatusStore extends StatusStore {
    public DefaultStatusStore(Context context, String str) {
        super(context, str, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNull(str, "statusKey");
    }
}
