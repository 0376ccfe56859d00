/*
 * Factory contract: from a LoaderRegistry, produce a DataLoader mapping T to Y.
 */
package o;

public interface BundleDecoder<T, Y> {
    DataLoader<T, Y> decode(LoaderRegistry registry);
}
