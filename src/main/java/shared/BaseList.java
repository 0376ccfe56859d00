package shared;

/**
 * Kotlin's read-only AbstractList for a Java subclass (shared/DelegatingList): a Java class extends it
 * by implementing getSize() and get(int), with the Object-typed members of java.util.List that Kotlin
 * makes only in Kotlin subclasses, passed on to Kotlin's own.
 */
abstract class BaseList<T> extends kotlin.collections.AbstractList<T> {
    @Override
    @SuppressWarnings("unchecked")
    public boolean contains(Object element) {
        return super.contains((T) element);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int indexOf(Object element) {
        return super.indexOf((T) element);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int lastIndexOf(Object element) {
        return super.lastIndexOf((T) element);
    }
}
