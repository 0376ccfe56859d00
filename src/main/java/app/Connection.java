/*
 * Declares a connection abstraction with state queries, callback registration and handler-based
 * scheduling, plus a nested Options interface whose with-methods return configured instances and a
 * Wrapper subclass of Identifier.
 */
package app;

import android.os.Handler;

import java.io.IOException;

public interface Connection {
    ConnectionState getState();

    void schedule(Handler handler, StatusListener listener);

    public interface Callback {
        void apply(Connection connection, ConnectionState state);
    }

    interface Options {
        /**
         * Evaluated once when Options is initialized; reading Initializer.INSTANCE makes that
         * class load first, and the result is always true.
         */
        boolean INITIALIZED = computeInitialized();

        static boolean computeInitialized() {
            Initializer initializer = Initializer.INSTANCE;
            return true;
        }

        Connection withFrame(Frame frame);

        Options withDelegates(ErrorPolicy policy);

        Options withDrawable(ComponentProvider provider);

        int[] getIds();
    }

    boolean isConnected();

    Frame getFrame();

    public static final class Wrapper extends Identifier {
        @Override
        public Identifier copyWith(Object obj) {
            // Routes through wrap so every copy comes back as a Wrapper rather than a plain
            // Identifier.
            return wrap(obj);
        }

        public Wrapper(Object obj) {
            super(obj);
        }

        public Wrapper(Object obj, long j) {
            super(obj, j);
        }

        public Wrapper(Object obj, long j, int i) {
            super(obj, j, i);
        }

        public Wrapper(Object obj, int i, int i2, long j) {
            super(obj, i, i2, j);
        }

        public Wrapper(Identifier identifier) {
            super(identifier);
        }

        /**
         * Lets the Identifier copy logic build the copy, then wraps it through the copy
         * constructor.
         */
        public Wrapper wrap(Object obj) {
            return new Wrapper(super.copyWith(obj));
        }
    }

    void onCallback(Callback callback);

    void onOrientationMode(EventListener listener);

    void remove(Callback callback);

    void register(Callback callback);

    void onShowDividers(Session session);

    void post(Handler handler, EventListener listener);

    void subscribe(Callback callback, ProgressListener progressListener, ClientInfo clientInfo);

    Session open(Wrapper wrapper, ResourcePool pool, long j);

    void cancel(StatusListener listener);

    /**
     * Declared to throw IOException, so callers must handle or propagate it.
     */
    void flush() throws IOException;
}
