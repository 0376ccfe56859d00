/*
 * Builds a single ServiceComponent lazily under the class lock from the first Context passed in;
 * later calls return that same instance and ignore their context argument.
 */
package o;

import android.content.Context;

public final class CarExtenderProvider {
    private static ServiceComponent instance;

    static ServiceComponent getInstance(Context context) {
        ServiceComponent component;
        synchronized (CarExtenderProvider.class) {
            if (instance == null) {
                ServiceComponentBuilder builder = new ServiceComponentBuilder((byte) 0);
                builder.setContextHolder(new ContextHolder(ContextWrapping.wrap(context)));
                instance = builder.build();
            }
            component = instance;
        }
        return component;
    }
}
