/*
 * Supplies an OkHttp Interceptor; initializing the interface evaluates INITIALIZED, whose
 * initialize call creates Holder's singleton.
 */
package o;

import okhttp3.Interceptor;

public interface InterceptorProvider {
    boolean INITIALIZED = initialize();

    Interceptor interceptor();

    public final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    static boolean initialize() {
        Holder holder = Holder.INSTANCE;
        return true;
    }
}
