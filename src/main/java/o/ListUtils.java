package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ListUtils {
  public static final <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> klass) {
    Intrinsics.checkNotNullParameter(iterable, "<this>");
    Intrinsics.checkNotNullParameter(klass, "klass");
    // Collects into a new ArrayList. The cast to List<R> is unchecked.
    return (List)filterIsInstanceTo(iterable, (Collection) new ArrayList(), klass);
  }

  /**
   * Appends matching elements in iteration order and returns the same destination. A null never
   * matches isInstance.
   */
  public static final <C extends Collection<? super R>, R> C filterIsInstanceTo(Iterable<?> iterable, C destination, Class<R> klass) {
    Intrinsics.checkNotNullParameter(iterable, "<this>");
    Intrinsics.checkNotNullParameter(destination, "destination");
    Intrinsics.checkNotNullParameter(klass, "klass");
    for (Object element : iterable) {
      if (klass.isInstance(element)) {
        destination.add((R) element);
      }
    }

    return destination;
  }

  public static final <T> void reverseInPlace(List<T> list) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    // Reverses the caller's list in place. An unmodifiable list throws
    // UnsupportedOperationException.
    Collections.reverse(list);
  }

  /** The first n elements (all of them when there are fewer). */
  public static final <T> List<T> take(Iterable<? extends T> iterable, int n) {
    return kotlin.collections.CollectionsKt.take(iterable, n);
  }

  /** The first element, null when there is none. */
  public static final <T> T firstOrNull(List<? extends T> list) {
    return list == null || list.isEmpty() ? null : list.get(0);
  }

  /** A list of the one element (the chat list's banner kinds). */
  public static <T> List<T> listOf(T element) {
    return Collections.singletonList(element);
  }

  /** An empty list (a React package's native modules when it has none). */
  public static <T> List<T> emptyList() {
    return Collections.emptyList();
  }

  /** The array's elements as a list, typed as the caller takes them (a React package's view managers). */
  @SuppressWarnings("unchecked")
  public static <T> List<T> asList(Object[] elements) {
    return (List<T>) java.util.Arrays.asList(elements);
  }
}
