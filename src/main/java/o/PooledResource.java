/*
 * Describes a pool: get(int) hands out a value and release gives it back. Memory trimming comes
 * from MemoryTrimmable.
 */
package o;

import com.facebook.common.references.ResourceReleaser;

public interface PooledResource<V> extends ResourceReleaser<V>, MemoryTrimmable {
    V get(int i);

    @Override
    void release(V v);
}
