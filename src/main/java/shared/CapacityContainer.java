/*
 * Package-private typed base that only forwards its int argument to AbstractCapacityContainer.
 */
package shared;

abstract class CapacityContainer<E> extends AbstractCapacityContainer<E> {
    CapacityContainer(int i) {
        super(i);
    }
}
