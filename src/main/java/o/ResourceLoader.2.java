package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Callback contract for a Glide load: failure, ready resource with its source, and resource
 * access.
 */
public interface ResourceLoader {
    void onLoadFailed(GlideException e);

    void onResourceReady(LoadedResource<?> resource, DataSource dataSource);

    Object getResource();
}
