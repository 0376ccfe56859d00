/*
 * Fetches the Defaults that the DefaultsStore holds for the given context.
 */
package o;

import android.content.Context;

public final class DefaultsProvider {
    public static Defaults get(Context context) {
        return DefaultsStore.from(context).getDefaults();
    }
}
