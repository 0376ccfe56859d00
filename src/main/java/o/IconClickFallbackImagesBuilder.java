/*
 * Builds an IconClickFallbackImages from one required list: valueOf stores the list and returns
 * the builder, and Instrument then wraps it in a zzf.
 */
package o;

import com.google.android.tv.ads.IconClickFallbackImages;
import com.google.android.tv.ads.zzf;

import java.util.List;

public final class IconClickFallbackImagesBuilder extends IconClickFallbackImages.valueOf {
    private List iconClickFallbackImageList;

    @Override
    public final IconClickFallbackImages Instrument() {
        List list = this.iconClickFallbackImageList;
        // Stops a build that runs before valueOf has supplied the list.
        if (list == null) {
            throw new IllegalStateException("Missing required properties: iconClickFallbackImageList");
        }
        return new zzf(list);
    }

    public final IconClickFallbackImages.valueOf valueOf(List list) {
        // Null is refused here, so a null field in Instrument can only mean valueOf was never
        // called.
        if (list == null) {
            throw new NullPointerException("Null iconClickFallbackImageList");
        }
        this.iconClickFallbackImageList = list;
        return this;
    }
}
