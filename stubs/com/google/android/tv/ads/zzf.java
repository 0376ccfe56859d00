package com.google.android.tv.ads;

import java.util.List;

/** Stand-in for the TV ads SDK's icon-click fallback images as built (obfuscated zzf), from a list that nothing reads back here. */
public final class zzf extends IconClickFallbackImages {
    public zzf(List list) {
    }
}
