/*
 * Deprecated contract whose init receives a context and a fallback menu item.
 */
package o;

import android.content.Context;

@Deprecated
public interface ModuleInitializer {
    void init(Context context, FallbackMenuItem fallbackMenuItem);
}
