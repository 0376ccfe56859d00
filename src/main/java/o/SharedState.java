/*
 * Holds a flag that is always true and a lock object created for each instance, both exposed
 * through getters.
 */
package o;

public class SharedState {

    private final Boolean flag;
    private final Object lock;


    public SharedState() {
        this.flag = true;
        this.lock = new Object();
    }


    public Boolean getFlag() {
        return flag;
    }

    public Object getLock() {
        return lock;
    }
}
