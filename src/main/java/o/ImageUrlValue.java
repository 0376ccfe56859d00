/*
 * Wraps a non-null string as a value type. The Kotlin null check rejects null at construction.
 * Equality and hashCode both come from the wrapped string, so equal wrappers hash alike, and
 * toString labels the value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlValue
{
    private final String url;
    
    public ImageUrlValue(final String s) {
        Intrinsics.checkNotNullParameter(s, "value");
        this.url = s;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    @Override
    public boolean equals(final Object obj) {
        return this == obj || (obj instanceof ImageUrlValue && Intrinsics.areEqual((Object)this.url, (Object)((ImageUrlValue)obj).url));
    }
    
    @Override
    public int hashCode() {
        return this.url.hashCode();
    }
    
    @Override
    public String toString() {
        return "_Image_Url_String_(value=" + this.url + ")";
    }
}
