package internal;

/**
 * A node of a circular doubly linked list (kotlinx.coroutines' list node, under the names
 * internal/ListHead uses): a node not in a list links to itself; removeFirst unlinks this node.
 */
public class ListNode {
    private ListNode next = this;
    private ListNode prev = this;

    public final ListNode nextNode() {
        return next;
    }

    public boolean isRemovable() {
        return true;
    }

    /** Unlinks this node from its list; false when it was in none. */
    public boolean removeFirst() {
        if (next == this) {
            return false;
        }
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
        return true;
    }
}
