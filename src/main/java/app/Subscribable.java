/*
 * Lets a subscriber register under an int id to receive update payloads.
 */
package app;

public interface Subscribable {

    interface Subscriber {
        void onUpdate(int id, UpdateMessage.Payload payload);
    }

    void subscribe(int id, Subscriber subscriber);
}
