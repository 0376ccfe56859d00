/*
 * Carries a required image source and type for an ImageEdited event, and toMap writes them next to
 * eventName as a three-entry map.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ImageEdited
implements EventPayload {
    private final ImageSource _source;
    private final ImageType _type;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ImageEdited");
        map.put("source", this._source.getSource());
        map.put("type", this._type.getType());
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ImageEdited)) return false;
        ImageEdited other = (ImageEdited)object;
        if (!Intrinsics.areEqual(this._source, other._source)) return false;
        if (!Intrinsics.areEqual(this._type, other._type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null by construction, so no zero fallback is needed; for example,
        // hashes 2 and 5 give 2*31 + 5 = 67.
        return this._source.hashCode() * 31 + this._type.hashCode();
    }

    @Override
    public String toString() {
        return "ImageEdited(_source=" + this._source + ", _type=" + this._type + ')';
    }

    public ImageEdited(ImageSource imageSource, ImageType imageType) {
        // Rejecting null here keeps toMap, equals and hashCode free of null handling for either
        // field.
        Intrinsics.checkNotNullParameter(imageSource, "_source");
        Intrinsics.checkNotNullParameter(imageType, "_type");
        this._source = imageSource;
        this._type = imageType;
    }
}
