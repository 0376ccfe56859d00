package o;

/**
 * Takes a content result once it has arrived (o.TextAppearanceCallback passes it on through
 * ResultDispatcher).
 */
public interface ResultHandler {
    void handleResult(ContentResult result);
}
