package o;

import com.bumptech.glide.load.engine.cache.DiskCache;

/** Hands a load its disk cache (what o.LoadSession is given with each load). */
public interface DiskCacheProvider {
    DiskCache getDiskCache();
}
