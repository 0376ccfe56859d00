/*
 * A StatusKeyBase built from a context and a status key, passing fixed values 0 and 4 to the base
 * constructor.
 */
package o;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class StatusKeyContext extends StatusKeyBase {
    public StatusKeyContext(Context context, String statusKey) {
        super(context, statusKey, 0, 4);
        // These null checks run only after super has already received both arguments.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusKey, "statusKey");
    }
}
