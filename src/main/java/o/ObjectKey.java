/*
 * A cache key that wraps one non-null object and is equal to, and hashed like, that object.
 */
package o;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    private final Object object;

    public ObjectKey(Object object2) {
        this.object = Checks.checkNotNull(object2);
    }

    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (!(o instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) o).object);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override // o.CacheKey
    public void updateDigest(MessageDigest messageDigest) {
        // The digest is fed the object's toString bytes, so two objects with the same string give
        // identical digest input even when equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }
}
