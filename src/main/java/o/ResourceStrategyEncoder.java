package o;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceStrategyEncoder<T> extends DataEncoder<ResourceHolder<T>> {
    /**
     * Tells Glide how this resource is encoded for the given options.
     */
    EncodeStrategy getEncodeStrategy(EncodeOptions options);
}
