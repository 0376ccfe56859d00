/*
 * Dagger factory that builds an ExecutorCompat from a ClientSession and an EnvironmentCompat.
 */
package o;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandlerCompat
implements Factory {
    private final Provider<ClientSession> sessionProvider;
    private final Provider<EnvironmentCompat> compatProvider;

    public HandlerCompat(Provider<ClientSession> sessionProvider, Provider<EnvironmentCompat> compatProvider) {
        this.sessionProvider = sessionProvider;
        this.compatProvider = compatProvider;
    }

    /**
     * Reads both providers on every call and builds a new ExecutorCompat each time, so nothing is
     * cached here.
     */
    public ExecutorCompat create() {
        return HandlerCompat.create(this.sessionProvider.get(), this.compatProvider.get());
    }

    /**
     * Static helpers let generated code make the factory or the executor without an instance.
     */
    public static HandlerCompat create(Provider<ClientSession> sessionProvider, Provider<EnvironmentCompat> compatProvider) {
        return new HandlerCompat(sessionProvider, compatProvider);
    }

    public static ExecutorCompat create(ClientSession session, EnvironmentCompat environmentCompat) {
        return new ExecutorCompat(session, environmentCompat);
    }

    @Override
    public Object get() {
        return this.create();
    }
}
