/*
 * Checks whether an annotation array holds an instance of a given annotation type, stopping at the
 * first match.
 */
package o;

import java.lang.annotation.Annotation;

/**
 * Looks up annotations in an array.
 */
final class Annotations {
    private Annotations() {
    }

    static boolean isPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        // An empty array reaches here and gives false.
        return false;
    }
}
