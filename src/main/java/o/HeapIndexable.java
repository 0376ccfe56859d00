/*
 * Reads and stores the priority-queue index of a given HeapEntry.
 */
package o;

public interface HeapIndexable {
    int priorityQueueIndex(HeapEntry<?> entry);

    void priorityQueueIndex(HeapEntry<?> entry, int index);
}
