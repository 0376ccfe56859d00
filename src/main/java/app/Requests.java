package app;

/**
 * Requests whose results go to ResultCallbacks listeners.
 */
public final class Requests {
    private Requests() {
    }

    public interface Request {
    }
}
