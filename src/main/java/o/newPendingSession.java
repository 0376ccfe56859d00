package o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's DiskCacheStrategy under the name the tree's Glide copy (o/performShortcut) and the stories
 * SDK's product card (ProductView) give it; valueOf is the strategy the card asks for, Glide's
 * default (AUTOMATIC).
 */
public abstract class newPendingSession extends DiskCacheStrategy {
    public static final DiskCacheStrategy valueOf = DiskCacheStrategy.AUTOMATIC;
}
