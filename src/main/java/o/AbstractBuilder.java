/*
 * A self-typed builder that gathers client settings (meters, impl settings, constellation,
 * connected and disconnected listeners) and turns them into a ClientConfig through build. The
 * inherited withInt, withString and withDefaults overrides go through setIntValue, setStringValue
 * and resetImpl. Each of these clears the locally held impl, so implSettings() then falls back to
 * the superclass state that the call just changed. Listener builders are created lazily on the
 * first add. Subclasses supply self() and call build with the version, advanced settings and
 * defaults.
 */
package o;

import com.hivemq.client.mqtt.MqttVersion;

public abstract class AbstractBuilder<B extends AbstractBuilder<B>> extends SettingsBuilder {
    private FixedList.Builder<ConnectedListener> connectedListeners;
    private ConstellationSetting constellation;
    private FixedList.Builder<DisconnectedListener> disconnectedListeners;
    private Identifier identifier;
    private ImplSettings impl;
    private MetersSetting meters;

    /**
     * Returns the concrete builder, so chained calls keep the subclass type; baseSelf and every
     * with/add method hand back this value.
     */
    protected abstract B self();

    /**
     * Starts meters, impl and constellation at their DEFAULT values; the listener builders and
     * identifier stay null until used.
     */
    protected AbstractBuilder() {
        this.meters = MetersSetting.DEFAULT;
        this.impl = ImplSettings.DEFAULT;
        this.constellation = ConstellationSetting.DEFAULT;
    }

    @Override
    protected SettingsBuilder baseSelf() {
        return self();
    }

    @Override
    public SettingsBuilder withInt(int i) {
        return setIntValue(i);
    }

    @Override
    public SettingsBuilder withDefaults() {
        return resetImpl();
    }

    @Override
    public SettingsBuilder withString(String str) {
        return setStringValue(str);
    }

    public B withMeters(String str) {
        this.meters = MetersSetting.of(str);
        return self();
    }

    /**
     * impl is cleared before delegating, so implSettings() stops returning the stale local value
     * and defers to the superclass state that super.withString updates.
     */
    public B setStringValue(String str) {
        this.impl = null;
        return (B) super.withString(str);
    }

    public B setIntValue(int i) {
        this.impl = null;
        return (B) super.withInt(i);
    }

    public B resetImpl() {
        this.impl = null;
        return (B) super.withDefaults();
    }

    /**
     * A null listener is rejected by Checks.notNull before any state changes; listeners keep the
     * order in which they were added.
     */
    public B addConnectedListener(ConnectedListener listener) {
        com.hivemq.client.internal.util.Checks.notNull(listener, "Connected listener");
        if (this.connectedListeners == null) {
            this.connectedListeners = FixedLists.builder();
        }
        this.connectedListeners.add(listener);
        return self();
    }

    public B addDisconnectedListener(DisconnectedListener listener) {
        com.hivemq.client.internal.util.Checks.notNull(listener, "Disconnected listener");
        if (this.disconnectedListeners == null) {
            this.disconnectedListeners = FixedLists.builder();
        }
        this.disconnectedListeners.add(listener);
        return self();
    }

    /**
     * The local impl wins until a set or reset call nulls it; after that the superclass's value is
     * used.
     */
    @Override
    ImplSettings implSettings() {
        ImplSettings current = this.impl;
        return current == null ? super.implSettings() : current;
    }

    private FixedList<ConnectedListener> connectedSource() {
        FixedList.Builder<ConnectedListener> builder = this.connectedListeners;
        return builder == null ? FixedLists.empty() : builder.build();
    }

    /**
     * With neither builder nor identifier the list is empty; when the identifier is present it is
     * placed first, ahead of any added listeners.
     */
    private FixedList<DisconnectedListener> disconnectedSource() {
        FixedList.Builder<DisconnectedListener> builder = this.disconnectedListeners;
        if (builder == null) {
            return this.identifier == null ? FixedLists.empty() : FixedLists.of(this.identifier);
        }
        if (this.identifier == null) {
            return builder.build();
        }
        return FixedLists.builder().add(this.identifier).addAll(this.disconnectedListeners.build()).build();
    }

    /**
     * Reads the current field values at call time; the listener lists come from connectedSource
     * and disconnectedSource.
     */
    protected ClientConfig build(MqttVersion mqttVersion, AdvancedSettings advanced, ClientConfig.Defaults defaults) {
        MetersSetting currentMeters = this.meters;
        ImplSettings implSettings = implSettings();
        ConstellationSetting currentConstellation = this.constellation;
        return new ClientConfig(mqttVersion, currentMeters, implSettings, currentConstellation, advanced, defaults, connectedSource(), disconnectedSource());
    }
}
