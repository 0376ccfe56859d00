package shared;

/**
 * Base of shared/CapacityContainer: a container made with room for a given number of elements.
 */
abstract class AbstractCapacityContainer<E> {
    final int capacity;

    AbstractCapacityContainer(int capacity) {
        this.capacity = capacity;
    }
}
