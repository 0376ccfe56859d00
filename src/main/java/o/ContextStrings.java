/*
 * Resolves formatted string resources for a held Android Context, optionally under an overriding
 * Configuration that callers assign to the public field.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ContextStrings {
    public String lastString;
    /**
     * When null, strings come from the context's own resources; when set, each getString call
     * resolves them under this configuration instead.
     */
    public Configuration configuration;
    public final Context context;

    public ContextStrings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getString(int i, Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "formatArgs");
        Configuration configuration = this.configuration;
        if (configuration == null) {
            String string = this.context.getResources().getString(i, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(res, *formatArgs)");
            return string;
        }
        // Builds a fresh configuration context on each call rather than caching one, so a change
        // to the field takes effect on the next lookup.
        String string2 = this.context.createConfigurationContext(configuration).getResources().getString(i, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(string2, "context.createConfigurat…tString(res, *formatArgs)");
        return string2;
    }

    // Default-argument entry: bit 2 of the mask selects empty format arguments.
    public static String getString$default(ContextStrings contextStrings, int i, int mask) {
        return contextStrings.getString(i, (mask & 2) != 0 ? new Object[0] : null);
    }
}
