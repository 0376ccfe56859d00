package com.app.dream11.model;

import java.io.Serializable;

/** A team of a match: its id, short name and flag's address. */
public class SquadModel implements Serializable {
    private final int id;
    private final String shortName;
    private final String flag;

    public SquadModel(int id, String shortName, String flag) {
        this.id = id;
        this.shortName = shortName;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFlag() {
        return flag;
    }
}
