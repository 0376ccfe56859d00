/*
 * Combines several MaskingType filters into one that accepts a view as soon as any of them accepts
 * it, and stops at the first match.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import o.CollectionFunctions;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeViewFilter implements MaskingType {

    private final Set filters;

    public CompositeViewFilter(Collection filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filters = CollectionFunctions.a(filters);
    }

    @Override
    public boolean accept(View view) {
        Set set = this.filters;
        // An empty filter set skips the loop and accepts nothing.
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (((MaskingType) it.next()).accept(view)) {
                    return true;
                }
            }
        }
        return false;
    }
}
