package common;

/**
 * A receiver of content; its callback is handed each result received (common/EmptyResultCallback).
 */
public interface ContentReceiver {
    interface Callback {
        void onContentReceived(Object result);
    }
}
