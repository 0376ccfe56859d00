package o;

/**
 * Hands a content result to its handler.
 */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    static void access$6300(ResultHandler handler, ContentResult result) {
        handler.handleResult(result);
    }
}
