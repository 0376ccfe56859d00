/*
 * Result listener that casts each incoming result to ContentResult and hands it, with the handler
 * given at construction, to ResultDispatcher. The stored request is not read here.
 */
package o;

public final class TextAppearanceCallback implements ResultListeners.Listener {
    public final ContentResult.Request request;
    public final ResultHandler target;

    public TextAppearanceCallback(ContentResult.Request request, ResultHandler resultHandler) {
        this.request = request;
        this.target = resultHandler;
    }

    @Override
    public final void onResult(Object obj) {
        ResultDispatcher.access$6300(this.target, (ContentResult) obj);
    }
}
