/*
 * Recycles Glide resources either immediately or by posting them to the main thread, where
 * MainThreadCallback recycles each message whose what is 1.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskDispatcher {
    final static class MainThreadCallback implements Handler.Callback {
        MainThreadCallback() {
        }

        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message message) {
            // Returns false for a message with any other what, leaving it unhandled.
            if (message.what != 1) {
                return false;
            }
            ((com.bumptech.glide.load.engine.Resource) message.obj).recycle();
            return true;
        }
    }

    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper(), new TaskDispatcher.MainThreadCallback());

    // Recycles at once unless already recycling or forced to post; otherwise posts to the main thread.
    void dispatch(com.bumptech.glide.load.engine.Resource<?> transcoder, boolean instantRelease) {
        synchronized (this) {
            // A nested call made during recycle() sees running set and posts the resource instead
            // of recycling it recursively.
            if (this.running || instantRelease) {
                handler.obtainMessage(1, transcoder).sendToTarget();
            } else {
                this.running = true;
                transcoder.recycle();
                this.running = false;
            }
        }
    }
}
