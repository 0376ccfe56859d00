/*
 * Contract for anything that can return a list of annotations.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotationSource
{
    List<Annotation> getAnnotations();
}
