// Stand-in for the TV ads framework's lookup (no registry here serves the SDK; ads are not rebuilt).
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

/**
 * The framework is never present on this device, which the caller
 * (app.SetResultRunnable) reports as its task's failure.
 */
public final class zzd {
    private zzd() {
    }

    public static Object zzb(Context context) {
        throw new IllegalStateException("The TV ads framework is not available on this device");
    }
}
