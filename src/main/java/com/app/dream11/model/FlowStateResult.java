package com.app.dream11.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a screen opened for a result hands back: whether it succeeded and the extras it returns.
 */
public class FlowStateResult implements Serializable {
    private final boolean success;
    private final HashMap<String, Serializable> extras = new HashMap<>();

    public FlowStateResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /** isSuccess. */
    public boolean getSuccess() {
        return success;
    }

    public FlowStateResult putExtra(String key, Serializable value) {
        extras.put(key, value);
        return this;
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    public HashMap<String, Serializable> getExtras() {
        return extras;
    }
}
