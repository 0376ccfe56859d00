/*
 * Keeps one Context fixed at construction and returns it unchanged to callers in the package.
 */
package o;

import android.content.Context;

final class ContextHolder
{
    private final Context context;
    
    ContextHolder(final Context context) {
        this.context = context;
    }
    
    final Context getContext() {
        return this.context;
    }
}
