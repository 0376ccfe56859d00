package com.google.android.tv.ads;

import java.util.List;

/**
 * Stand-in for the TV ads SDK's icon-click fallback images (not served; ads are not rebuilt): the
 * builder that o.IconClickFallbackImagesBuilder fills, under the names it calls (valueOf is the
 * builder and sets the list, Instrument builds).
 */
public abstract class IconClickFallbackImages {
    public abstract static class valueOf {
        public abstract IconClickFallbackImages Instrument();

        public abstract valueOf valueOf(List list);
    }
}
