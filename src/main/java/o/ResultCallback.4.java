/*
 * Contract pairing a CallbackContext with a resumeWith result handoff.
 */
package o;

public interface ResultCallback<T> {

    CallbackContext getContext();

    void resumeWith(Object result);
}
