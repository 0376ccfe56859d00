// Stand-in for the TV ads SDK's icon-click fallback images as built (the SDK is not served; ads are
// not rebuilt).
package com.google.android.tv.ads;

import java.util.List;

/** Made from a list that nothing reads back. */
public final class zzf extends IconClickFallbackImages {
    public zzf(List list) {
    }
}
