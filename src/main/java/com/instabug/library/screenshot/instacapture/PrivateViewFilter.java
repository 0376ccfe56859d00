/*
 * Masks a view when its id equals the id of any view registered as private in SettingsManager; the
 * list of private views is read again on every call.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import com.instabug.library.settings.SettingsManager;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;


public final class PrivateViewFilter implements MaskingType {
    public static final PrivateViewFilter INSTANCE = new PrivateViewFilter();

    private PrivateViewFilter() {
    }

    @Override
    public boolean accept(View view) {
        Collection<View> privateViews = SettingsManager.getInstance().getPrivateViews();
        Intrinsics.checkNotNullExpressionValue(privateViews, "getInstance()\n            .privateViews");
        if (!privateViews.isEmpty()) {
            // Views are matched by id, not by identity. Two different views sharing an id both
            // match, and views without an id all carry View.NO_ID (-1), so any such view matches
            // any private view without an id. A null view also matches a null entry, because both
            // sides compare as null.
            for (View privateView : privateViews) {
                Integer privateViewId = null;
                Integer viewId;
                if (view != null) {
                    viewId = Integer.valueOf(view.getId());
                } else {
                    viewId = null;
                }
                if (privateView != null) {
                    privateViewId = Integer.valueOf(privateView.getId());
                }
                if (Intrinsics.areEqual(viewId, privateViewId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
