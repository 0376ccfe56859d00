package app;

/**
 * An update sent to subscribers; Payload is what it carries.
 */
public final class UpdateMessage {
    private UpdateMessage() {
    }

    public interface Payload {
    }
}
