package o;

/**
 * Base of BoundedList: a list made with room for a given number of elements.
 */
abstract class BaseList<E> {
    final int capacity;

    BaseList(int capacity) {
        this.capacity = capacity;
    }
}
