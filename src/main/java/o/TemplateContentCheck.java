package o;

/** A check of a push template's content, as o/CardViewImpl names it; named only as a type. */
public interface TemplateContentCheck<T> {
}
