/*
 * Intrusive doubly linked list: elements extend Node and carry their own prev and next links.
 * Adding, removing or replacing a node already in hand therefore takes constant time with no
 * search. The list itself keeps only head, tail and a count.
 */
package o;

public class DoublyLinkedList<N extends DoublyLinkedList.Node<N>> {
    private int size;

    private N head;
    private N tail;

    /**
     * The node's own links must already be clear, since only the side facing the list is set here.
     * addFirst has the same rule.
     */
    public void addLast(N node) {
        if (tail == null) {
            tail = node;
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        size++;
    }

    public void addFirst(N node) {
        if (head == null) {
            tail = node;
            head = node;
        } else {
            head.prev = node;
            node.next = head;
            head = node;
        }
        size++;
    }

    /**
     * The node must belong to this list. Its prev and next links are left unchanged, so clear them
     * before adding it again.
     */
    public void remove(N node) {
        N prev = node.prev;
        N next = node.next;
        if (prev == null) {
            head = next;
        } else {
            prev.next = next;
        }
        if (next == null) {
            tail = prev;
        } else {
            next.prev = prev;
        }
        size--;
    }

    /**
     * The size stays the same because one node takes another's place. oldNode keeps its old links.
     */
    public void replace(N oldNode, N newNode) {
        N prev = oldNode.prev;
        N next = oldNode.next;
        newNode.prev = prev;
        newNode.next = next;
        if (prev == null) {
            head = newNode;
        } else {
            prev.next = newNode;
        }
        if (next == null) {
            tail = newNode;
        } else {
            next.prev = newNode;
        }
    }

    public boolean isEmpty() {
        return head == null;
    }

    public void clear() {
        head = null;
        tail = null;
        size = 0;
    }

    public N getFirst() {
        return head;
    }

    public N getLast() {
        return tail;
    }

    public abstract static class Node<N extends Node<N>> {
        N prev;
        N next;

        public N getPrev() {
            return prev;
        }

        public N getNext() {
            return next;
        }
    }
}
