/*
 * Plain mutable state holder with package-private fields; the constructor starts with zero total,
 * start and end, an empty list, and no counts array.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class hitCount {
    maxSize current;
    boolean done;
    int capacity;
    int end;
    int head;
    List<maxSize> items;
    int lastIndex;
    int size;
    int start;
    int tail;
    int total;
    int[] counts;

    hitCount() {
        this.total = 0;
        this.items = new ArrayList();
        this.counts = null;
        this.start = 0;
        this.end = 0;
    }
}
