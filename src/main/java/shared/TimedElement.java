/*
 * Abstract element with a mutable timestamp, an update hook and a typed handler callback.
 */
package shared;

public abstract class TimedElement extends BaseElement {
    public long timestamp;

    public interface Handler<S extends TimedElement> {
        void handle(S s);
    }

    public abstract void update();
}
