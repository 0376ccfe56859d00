/*
 * Declares a delegate that attaches to an observer, holds a DelegateState, reports a count, and
 * detaches.
 */
package o;

public interface ViewDelegate {
    void attach(Observer observer);

    void detach();

    void setState(DelegateState state);

    int getCount();

    DelegateState getState();

    public interface Observer {
        DelegateState getState();

        Observer getParent();
    }
}
