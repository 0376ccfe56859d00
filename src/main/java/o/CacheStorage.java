/*
 * Declares a key-addressed store of binary resources: lookups, existence checks, insertion through
 * a ResourceWriter that may throw IOException, single or full removal, and total size.
 */
package o;

import java.io.IOException;

public interface CacheStorage
{
    boolean contains(final ResourceKey p0);
    
    boolean containsResource(final ResourceKey p0);
    
    com.facebook.binaryresource.BinaryResource getResource(final ResourceKey p0);
    
    void clearAll();
    
    void remove(final ResourceKey p0);
    
    long getSize();
    
    com.facebook.binaryresource.BinaryResource insert(final ResourceKey p0, final ResourceWriter p1) throws IOException;
    
    boolean removeResource(final ResourceKey p0);
}
