/*
 * A single shared instance of the SkipConversion marker, used to prepend the marker to an
 * annotation array that lacks it.
 */
package o;

import java.lang.annotation.Annotation;

final class SkipConversionImpl implements SkipConversion {
    private static final SkipConversion INSTANCE = new SkipConversionImpl();

    /**
     * Example: an array of two annotations without the marker gives a new three-element array with
     * INSTANCE at index 0 and the originals at 1 and 2. An array that already holds the marker is
     * returned as is, and the input array is never written.
     */
    static Annotation[] withMarker(Annotation[] annotations) {
        if (Annotations.isPresent(annotations, SkipConversion.class)) {
            return annotations;
        }
        Annotation[] withMarker = new Annotation[(annotations.length + 1)];
        withMarker[0] = INSTANCE;
        System.arraycopy(annotations, 0, withMarker, 1, annotations.length);
        return withMarker;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipConversion.class;
    }

    /**
     * Follows the Annotation contract for a memberless annotation: any SkipConversion instance is
     * equal to it, and its hashCode is 0.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SkipConversion;
    }

    @Override
    public String toString() {
        return "@" + SkipConversion.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
