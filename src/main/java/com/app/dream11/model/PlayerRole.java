package com.app.dream11.model;

import java.io.Serializable;

/**
 * A player's role in a fantasy team (such as captain), and the factor it multiplies the points by.
 */
public class PlayerRole implements Serializable {
    private int id;
    private String name;
    private String shortName;
    private float pointMultiplier;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setPointMultiplier(float pointMultiplier) {
        this.pointMultiplier = pointMultiplier;
    }
}
