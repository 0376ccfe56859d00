/*
 * Fluent builder for a ConnectMessage, typed on its own subclass B so each setter returns the
 * concrete builder through self(). Defaults are keep-alive 60, clean session on, timeout 0, and
 * the DEFAULT connect mode and QoS settings. build() copies the current fields into a new message.
 * FunctionBuilder is a nested variant whose get() builds the message and passes it to a stored
 * function, returning that function's result.
 */
package app;

import java.util.function.Function;
import com.hivemq.client.internal.util.Checks;

public abstract class OptionsBuilder<B extends OptionsBuilder<B>> {
    private boolean cleanSession;
    private SimpleAuthImpl authenticator;
    private QosSettings qos;
    private SessionPersistence persistence;
    private int keepAlive;
    private ConnectMode mode;
    private long timeout;
    private WillMessage willMessage;

    abstract B self();

    public static class FunctionBuilder<P> extends OptionsBuilder implements ConnectBuilderApi.Nested {
        private final Function<? super ConnectMessage, P> builder;

        @Override // app.ConnectBuilderApi.Nested
        public ConnectBuilderBase withCleanSession(boolean z) {
            return (ConnectBuilderBase) super.cleanSession(z);
        }

        @Override // app.OptionsBuilder
        OptionsBuilder self() {
            return selfFunction();
        }

        @Override // app.ConnectBuilderApi.Nested
        public SimpleAuthBuilderApi.Nested simpleAuth() {
            return super.toFactory();
        }

        @Override // app.ConnectBuilderApi.Nested
        public ConnectBuilderBase withKeepAlive(int i) {
            return (ConnectBuilderBase) super.keepAlive(i);
        }

        public FunctionBuilder(Function<? super ConnectMessage, P> function) {
            this.builder = function;
        }

        @Override // app.ConnectBuilderApi.Nested
        public P get() {
            // Each call builds a new message from the fields as they stand at that moment.
            return this.builder.apply(build());
        }

        FunctionBuilder<P> selfFunction() {
            return this;
        }
    }

    OptionsBuilder() {
        this.keepAlive = 60;
        this.cleanSession = true;
        this.timeout = 0;
        this.mode = ConnectMode.DEFAULT;
        this.qos = QosSettings.DEFAULT;
    }

    public B keepAlive(int i) {
        // Checks.unsignedShort validates the value as an unsigned 16-bit number before it is
        // stored.
        this.keepAlive = Checks.unsignedShort(i, "Keep alive");
        return self();
    }

    public B cleanSession(boolean z) {
        this.cleanSession = z;
        return self();
    }

    public B authenticator(SimpleAuth simpleAuth) {
        // Checks.notImplemented accepts only a SimpleAuthImpl, so other SimpleAuth implementations
        // are rejected.
        this.authenticator = Checks.notImplemented(simpleAuth, SimpleAuthImpl.class, "Simple auth");
        return self();
    }

    public SimpleAuthBuilder.Nested<B> toFactory() {
        // Hands the nested auth builder this::authenticator, so whatever it passes there is stored
        // on this builder.
        return new SimpleAuthBuilder.Nested<>(this::authenticator);
    }

    public ConnectMessage build() {
        return new ConnectMessage(this.keepAlive, this.cleanSession, this.timeout, this.mode, this.authenticator, this.willMessage, this.persistence, this.qos);
    }
}
