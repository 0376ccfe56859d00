// Stand-in for the TV ads SDK's icon-click fallback images (the SDK is not served; ads are not rebuilt).
package com.google.android.tv.ads;

import java.util.List;

/**
 * The builder that o.IconClickFallbackImagesBuilder fills: valueOf is the builder and sets the
 * list, Instrument builds.
 */
public abstract class IconClickFallbackImages {
    public abstract static class valueOf {
        public abstract IconClickFallbackImages Instrument();

        public abstract valueOf valueOf(List list);
    }
}
