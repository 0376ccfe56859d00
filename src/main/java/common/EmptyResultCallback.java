/*
 * Content callback that ignores both its listener argument and any received result.
 */
package common;

public final class EmptyResultCallback implements ContentReceiver.Callback {
    public EmptyResultCallback(ResultSource.Listener listener) {
    }

    @Override
    public final void onContentReceived(final Object result) {
    }
}
