/*
 * Holds one player's preview data as a mutable bean filled through setters. It implements
 * Serializable, so a whole object can go through Java serialization. Every field keeps its Java
 * default (null, 0 or false) until its setter runs, except shouldShowSubtitle, which starts true.
 */
package com.app.dream11.teamselection.teampreivew;

import com.app.dream11.model.LineupStatus;
import com.app.dream11.model.PlayerRole;

import java.io.Serializable;

/**
 * One player as a team's preview shows them: name, picture, points, role and side.
 */
public class PreviewPlayerInfo implements Serializable {
    private String title;
    private String subTitle;
    private int playerId;
    /**
     * Kept as a double, so fractional points such as 12.5 survive without rounding.
     */
    private double fantasyPoints;
    private boolean gettyImageAvailable;
    /**
     * The player's role as a PlayerRole, null until setHighlight is called.
     */
    private PlayerRole highlight;
    private boolean homeTeam;
    private String squadPlayerImage;
    /**
     * Null until setLineupStatus is called.
     */
    private LineupStatus lineupStatus;
    /** Whether a row of the player shows its subtitle (common.BindingAdapters' chat card list shows none). */
    private boolean shouldShowSubtitle = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setFantasyPoints(double fantasyPoints) {
        this.fantasyPoints = fantasyPoints;
    }

    public void setGettyImageAvailable(boolean gettyImageAvailable) {
        this.gettyImageAvailable = gettyImageAvailable;
    }

    public void setHighlight(PlayerRole highlight) {
        this.highlight = highlight;
    }

    public void setHomeTeam(boolean homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setSquadPlayerImage(String squadPlayerImage) {
        this.squadPlayerImage = squadPlayerImage;
    }

    public void setLineupStatus(LineupStatus lineupStatus) {
        this.lineupStatus = lineupStatus;
    }

    public boolean getShouldShowSubtitle() {
        return shouldShowSubtitle;
    }

    public void setShouldShowSubtitle(boolean shouldShowSubtitle) {
        this.shouldShowSubtitle = shouldShowSubtitle;
    }
}
