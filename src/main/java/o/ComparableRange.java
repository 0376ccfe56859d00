package o;

/**
 * Range over comparable bounds; isDegenerate is declared apart from isEmpty.
 */
public interface ComparableRange<T extends Comparable<? super T>> extends tryCaptureViewForDrag<T> {
    @Override // o.tryCaptureViewForDrag
    boolean isEmpty();

    boolean isDegenerate();
}
