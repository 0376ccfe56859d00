/*
 * Base class with a counter that starts at zero and only goes up; increment is not synchronized.
 */
package app;

public abstract class ReferenceCounted implements Trackable {
    private int count = 0;

    public void increment() {
        this.count++;
    }

    public int getCount() {
        return this.count;
    }
}
