package com.google.android.tv.ads;

import java.util.List;

/** Stand-in for the TV ads SDK's icon-click fallback images as built (obfuscated zzf): the list it is made with. */
public final class zzf extends IconClickFallbackImages {
    private final List list;

    public zzf(List list) {
        this.list = list;
    }
}
