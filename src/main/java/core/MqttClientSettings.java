/*
 * Holds one client's settings and shared runtime state: the fixed version, executor config,
 * options, handlers and callback lists, plus the mutable connection state, session, cached session
 * adapter and flags. acquire and release reference-count a pooled ClientExecutor, and post runs
 * tasks on it only while it is held. The state AtomicReference starts at DISCONNECTED and also
 * serves as the lock for the executor counters.
 */
package core;

import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.MqttVersion;

import java.util.concurrent.atomic.AtomicReference;

public class MqttClientSettings implements ClientConfig {
    private SessionAdapter cachedAdapter;
    private int retainCount;
    /**
     * Volatile because post reads it without taking the state lock.
     */
    private volatile ClientExecutor executor;
    /**
     * Incremented on every acquire, so a cleanup scheduled by release can tell that the executor
     * was taken again.
     */
    private long generation;
    private final MqttVersion version;
    private volatile ClientProperty meters;
    private final ExecutorConfig provider;
    private final ClientOptions accuracy;
    private final Holder holder;
    private final CallbackList<ConnectCallback> connectCallbacks;
    private final CallbackList<DisconnectCallback> disconnectCallbacks;
    private final ClientComponent inbound;
    private final AtomicReference<MqttClientState> state;
    private volatile StatusCallback statusCallback;
    private ClientSession session;
    private boolean logoutPending;
    private boolean initSettings;
    public MqttVersion getVersion() {
        return version;
    }
    public ClientProperty getMeters() {
        return meters;
    }
    public void setMeters(ClientProperty meters) {
        this.meters = meters;
    }
    public ExecutorConfig getProvider() {
        return provider;
    }
    public ClientOptions getAccuracy() {
        return accuracy;
    }
    public Holder getHolder() {
        return holder;
    }
    public CallbackList<ConnectCallback> getConnectCallbacks() {
        return connectCallbacks;
    }
    public CallbackList<DisconnectCallback> getDisconnectCallbacks() {
        return disconnectCallbacks;
    }
    public ClientComponent getInbound() {
        return inbound;
    }
    // Reference-counted: the executor is created on the first acquire and shared until released.
    public ClientExecutor acquire() {
        ClientExecutor ret;
        // The first acquirer finds executor null and takes one from the pool; later acquirers
        // share it. Example: acquire, then release schedules cleanup with generation 1. Another
        // acquire before that cleanup runs makes the count 1 and the generation 2, reuses the
        // existing executor, and the cleanup returns without releasing it.
        synchronized (state) {
            retainCount++;
            generation++;
            ret = executor;
            if (ret == null) {
                ret = ExecutorPool.INSTANCE.acquire(provider.getExecutorKey(),
                        provider.getThreadCount());
                executor = ret;
            }
        }
        return ret;
    }
    public void release() {
        synchronized (state) {
            // Cleanup is scheduled only when the count drops to zero, and it runs on the executor
            // itself rather than inline. Every release must pair with an earlier acquire, which is
            // what guarantees executor is set here.
            if (--retainCount == 0) {
                ClientExecutor executor = this.executor;
                long generation = this.generation;
                executor.execute(() -> {
                    synchronized (state) {
                        // acquired again after this release was scheduled
                        if (generation != this.generation) {
                            return;
                        }
                        // The field is cleared before the pool release, so post starts returning
                        // false from this point.
                        this.executor = null;
                        ExecutorPool.INSTANCE.release(provider.getExecutorKey());
                    }
                });
            }
        }
    }
    public boolean post(Runnable task) {
        // The volatile field is read once. The result is false when no executor is held, and
        // otherwise whatever ExecutorUtil.execute reports.
        ClientExecutor executor = this.executor;
        return executor != null
                && ExecutorUtil.execute(executor, task);
    }
    @Override
    public MqttClientState getState() {
        return state.get();
    }
    public AtomicReference<MqttClientState> getStateRef() {
        return state;
    }
    public StatusCallback getStatusCallback() {
        return statusCallback;
    }
    public void setStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }
    public ClientSession getSession() {
        return session;
    }
    public void setSession(ClientSession value) {
        // The current session must be non-null because equals is called on it. An equal session
        // changes nothing, while a different one also drops cachedAdapter so an adapter from the
        // old session is not reused.
        if (!session.equals(value)) {
            session = value;
            cachedAdapter = null;
        }
    }
    public SessionAdapter getCachedAdapter() {
        return cachedAdapter;
    }
    public void setCachedAdapter(SessionAdapter adapter) {
        this.cachedAdapter = adapter;
    }
    public boolean isLogoutPending() {
        return logoutPending;
    }
    public void setLogoutPending(boolean logoutPending) {
        this.logoutPending = logoutPending;
    }
    public boolean getInitSettings() {
        return initSettings;
    }
    public void setInitSettings(boolean value) {
        initSettings = value;
    }
    public MqttClientSettings(
            MqttVersion version,
            ClientProperty meters,
            ClientSession session,
            ExecutorConfig provider,
            ClientOptions accuracy,
            Holder holder,
            CallbackList<ConnectCallback> connectCallbacks,
            CallbackList<DisconnectCallback> disconnectCallbacks) {
        this.version = version;
        this.meters = meters;
        this.provider = provider;
        this.accuracy = accuracy;
        this.holder = holder;
        this.connectCallbacks = connectCallbacks;
        this.disconnectCallbacks = disconnectCallbacks;
        // The component builder receives this settings object as its config.
        this.inbound = RootComponent.INSTANCE.builder()
                .config(this)
                .build();
        // Exposed through getStateRef so callers can update the state atomically; release and
        // acquire also lock on this same object.
        this.state = new AtomicReference<>(
                MqttClientState.DISCONNECTED);
        this.session = session;
    }
    /**
     * Groups the optional connect, disconnect and publish handlers. of returns the shared EMPTY
     * instance when all three are null and a new Holder otherwise.
     */
    public static class Holder {
        private static final Holder EMPTY = new Holder(null, null, null);
        final ConnectHandler first;
        final DisconnectHandler second;
        final PublishHandler third;
        public static Holder of(
                ConnectHandler onConnect,
                DisconnectHandler onDisconnect,
                PublishHandler onPublish) {
            if (onConnect == null
                    && onDisconnect == null
                    && onPublish == null) return EMPTY;
            return new Holder(onConnect, onDisconnect, onPublish);
        }
        private Holder(
                ConnectHandler onConnect,
                DisconnectHandler onDisconnect,
                PublishHandler onPublish) {
            this.first = onConnect;
            this.second = onDisconnect;
            this.third = onPublish;
        }
        public ConnectHandler getFirst() {
            return first;
        }
        public DisconnectHandler getSecond() {
            return second;
        }
        public PublishHandler getThird() {
            return third;
        }
    }
}
