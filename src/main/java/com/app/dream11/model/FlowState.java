package com.app.dream11.model;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A request to move to a screen: the state to reach and the extras that screen is opened with. It
 * travels in intents under "Flow_State", so it and its extras are Serializable.
 */
public class FlowState implements Serializable {
    private FlowStates flowState;
    private final HashMap<String, Serializable> extras = new HashMap<>();
    private final FlowState overLayState = null;
    private boolean taskToBeCleared;
    private final boolean activityToBeFinished = false;

    public FlowState(FlowStates flowState) {
        this(flowState, null);
    }

    public FlowState(FlowStates flowState, Map<String, ? extends Serializable> extras) {
        this.flowState = flowState;
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    /**
     * Kotlin's default-argument form: bit 2 of the mask leaves the extras empty.
     */
    public FlowState(FlowStates flowState, Map<String, ? extends Serializable> extras, int mask,
                     DefaultConstructorMarker marker) {
        this(flowState, (mask & 2) != 0 ? null : extras);
    }

    /**
     * The site is kept under "site", as screens of a site read it.
     */
    public FlowState(FlowStates flowState, Map<String, ? extends Serializable> extras, String site) {
        this(flowState, extras);
        if (site != null) {
            putExtra("site", site);
        }
    }

    public FlowStates getFlowState() {
        return flowState;
    }

    public void setFlowState(FlowStates flowState) {
        this.flowState = flowState;
    }

    public HashMap<String, Serializable> getExtras() {
        return extras;
    }

    public FlowState putExtra(String key, Serializable value) {
        extras.put(key, value);
        return this;
    }

    public void putAllExtras(Map<String, Serializable> args) {
        if (args != null) {
            extras.putAll(args);
        }
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    /** The extra under the key when it is of the type, else null. */
    public <T> T getExtra(String key, Class<T> type) {
        Serializable value = getExtra(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public String getString(String key) {
        Serializable value = extras.get(key);
        return value == null ? null : value.toString();
    }

    public String getString(String key, String defaultValue) {
        Serializable value = extras.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** The extra as a number; 0 when it is missing or not a number. */
    public double getDouble(String key) {
        Serializable value = extras.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public int getInt(String key, int defaultValue) {
        Serializable value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** An int extra, 0 when missing. */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /** The site the state is for (its "site" extra). */
    public String getWlsSlug() {
        return getString("site");
    }

    public boolean getBoolean(String key) {
        Serializable value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public FlowState getOverLayState() {
        return overLayState;
    }

    /**
     * The next screen starts a new task in place of the current one.
     */
    public void clearTask() {
        taskToBeCleared = true;
    }

    public boolean isTaskToBeCleared() {
        return taskToBeCleared;
    }

    public boolean isActivityToBeFinished() {
        return activityToBeFinished;
    }

    @Override
    public String toString() {
        return "FlowState{" + flowState + ", " + extras + "}";
    }
}
