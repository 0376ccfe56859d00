/*
 * List head node that refuses removal: isRemovable is false and removeFirst throws
 * IllegalStateException.
 */
package internal;

public class ListHead extends ListNode {
    @Override
    public boolean isRemovable() {
        return false;
    }

    @Override
    public boolean removeFirst() {
        return (Boolean) (Object) rejectRemoval();
    }

    /**
     * True when the head's next node is the head itself.
     */
    public final boolean isTail() {
        return nextNode() == this;
    }

    public static Void rejectRemoval() {
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
