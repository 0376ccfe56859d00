/*
 * Listener whose constructor and accept method both ignore their arguments and do nothing.
 */
package o;

public final class ContentListener implements ContentReceiver.Listener {
    public ContentListener(ContentHost.Callback callback) {}

    @Override
    public final void accept(Object value) {}
}
