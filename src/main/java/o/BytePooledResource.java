/*
 * Narrows the pooled resource contract to byte arrays and adds no members of its own.
 */
package o;

public interface BytePooledResource extends PooledResource<byte[]> {
}
