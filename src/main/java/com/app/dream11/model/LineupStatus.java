package com.app.dream11.model;

import java.io.Serializable;

/**
 * Whether a player of a match's squad plays: announced in, out, or the impact substitute.
 */
public class LineupStatus implements Serializable {
    public enum Status {
        PLAYING,
        NOT_PLAYING,
        X_FACTOR_SUBSTITUTE
    }

    private Status status;

    public Status getStatus() {
        return status;
    }
}
