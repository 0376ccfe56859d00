/*
 * Keeps a match's fixed details, set once by the constructor, and a squad list attached later
 * through setSquads.
 */
package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A contest's match: its id, start, status, name and its two teams. */
public class MatchModel implements Serializable {
    private final int id;
    private final Date startTime;
    private final MatchStatus status;
    private final String name;
    /**
     * Left out of the constructor: null until setSquads runs, so readers must check for null.
     */
    private List<SquadModel> squads;

    public MatchModel(int id, Date startTime, MatchStatus status, String name) {
        this.id = id;
        this.startTime = startTime;
        this.status = status;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public Date getStartTime() {
        return startTime;
    }

    public MatchStatus getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public List<SquadModel> getSquads() {
        // Hands out the stored list itself; changes through it show here.
        return squads;
    }

    public void setSquads(List<SquadModel> squads) {
        this.squads = squads;
    }
}
