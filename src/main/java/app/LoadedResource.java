/*
 * Describes a loaded resource of type Z with its class, size and recycling.
 */
package app;

public interface LoadedResource<Z> {

    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();

}
