package o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's DiskCacheStrategy, as the Glide copy (o/performShortcut) and the stories SDK's product
 * card (ProductView) take it; valueOf is the strategy the card asks for, Glide's
 * default (AUTOMATIC).
 */
public abstract class GlideCacheStrategy extends DiskCacheStrategy {
    public static final DiskCacheStrategy valueOf = DiskCacheStrategy.AUTOMATIC;
}
