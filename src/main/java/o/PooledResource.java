package o;

/**
 * Pool-style access that can also shed memory through MemoryTrimmable.
 */
public interface PooledResource<V> extends ValueReleaser<V>, MemoryTrimmable {
    V get(int i);

    @Override
    void release(V v);
}
